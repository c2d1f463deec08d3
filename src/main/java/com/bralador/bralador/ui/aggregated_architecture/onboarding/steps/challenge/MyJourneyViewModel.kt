/*
 * Defines the contract between the onboarding journey screen and its view model. The screen calls
 * requestLifeChallenge to load a challenge, then postUserJourney with the user's picks, and reads
 * the results from two StateFlows. journeyState carries loading, success and error outcomes, while
 * navigationFlow carries the next destination chosen after a post. setOnBoardingDto has to supply
 * the onboarding data before postUserJourney, because the implementation reads it to choose the
 * survey or final-animation route.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge

import com.bralador.bralador.managers.analytics.base.v2.events.ExperienceScreen
import com.bralador.bralador.managers.server.user_journey.models.GoalsData
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponseV2
import com.bralador.bralador.network.response.TypeformScreenData
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.ChallengeDetails
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.ChallengeDto
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.ChallengeType
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.OnBoardingDto
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.EvaluationSurveyDto
import survey.WebSurveyDisplayData
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import kotlinx.coroutines.flow.StateFlow

interface MyJourneyViewModel {

    val journeyState: StateFlow<JourneyState>
    val navigationFlow: StateFlow<Navigation>
    /**
     * The implementation keeps both ids for the later post: challengeId becomes the journey's life
     * challenge and communityId the room to join.
     */
    fun requestLifeChallenge(challengeId: String, communityId: String)

    fun sendAnalytics(event: ExperienceScreen)
    /**
     * challenges maps each picked step to its type, and scrolledTo is only reported as the last
     * step index in analytics.
     */
    fun postUserJourney(
        challenges: Map<ChallengeDetails, ChallengeType>,
        scrolledTo: Int
    )
    fun setOnBoardingDto(onBoardingDto: OnBoardingDto?)

    sealed class JourneyState {
        object Init : JourneyState()
        data class Loading(val isLoading: Boolean) : JourneyState()
        data class ExperienceLoading(val isLoading: Boolean) : JourneyState()
        data class PostSuccess(val data: JourneyStepsResponseV2) : JourneyState()
        data class Success(val data: ChallengeDto) : JourneyState()
        data class Error(val error: Throwable) : JourneyState()
    }

    /**
     * Init is the idle value, and the implementation returns to it after each destination.
     */
    sealed class Navigation {
        object Init : Navigation()
        data class Goals(val goalsData: GoalsData) : Navigation()
        data class Survey(
            val evaluationSurvey: EvaluationSurveyDto,
            val typeformScreenData: TypeformScreenData?
        ) : Navigation()
        data class WebSurvey(
            val evaluationSurvey: EvaluationSurveyDto,
            val webSurveyDisplayData: WebSurveyDisplayData
        ) : Navigation()
        data class FinalAnimation(val deepLink: DeepLinkUtils.DeepLink) : Navigation()
    }
}
