/*
 * Supplies objects for the goals onboarding fragment on each invoke: kind 0 yields the hosting
 * activity, and any other kind yields a GoalsViewModel resolved for the fragment through g.e_2.d.
 */
package app.goals2;

import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals.MyGoalsOnBoardingFragment;

import kotlin.jvm.functions.Function0;

public final class GoalsFragmentProvider implements Function0 {
    public final int kind;
    public final MyGoalsOnBoardingFragment fragment;

    public GoalsFragmentProvider(MyGoalsOnBoardingFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws if the fragment is not attached when invoke runs.
                return fragment.requireActivity();
            default:
                return g.e_2.d(GoalsViewModel.class, android.support.v4.media.session.b_2.w(fragment), null, null);
        }
    }
}
