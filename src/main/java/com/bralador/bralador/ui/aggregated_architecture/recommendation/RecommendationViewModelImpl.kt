/*
 * Exposes two independent state flows for a home-screen recommendation view model: one for the
 * recommendation status and one for the survey request. Construction immediately marks
 * recommendations as successful and sends a survey-reminder analytics event. When
 * surveyQuestionsRequest is called, it launches a coroutine that sends a tap event and emits
 * Loading. It then emits Success or Error depending on what the repository returns. The two
 * private emit overloads route each state to its flow by parameter type.
 */
package com.bralador.bralador.ui.aggregated_architecture.recommendation

import androidx.lifecycle.viewModelScope
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.HomeTabScreen
import com.bralador.bralador.repositories.HumanaRepo
import com.bralador.bralador.ui.aggregated_architecture.recommendation.RecommendationViewModel.RecommendationStatus
import com.bralador.bralador.ui.aggregated_architecture.recommendation.RecommendationViewModel.SurveyUiState
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.HumanaSurveyDisplayOptions
import com.bralador.bralador.viewModels.BaseViewModel
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RecommendationViewModelImpl(
    val humanaRepo: HumanaRepo,
    val analyticsManager: AnalyticsManager
) : BaseViewModel(), RecommendationViewModel {

    /**
     * Stays at Init until surveyQuestionsRequest runs for the first time.
     */
    private val _surveyFlow = MutableStateFlow<SurveyUiState>(SurveyUiState.Init)
    override val surveyFlow: StateFlow<SurveyUiState> = _surveyFlow.asStateFlow()

    private val _recommendationFlow = MutableStateFlow<RecommendationStatus>(RecommendationStatus.RecommendationInit)
    override val recommendationFlow: StateFlow<RecommendationStatus> = _recommendationFlow.asStateFlow()

    init {
        recommendationListRequest()
        analyticsManager.sendAnalyticsEvent(HomeTabScreen.ShowSurveyReminderOnHomeScreen)
    }

    override fun recommendationListRequest() {
        // No repository call is made here; the status moves straight to success.
        emit(RecommendationStatus.RecommendationSuccess)
    }

    override fun surveyQuestionsRequest() {
        // Any exception thrown inside the launched coroutine, including one from getSurvey,
        // becomes an Error holding a fresh IOException, so the original cause is not kept.
        val handler = CoroutineExceptionHandler { _, _ -> emit(SurveyUiState.Error(IOException())) }

        viewModelScope.launch (handler){

            analyticsManager.sendAnalyticsEvent(HomeTabScreen.TappedSurveyFromHomeScreen)

            emit(SurveyUiState.Loading)
            // A null survey response or null displayData falls through the elvis operator to
            // Error.
            humanaRepo.getSurvey()?.displayData?.let { displayData ->
                val questions = displayData.survey
                emit(SurveyUiState.Success(HumanaSurveyDisplayOptions(false, questions)))
            }?: emit(SurveyUiState.Error(IOException()))
        }
    }

    private fun emit(surveyUiState: SurveyUiState) {
        // tryEmit on a MutableStateFlow does not suspend; a value equal to the current one is not
        // delivered again to collectors.
        _surveyFlow.tryEmit(surveyUiState)
    }

    private fun emit(recommendationStatus: RecommendationStatus) {
        _recommendationFlow.tryEmit(recommendationStatus)
    }
}
