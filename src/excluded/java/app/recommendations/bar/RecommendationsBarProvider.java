package app.recommendations.bar;

import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.RecommendationsBarFragment;

import app.deeplink.Marker;

import app.helpers.EventParams;

import kotlin.jvm.functions.Function0;

public final class RecommendationsBarProvider implements Function0 {

    public final int type;
    public final RecommendationsBarFragment fragment;

    public RecommendationsBarProvider(RecommendationsBarFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Type 0 resolves a Marker from the fragment on every invoke. Any other type returns the
        // fragment itself.
        switch (type) {
            case 0:
                return EventParams.resolve(Marker.class, android.support.v4.media.session.b_2.w(fragment), null, null);
            default:
                return fragment;
        }
    }
}
