/*
 * Feeds one of the fragment's two state flows, chosen by variant, into a GoalsStateCollector that
 * also receives the variant.
 */
package app.goals2

import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals.MyGoalsOnBoardingFragment

suspend fun goalsOnboardingLambda(
    variant: Int,
    fragment: MyGoalsOnBoardingFragment
) {
    // Only variant 0 uses the goals view model; any other value, negative included, uses the
    // lazily obtained texts view model.
    val stateFlow = if (variant == 0) {
        fragment.goalsViewModel.sharedState
    } else {
        fragment.lazyTextsViewModel.value.state
    }

    stateFlow
        .collect(GoalsStateCollector(fragment, variant))
}
