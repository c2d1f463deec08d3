/*
 * Defines the profile goals screen contract: goal rows for the adapter, a click handler matching
 * its listener, and navigation events as LiveData.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.myprofile

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsAdapter.ProfileGoalsUiData

interface ProfileUserGoalsViewModel {

    val goals: LiveData<List<ProfileGoalsUiData>>
    val onGoalClick: (ProfileGoalsUiData) -> Any

    val localNavigation: LiveData<NavigationTarget>

    sealed class NavigationTarget {
        // selectedGoal may be null.
        data class EditGoalScreen(val selectedGoal: SelectedGoal?, val cantDeleteGoal: Boolean) : NavigationTarget()
    }
}
