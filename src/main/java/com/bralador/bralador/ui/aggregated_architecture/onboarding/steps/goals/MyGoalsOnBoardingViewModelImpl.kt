/*
 * Drives the onboarding goals step. The screen hands it the goal data and an onboarding DTO, and
 * it publishes screen states through one StateFlow while saving the chosen goals for the current
 * user. initGoals moves the screen out of its initial state. setOnBoardingDto must be called
 * before a save finishes, or the save ends with an abnormal exit to the home tab. Every state
 * change passes through emit, and each analytics event is tagged with the onboarding context.
 */
package com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals

import androidx.lifecycle.viewModelScope

import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.GoalsScreen
import com.bralador.bralador.managers.server.user_journey.models.Goal
import com.bralador.bralador.managers.server.user_journey.models.GoalsData
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.GoalItemDto
import com.bralador.bralador.ui.aggregated_architecture.onboarding.dto.OnBoardingDto
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals.MyGoalsOnBoardingViewModel.GoalsState
import com.bralador.bralador.utils.deeplink.DeepLinkUtils.DeepLink
import com.bralador.bralador.viewModels.BaseViewModel

import java.io.IOException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MyGoalsOnBoardingViewModelImpl(
    private val lifeChallengeRepo: LifeChallengeRepo,
    private val analyticsManager: AnalyticsManager,
    private var myUserRepo: MyUserRepo
) : BaseViewModel(), MyGoalsOnBoardingViewModel {

    private var goalsData: GoalsData? = null
    private var onBoardingDto: OnBoardingDto? = null

    /**
     * Starts at GoalsInit, and saveUserGoals returns to GoalsInit after each result it emits.
     */
    private val _goalsState: MutableStateFlow<GoalsState> = MutableStateFlow(GoalsState.GoalsInit)
    override val goalsState: StateFlow<GoalsState> = _goalsState.asStateFlow()

    init {
        analyticsManager.sendAnalyticsEvent(GoalsScreen.GoalsShowScreen(context = "onboarding"))
    }

    override fun saveUserGoals(goals: List<Goal>) {
        // Any exception thrown inside the launched block, such as one from saveMyUserGoals, is
        // reported as GoalsError, while a missing user is reported separately as GoalsSaveError.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            emit(GoalsState.GoalsError(throwable))
        }
        viewModelScope.launch(coroutineExceptionHandler) {
            emit(GoalsState.GoalsSaveLoading(true))
            // The user is read once from the repo's current value, and nothing is saved or tracked
            // when that value is null.
            val user = myUserRepo.myUser.value
            if (user == null) {
                emit(GoalsState.GoalsSaveError(IOException("Some thing went wrong")))
                return@launch
            }
            // The save-tap event is sent before the repository call, so it is recorded even if the
            // save then throws.
            sendAnalyticsSelectedGoals(goals.size)
            lifeChallengeRepo.saveMyUserGoals(
                goalIds = goals.map { it.id },
                myUserId = user.id,
                isAddGoalFlow = false
            )
            // onBoardingDto is read only after the save completes, so a DTO set while the save is
            // running is still used here.
            when (val dto = onBoardingDto) {
                null -> {
                    emit(GoalsState.GoalsAbnormalExit(deepLink = DeepLink.MainScreen(MainNavActivity.MainTab.HOME)))
                }
                else -> {
                    emit(
                        GoalsState.GoalsSaveSuccess(
                            isHasSurvey = dto.isHasSurvey,
                            deepLink = dto.deepLink,
                            survey = dto.evaluationSurvey,
                            typeformScreenData = dto.typeformScreenData
                        )
                    )
                }
            }
            // The short pause lets collectors observe the result before it is replaced, because a
            // StateFlow keeps only its latest value and a slow collector could otherwise see only
            // GoalsInit.
            delay(100)
            emit(GoalsState.GoalsInit)
        }
    }

    override fun sendSelectedGoalsAnalyticEvent(goalItemDto: GoalItemDto) {
        // checked holds the item's new state after the tap, so true sends the select event and
        // false sends the unselect event.
        when (goalItemDto.checked) {
            true -> {
                analyticsManager.sendAnalyticsEvent(
                    GoalsScreen.TappedBtnSelectGoal(
                        goalName = goalItemDto.goal.title,
                        goalId = goalItemDto.goal.id,
                        context = "onboarding",
                    )
                )
            }
            false -> {
                analyticsManager.sendAnalyticsEvent(
                    GoalsScreen.TappedBtnUnSelectGoal(
                        goalName = goalItemDto.goal.title,
                        goalId = goalItemDto.goal.id,
                        context = "onboarding"
                    )
                )
            }
        }
    }

    /**
     * The data is kept in the field as well as emitted, and null data ends the step with a jump to
     * the home tab.
     */
    override fun initGoals(goalsData: GoalsData?) {
        this.goalsData = goalsData
        when (goalsData) {
            null -> {
                emit(GoalsState.GoalsAbnormalExit(deepLink = DeepLink.MainScreen(MainNavActivity.MainTab.HOME)))
            }
            else -> {
                emit(GoalsState.GoalsSuccess(goalsData))
            }
        }
    }

    override fun setOnBoardingDto(onBoardingDto: OnBoardingDto) {
        this.onBoardingDto = onBoardingDto
    }

    private fun sendAnalyticsSelectedGoals(goalsAmount: Int) {
        analyticsManager.sendAnalyticsEvent(
            GoalsScreen.TappedBtnSaveGoal(
                numberOfGoals = goalsAmount,
                context = "onboarding"
            )
        )
    }

    /**
     * tryEmit on a MutableStateFlow never suspends or fails, and a state equal to the current
     * value is not delivered to collectors again.
     */
    private fun emit(goalsState: GoalsState) {
        _goalsState.tryEmit(goalsState)
    }
}
