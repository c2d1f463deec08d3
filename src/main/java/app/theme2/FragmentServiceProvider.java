/*
 * Supplies a service from the Koin scope of the held BaseFragment each time it is invoked as a
 * no-argument Kotlin function. Kind 0 gets EventSink, 1 gets ToggleFlag, 2 gets ImageManager, and
 * any other value gets LogFacade.
 */
package app.theme2;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import com.bralador.bralador.base.BaseFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.JvmClassMappingKt;

import analytics.EventSink;
import app.common.ImageManager;
import app.common.ToggleFlag;
import logging.LogFacade;

public final class FragmentServiceProvider implements Function0 {
    /**
     * Fixed at construction, so one instance always returns the same service type.
     */
    public final int kind;
    public final BaseFragment fragment;

    public FragmentServiceProvider(final BaseFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The Java class is turned into a Kotlin class for Scope.get; the two nulls pass
                // no qualifier and no parameters.
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(JvmClassMappingKt.getKotlinClass(EventSink.class), null, null);
            }
            case 1: {
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(JvmClassMappingKt.getKotlinClass(ToggleFlag.class), null, null);
            }
            case 2: {
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(JvmClassMappingKt.getKotlinClass(ImageManager.class), null, null);
            }
            default: {
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(JvmClassMappingKt.getKotlinClass(LogFacade.class), null, null);
            }
        }
    }
}
