package app.onboarding.journey

import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge.MyJourneyFragment

// Collects one of the screen's flows into the fragment; caseId picks the flow.
class JourneyFragmentCollector internal constructor(
    private val caseId: Int,
    private val fragment: MyJourneyFragment
) {
    suspend fun collect() {
        // Suspends until the chosen flow ends. Any caseId other than 0 or 1 collects the events
        // flow.
        when (caseId) {
            0 -> fragment.viewModel.state.collect(JourneyFlowCollector(fragment, 0))
            1 -> fragment.onboardingViewModel.state.collect(JourneyFlowCollector(fragment, 1))
            else -> fragment.viewModel.events.collect(JourneyFlowCollector(fragment, 2))
        }
    }
}
