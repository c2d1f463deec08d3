/*
 * Sets the contract between a goal checkup dialog and its view model: the view model publishes the
 * dialog's text and goal state, a separate state for each of two option buttons, and navigation
 * actions, while the UI reports taps through onOptionClick and onCloseClick.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.checkup

import androidx.lifecycle.LiveData
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupOption

interface GoalsCheckupViewModel {
    data class CheckupDialogData(
        val title: String,
        val goalName: String,
        val state: GoalCheckupOption,
    )

    sealed class BtnState {
        object Normal : BtnState()
        object Disabled : BtnState()
        object Loading : BtnState()
    }

    val navigation: LiveData<NavigationAction>

    val goalsCheckupInfoLiveData: LiveData<CheckupDialogData>

    val option1StateLiveData: LiveData<BtnState>
    val option2StateLiveData: LiveData<BtnState>
    fun onOptionClick(type: GoalCheckupOption)

    fun onCloseClick()

    /**
     * Both screen actions carry the same nullable display options the dialog was opened with.
     */
    sealed class NavigationAction {
        data class AchievedScreen(
            val displayOptions: DisplayOptions?,
        ) : NavigationAction()

        data class NotAchievedScreen(
            val displayOptions: DisplayOptions?,
        ) : NavigationAction()

        object Exit : NavigationAction()
    }
}
