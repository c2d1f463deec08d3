package di.lazy;

import logging.LogFacade;

import com.bralador.bralador.base.v3.BaseFragment;

import g.EventParams;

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
        // Kind 0 yields EventSink. Every other value, not only 1, falls through to LogFacade.
        int i = this.kind;
        if (i == 0) {
            return EventParams.d(EventSink.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
        }
        return EventParams.d(LogFacade.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
    }
}
