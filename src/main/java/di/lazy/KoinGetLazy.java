/*
 * Works as a lazy supplier for a BaseFragment: invoke resolves one dependency from the fragment's
 * Koin scope, and kind decides which one.
 */
package di.lazy;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import logging.LogFacade;

import com.bralador.bralador.base.v3.BaseFragment;


import kotlin.jvm.functions.Function0;

import analytics.EventSink;

/** Supplies the instance selected by {@code kind} for the given fragment. */
public final class KoinGetLazy implements Function0 {
    public final int kind;
    public final BaseFragment fragment;

    public KoinGetLazy(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Kind 0 gives EventSink and every other value gives LogFacade. Each call asks the scope
        // again, with no qualifier and no parameters.
        if (i == 0) {
            return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(EventSink.class), null, null);
        }
        return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(LogFacade.class), null, null);
    }
}
