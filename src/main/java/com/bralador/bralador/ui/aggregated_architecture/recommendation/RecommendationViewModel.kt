/*
 * Defines what the recommendation screen reads and calls: two state flows, one for the
 * survey-question request and one for the recommendation list result, plus the two request calls
 * that update them.
 */
package com.bralador.bralador.ui.aggregated_architecture.recommendation

import com.bralador.bralador.ui.aggregated_architecture.survey.dto.HumanaSurveyDisplayOptions
import kotlinx.coroutines.flow.StateFlow

interface RecommendationViewModel {
    val surveyFlow: StateFlow<SurveyUiState>
    val recommendationFlow: StateFlow<RecommendationStatus>

    fun recommendationListRequest()
    fun surveyQuestionsRequest()

    // Survey UI state.
    sealed class SurveyUiState {
        object Loading : SurveyUiState()
        object Init : SurveyUiState()
        class Error(val error: Throwable) : SurveyUiState()
        // Holds the display options the fragment needs to open the survey screen.
        class Success(val data: HumanaSurveyDisplayOptions) : SurveyUiState()
    }

    // Recommendation status.
    sealed class RecommendationStatus {
        object RecommendationInit : RecommendationStatus()
        object RecommendationSuccess : RecommendationStatus()
        object RecommendationError : RecommendationStatus()
    }
}
