/*
 * Defines the view model contract for the goal checkup screen: observable rows, toolbar
 * visibility, goal name, navigation requests and errors. The nested sealed types fix which
 * destinations and row kinds the screen can receive.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.checkup

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupQuestionerIds
import com.bralador.bralador.utils.deeplink.DeepLinkUtils

/**
 * Inheriting the adapter's interaction interface makes the adapter's callbacks part of this
 * contract.
 */
interface GoalsCheckupNotAchievedViewModel :
    GoalsCheckupNotAchievedAdapter.InteractionInterface {

    val listData: LiveData<List<GoalOptionUiData>>

    val toolbarTargetViewVisibility: LiveData<Int>

    val goalName: LiveData<String>

    val localNavigation: LiveData<NavigationTarget>

    val error: LiveData<GeneralError>

    fun onCloseClick()

    sealed class NavigationTarget{
        object Finish: NavigationTarget()
        object ExploreCommunities: NavigationTarget()
        object ConnectToCoach: NavigationTarget()
        data class SocialComponent(val goalId: String): NavigationTarget()
        data class ReadPost(val goalId: String): NavigationTarget()
        // Display options are nullable, so the achieved screen must handle their absence.
        data class AchievedScreen(val displayOptions: DisplayOptions?): NavigationTarget()
        data class NavigateToDeepLink(val deepLinkType: DeepLinkUtils.DeepLink): NavigationTarget()
    }

    data class GeneralError(val text: String)

    /**
     * Keeping the id in the base class lets any row be identified without checking its subtype;
     * Achieved defaults it to ACHIEVED.
     */
    sealed class GoalOptionUiData(val id: GoalCheckupQuestionerIds){
        data class Achieved(val optionId: GoalCheckupQuestionerIds = GoalCheckupQuestionerIds.ACHIEVED,
                            val achievedCount: Int, val isFirstTimeInSession: Boolean) : GoalOptionUiData(optionId)
        /**
         * Checked is the only mutable field, yet it takes part in data-class equality, so toggling
         * it changes equals and hashCode results.
         */
        data class Option(val optionId: GoalCheckupQuestionerIds, val name: String, val color: String, val newItemsCounter: Int, var checked: Boolean = false)
            : GoalOptionUiData(optionId)
    }
}
