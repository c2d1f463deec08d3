/*
 * Defines the contract for the onboarding goals step: implementations take goals data and the
 * shared onboarding dto, save the chosen goals, report selections to analytics, and publish every
 * outcome as a GoalsState on one StateFlow. Fetch and save have separate state families, so a view
 * can tell their results apart.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals

import com.bralador.bralador.managers.server.user_journey.models.Goal
import com.bralador.bralador.managers.server.user_journey.models.GoalsData
import com.bralador.bralador.network.response.TypeformScreenData
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.GoalItemDto
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.OnBoardingDto
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.EvaluationSurveyDto
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import kotlinx.coroutines.flow.StateFlow

private const val ON_BOARDING_MAX_GOALS = 3

interface MyGoalsOnBoardingViewModel {

    /**
     * As a StateFlow it always holds one current value and replays it to each new collector.
     */
    val goalsState: StateFlow<GoalsState>

    /**
     * Initialize goals state
     */
    fun initGoals(goalsData: GoalsData?)

    /**
     * Save user goals
     * @param goals List of goals
     */
    fun saveUserGoals(goals: List<Goal>)

    /**
     * Send selected goals analytic event
     */
    fun sendSelectedGoalsAnalyticEvent(goalItemDto: GoalItemDto)

    /**
     * Set common OnBoarding dto
     */
    fun setOnBoardingDto(onBoardingDto: OnBoardingDto)

    /**
     * State of Goals
     */
    sealed class GoalsState {

        object GoalsInit : GoalsState()

        // Carries a flag, so one state type can signal both the start and the end of loading.
        data class GoalsLoading(
            val isLoading: Boolean
        ) : GoalsState()

        data class GoalsSuccess(
            val data: GoalsData
        ) : GoalsState()

        data class GoalsError(
            val throwable: Throwable
        ) : GoalsState()

        data class GoalsSaveLoading(
            val isLoading: Boolean
        ) : GoalsState()

        // The deep link is always required, while the survey and typeform screen data may be null.
        data class GoalsSaveSuccess(
            val isHasSurvey: Boolean,
            val deepLink: DeepLinkUtils.DeepLink,
            val survey: EvaluationSurveyDto?,
            val typeformScreenData: TypeformScreenData?
        ) : GoalsState()

        data class GoalsSaveError(
            val throwable: Throwable
        ) : GoalsState()

        data class GoalsAbnormalExit(val deepLink: DeepLinkUtils.DeepLink) : GoalsState()
    }
}
