/*
 * Defines what the add-goal screen observes and reports: a navigation stream, the list of
 * selectable communities, close and community-tap callbacks, and the two places the screen can be
 * sent.
 */
@file:JvmName("AddGoalViewModelKt")

package com.bralador.bralador.ui.aggregated_architecture.goals.add

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.user_journey.models.GoalsData

/**
 * How many goals the add-goal flow lets the user select.
 */
internal const val MAX_GOALS_TO_SELECT = 1

interface AddGoalViewModel {
    val navigation: LiveData<NavigationAction>
    val addGoalInfoLiveData: LiveData<List<AddGoalByCommunityAdapter.AddGoalCommunityItem>?>

    fun onCloseClick()
    fun onGoalCommunityClick(lifeChallengeId: String)

    /**
     * Either opens the goals screen with fetched data, or leaves the flow.
     */
    sealed class NavigationAction {
        data class GoalsScreen(val goalsData: GoalsData) : NavigationAction()
        object Exit : NavigationAction()
    }
}
