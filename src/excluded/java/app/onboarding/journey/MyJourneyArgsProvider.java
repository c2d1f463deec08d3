/*
 * Lazily supplies a value for MyJourneyFragment. Kind 0 returns the host activity from
 * requireActivity, which throws if the fragment is not attached. Any other kind resolves
 * MyJourneyViewModel through EventParams.resolveViewModel.
 */
package app.onboarding.journey;

import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge.MyJourneyFragment;

import injection.EventParams;

import kotlin.jvm.functions.Function0;

public final class MyJourneyArgsProvider implements Function0 {
    public final int kind;
    public final MyJourneyFragment fragment;

    public MyJourneyArgsProvider(MyJourneyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return fragment.requireActivity();
            default:
                return EventParams.resolveViewModel(MyJourneyViewModel.class, android.support.v4.media.session.b_2.w(fragment), null, null);
        }
    }
}
