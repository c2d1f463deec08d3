/*
 * Function0 whose type decides what invoke returns. Type 0 calls EventParams.resolve for
 * Marker.class, passing b_2.w applied to the fragment and two nulls. Any other type returns the
 * fragment itself.
 */
package app.helpers.feed;

import app.deeplink.Marker;
import app.events.EventParams;

import com.bralador.bralador.ui.aggregated_architecture.helpers.HelpersFeedFragment;

import kotlin.jvm.functions.Function0;

public final class HelpersFeedProvider implements Function0 {

    public final int type;
    public final HelpersFeedFragment fragment;

    public HelpersFeedProvider(HelpersFeedFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                HelpersFeedFragment helpersFeedFragment = fragment;
                return EventParams.resolve(Marker.class, android.support.v4.media.session.b_2.w(helpersFeedFragment), null, null);
            default:
                HelpersFeedFragment helpersFeedFragment2 = fragment;
                return helpersFeedFragment2;
        }
    }
}
