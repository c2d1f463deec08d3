package app.survey2

import com.bralador.bralador.ui.aggregated_architecture.wellness_profile.WellnessProfileFragment

class WellnessProfileCoroutine(private val fragment: WellnessProfileFragment) {
    /**
     * Collects the different flows emitted from the view model, each into its own collector.
     */
    suspend fun collectSurveyFlow() {
        // collect suspends until the flow completes, so each method needs its own coroutine to run
        // alongside the others.
        fragment.viewModel.surveyFlow.collect(WellnessProfileCollector(fragment, 0))
    }

    suspend fun collectLoadingFlow() {
        // Collector index per flow: 0 survey, 1 loading, 2 survey state.
        fragment.viewModel.loadingFlow.collect(WellnessProfileCollector(fragment, 1))
    }

    suspend fun collectSurveyStateFlow() {
        fragment.viewModel.surveyStateFlow.collect(WellnessProfileCollector(fragment, 2))
    }
}
