/*
 * Function0 that looks up a dependency in the fragment's Koin scope each time it is invoked. Kind
 * 0 yields EventSink and any other kind yields LogFacade.
 */
package ui.chat;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import com.bralador.bralador.base.v2.BaseFragment;


import kotlin.jvm.functions.Function0;

import analytics.EventSink;
import logging.LogFacade;

public final class ServiceLocatorProvider implements Function0 {
    public final BaseFragment fragment;
    /**
     * Not validated. Every nonzero value, including negatives, falls through to the default
     * branch.
     */
    public final int kind;

    public ServiceLocatorProvider(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Resolves the dependency selected by the index from the fragment's scope.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        BaseFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The lookup runs again on every invoke with no qualifier and no parameters.
                // Nothing is cached in this class.
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(JvmClassMappingKt.getKotlinClass(EventSink.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(JvmClassMappingKt.getKotlinClass(LogFacade.class), null, null);
        }
    }
}
