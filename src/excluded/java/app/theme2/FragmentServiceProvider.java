package app.theme2;

import android.support.v4.media.session.b_2;

import com.bralador.bralador.base.BaseFragment;

import kotlin.jvm.functions.Function0;

import g.e_2;

import analytics.EventSink;
import app.common.ImageManager;
import app.common.ToggleFlag;
import logging.LogFacade;

/**
 * Lazy supplier: kind selects the service class resolved for the fragment.
 */
public final class FragmentServiceProvider implements Function0 {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentServiceProvider(final BaseFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // 0 EventSink, 1 ToggleFlag, 2 ImageManager, anything else LogFacade. A wrong kind returns
        // the wrong type, caught only by the caller's cast.
        switch (this.kind) {
            case 0: {
                return e_2.d(EventSink.class, b_2.w(fragment), null, null);
            }
            case 1: {
                return e_2.d(ToggleFlag.class, b_2.w(fragment), null, null);
            }
            case 2: {
                return e_2.d(ImageManager.class, b_2.w(fragment), null, null);
            }
            default: {
                return e_2.d(LogFacade.class, b_2.w(fragment), null, null);
            }
        }
    }
}
