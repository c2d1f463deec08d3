package app.survey2

import com.bralador.bralador.ui.aggregated_architecture.wellness_profile.WellnessProfileFragment

class WellnessProfileCoroutine(private val fragment: WellnessProfileFragment) {
    /**
     * Collects the different flows emitted from the view model, each into its own collector.
     */
    suspend fun collectSurveyFlow() {
        // collect suspends until the flow completes, so each method needs its own coroutine to run
        // alongside the others.
        fragment.viewModel.value.surveyFlow.collect(WellnessEventCollector(fragment, 0))
    }

    suspend fun collectLoadingFlow() {
        // Collector index per flow: 0 survey, 1 loading, 2 survey state.
        fragment.viewModel.value.loadingFlow.collect(WellnessEventCollector(fragment, 1))
    }

    suspend fun collectSurveyStateFlow() {
        fragment.viewModel.value.surveyStateFlow.collect(WellnessEventCollector(fragment, 2))
    }
}
