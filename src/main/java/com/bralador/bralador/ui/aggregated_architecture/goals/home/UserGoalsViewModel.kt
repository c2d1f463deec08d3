/*
 * Sets out what a goals screen's view model exposes: the mixed row list for the adapter as
 * LiveData, a stream of navigation targets, and three click callbacks that match the adapter's
 * constructor parameters.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.home

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions

const val MAX_GOALS_TO_ADD = 3

interface UserGoalsViewModel {

    val goals: LiveData<List<UserGoalsAdapterImpl.UserGoalsUi>>

    val localNavigation: LiveData<NavigationTarget>

    val onGoalClick: (item: UserGoalsAdapterImpl.UserGoalsUiData) -> Any

    val onAddGoalClick: () -> Any

    val onGoalsAchievedClick: () -> Any

    sealed class NavigationTarget {
        data class NotAchievedScreen(
            val displayOptions: DisplayOptions?
        ) : NavigationTarget()

        object AddGoal : NavigationTarget()

        object MyProfileScreen : NavigationTarget()
    }
}
