/*
 * Turns the user's selected goals into the rows of a home-tab goals list and routes taps on those
 * rows to navigation targets. Goals are fetched once from the life-challenge repo, then observed
 * as LiveData; each emission caches the list, rebuilds the rows, sets the layout state and
 * recalculates unread counts. A separate unread-counter source from the checkup repo triggers a
 * rebuild from the cached list, so per-goal new-item counts refresh. Goal taps look up the cached
 * list to find the user goal id before requesting checkup display options.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.home

import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsViewModel.NavigationTarget
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.managers.analytics.base.v2.events.HomeTabScreen
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupOption
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.repositories.GoalsCheckupRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsAchievedViewHolders.UserGoalsAchievedUiData
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsAdapterImpl.UserGoalsUi
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsAdapterImpl.UserGoalsUiButton
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsAdapterImpl.UserGoalsUiData
import com.bralador.bralador.utils.getLogTag
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserGoalsViewModelImpl(
    private val lifeChallengeRepo: LifeChallengeRepo,
    private val goalsCheckupRepo: GoalsCheckupRepo,
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager,
    private val userId: String
) : UserGoalsViewModel, BaseViewModel() {

    /**
     * Latest emission from the selected-goals LiveData; null until the first emission, which makes
     * goal taps and counter-triggered rebuilds do nothing.
     */
    private var selectedGoalsList: List<SelectedGoal>? = null
    override val goals = MediatorLiveData<List<UserGoalsAdapterImpl.UserGoalsUi>>()
    override val localNavigation = MutableLiveData<NavigationTarget>()

    // Click on the "Add goals" button
    override val onAddGoalClick: () -> Unit = {
        analyticsManager.sendAnalyticsEvent(AnalyticsEventType.GoalsCheckup.TapAddGoalFromHome)
        analyticsManager.sendAnalyticsEvent(HomeTabScreen.TappedAddGoalFromHome)
        localNavigation.value = NavigationTarget.AddGoal
    }

    /**
     * Tapping the achieved-goals row opens the profile screen rather than a goal screen.
     */
    override val onGoalsAchievedClick: () -> Unit = {
        analyticsManager.sendAnalyticsEvent(HomeTabScreen.TappedAchievedGoalFromHome)
        localNavigation.value = NavigationTarget.MyProfileScreen
    }

    // Click on a generic goal item
    override val onGoalClick: (UserGoalsUiData) -> Job = { goalUiData ->
        logger.d(getLogTag(), "onGoalClick: ${goalUiData.title}")
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(getLogTag(), "error getting goal display options: $throwable", throwable)
            // Any failure in the lookup or display-options request replaces the layout with an
            // error state.
            _layoutState.value = LayoutState.Error(ErrorType.THROWABLE(throwable))
        }) {
            analyticsManager.sendAnalyticsEvent(HomeTabScreen.TappedGoalFromHome)
            // UI rows carry the goal's goalId, but the checkup request needs the user-goal id, so
            // the row is matched against the cached list.
            val userGoalId = selectedGoalsList?.find {
                it.goalId == goalUiData.id
            }?.id

            // No matching goal, or no list loaded yet, ends the tap silently.
            userGoalId ?: return@launch

            // A null result sends no flow-start event and does not navigate.
            lifeChallengeRepo.getUserGoalCheckupDisplayOptions(
                userGoalId
            )?.let { displayOptions ->
                analyticsManager.sendAnalyticsEvent(
                    AnalyticsEventType.GoalsCheckup.StartGoalsCheckupFlow("tap_on_goal")
                )
                localNavigation.value = NavigationTarget.NotAchievedScreen(displayOptions)
            }
        }
    }

    init {
        getData()

        // A rebuild happens only when the counter emits true and goals have already loaded; false
        // or null emissions are ignored.
        goals.addSource(goalsCheckupRepo.getGoalsCheckupUnreadCounter()) { shouldAggregate ->
            if (shouldAggregate == true && selectedGoalsList != null) {
                goals.value = aggregateUiData(selectedGoalsList)
            }
        }
    }

    private fun getData() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(getLogTag(), "error getting user goals: $throwable", throwable)
            _layoutState.value = LayoutState.Error(ErrorType.THROWABLE(throwable))
        }) {
            // The fetch runs before the LiveData is observed.
            lifeChallengeRepo.getUserSelectedGoals(userId)

            // Each emission drives the whole screen: cache, rows, layout state, then unread
            // recalculation.
            goals.addSource(lifeChallengeRepo.getUserSelectedGoalsLiveData(userId)) {
                selectedGoalsList = it
                val aggregateData = aggregateUiData(it)
                // This is reached only for a null list: an empty list still yields one add-goal
                // button row.
                if (aggregateData.isNullOrEmpty()) {
                    _layoutState.value = LayoutState.Error(ErrorType.DATA())
                } else {
                    goals.value = aggregateData
                    _layoutState.value = LayoutState.Success
                }
                // Runs in its own coroutine without the error handler above.
                viewModelScope.launch {
                    goalsCheckupRepo.calculateSocialAndContentUnreadItems(it)
                }
            }
        }
    }

    /**
     * Example: two active goals and one achieved give two goal rows, one achieved row with count
     * 1, and the add button; three active goals give no button.
     */
    @VisibleForTesting
    internal fun aggregateUiData(goals: List<SelectedGoal>?): MutableList<UserGoalsUi>? {
        // Filter out the "achieved" goals
        val aggregateData = goals?.filter {
            it.completionState != GoalCheckupOption.ACHIEVED
        }?.map {
            UserGoalsUiData(
                it.goalId,
                it.goalTitle,
                it.completionState,
                it.achievedText,
                goalsCheckupRepo.getNumberOfNewItemsByGoalId(it.goalId)
            )
        }?.toMutableList<UserGoalsUi>()

        // Counted before the achieved row is added, so only active goals decide whether the add
        // button appears.
        val size = aggregateData?.size ?: 0
        val achievedGoalsCount = goals?.count {
            it.completionState == GoalCheckupOption.ACHIEVED
        } ?: 0

        // Add an "achieved" option
        if (achievedGoalsCount > 0) {
            aggregateData?.add(
                UserGoalsAchievedUiData(achievedGoalsCount)
            )
        }

        // If there is less than 3 goals:
        if (size < 3) {
            // Add an "add a goal" button
            aggregateData?.add(UserGoalsUiButton)
        }

        return aggregateData
    }

}
