package app.callbacks6;

import com.bralador.bralador.fragments.MyCommunitiesFragment;

import g.EventParams;

import kotlin.jvm.functions.Function0;

import app.deeplink.Marker;

import app.common.ImageManager;

/** Supplies the instance selected by {@code kind}; any other kind returns the fragment itself. */
public final class MyCommunitiesProvider implements Function0 {
    public final int kind;
    public final MyCommunitiesFragment fragment;

    public MyCommunitiesProvider(MyCommunitiesFragment myCommunitiesFragment, int kind) {
        this.kind = kind;
        this.fragment = myCommunitiesFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields ImageManager and kind 1 yields Marker. Any other kind returns the fragment
        // itself, so callers of the fallback get a MyCommunitiesFragment.
        int i = this.kind;
        if (i == 0) {
            return EventParams.d(ImageManager.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
        }
        if (i == 1) {
            return EventParams.d(Marker.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
        }
        return this.fragment;
    }
}
