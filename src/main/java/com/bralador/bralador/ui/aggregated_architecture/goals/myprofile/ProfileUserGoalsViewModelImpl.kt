/*
 * Loads a user's selected goals, turns them into adapter rows and drives the screen's layout state
 * and navigation. On construction, getData asks the repository for the goals and then observes its
 * LiveData through the goals mediator. Each emission caches the raw list and the number of
 * unachieved goals, which the click handler later reads. On the user's own profile only achieved
 * goals are listed and tapping one opens the edit screen; on another profile all goals are listed
 * and taps do nothing.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.myprofile

import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileUserGoalsViewModel.NavigationTarget
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.MyProfileScreen
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupOption
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.utils.getLogTag
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ProfileUserGoalsViewModelImpl(
    private val lifeChallengeRepo: LifeChallengeRepo,
    val logger: Logger,
    private val analyticsManager: AnalyticsManager,
    private val userId: String,
    private val isMyProfile: Boolean
) :
    BaseViewModel(), ProfileUserGoalsViewModel {

    /**
     * Counts goals whose state is not ACHIEVED, recomputed on each emission; it stays 0 until the
     * first one arrives.
     */
    private var notAchivedGoalsCounter: Int = 0
    private var selectedGoalsList: List<SelectedGoal>? = null

    override val goals: MediatorLiveData<List<ProfileGoalsAdapter.ProfileGoalsUiData>> =
        MediatorLiveData()

    override val onGoalClick: (ProfileGoalsAdapter.ProfileGoalsUiData) -> Unit = {goalUiData->
        if(isMyProfile && goalUiData.completionState == GoalCheckupOption.ACHIEVED){
            analyticsManager.sendAnalyticsEvent(MyProfileScreen.TapOnAchievedGoalFromMyProfile)
            // Null if no emission has arrived yet or no id matches; it is passed to the edit
            // screen as is.
            val goal = selectedGoalsList?.firstOrNull { it.goalId == goalUiData.id}
            // With three goals not achieved the flag is true; with two it is false.
            val isGoalAbleToUnachieved = notAchivedGoalsCounter >= 3
            localNavigation.value = NavigationTarget.EditGoalScreen(goal, isGoalAbleToUnachieved)
        }
    }

    override val localNavigation: MutableLiveData<NavigationTarget> = MutableLiveData()

    init {
        getData()
    }

    private fun getData() {
        // A throw inside the launched coroutine, such as from getUserSelectedGoals, is logged and
        // switches the layout to a throwable error.
        val exceptionHandler = CoroutineExceptionHandler { _, t ->
            logger.e(getLogTag(this), "error getting user goals: $t", t)
            _layoutState.value = LayoutState.Error(ErrorType.THROWABLE(t))
        }
        viewModelScope.launch(exceptionHandler) {
            // Runs before the LiveData source is attached, so if it throws, no source is ever
            // added.
            lifeChallengeRepo.getUserSelectedGoals(
                userId
            )
            goals.addSource(lifeChallengeRepo.getUserSelectedGoalsLiveData(userId)) {
                selectedGoalsList = it
                notAchivedGoalsCounter = it?.filter { it.completionState != GoalCheckupOption.ACHIEVED }?.size ?: 0
                val aggregateUiData = aggregateUiData(it)
                // An empty result, such as an own profile with no achieved goals, shows a data
                // error, and goals keeps its previous value.
                if (aggregateUiData.isNullOrEmpty()) {
                    _layoutState.value = LayoutState.Error(ErrorType.DATA())
                } else {
                    goals.value = aggregateUiData
                    _layoutState.value = LayoutState.Success
                }
            }
        }
    }

    /**
     * For [ACHIEVED, IN_PROGRESS] this gives one row on the user's own profile and two otherwise;
     * a null input returns null.
     */
    fun aggregateUiData(goals: List<SelectedGoal>?): List<ProfileGoalsAdapter.ProfileGoalsUiData>? {
        return if (isMyProfile) {
            goals?.filter { it.completionState == GoalCheckupOption.ACHIEVED }?.map { goal ->
                ProfileGoalsAdapter.ProfileGoalsUiData(
                    goal.goalId,
                    goal.goalTitle,
                    goal.completionState,
                    goal.achievedText,
                    isMyProfile
                )
            }
        } else {
            goals?.map { goal ->
                ProfileGoalsAdapter.ProfileGoalsUiData(
                    goal.goalId,
                    goal.goalTitle,
                    goal.completionState,
                    goal.achievedText,
                    isMyProfile
                )
            }
        }
    }

}
