/*
 * Declares what a goal confirmation screen observes and calls: layout state, navigation, error
 * text and the goal title, plus edit and delete click handlers.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.checkup.delete

import androidx.lifecycle.LiveData

import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.viewModels.BaseViewModel

interface GoalEditConfirmationViewModel {
    val layoutState: LiveData<BaseViewModel.LayoutState>
    val navigation: LiveData<NavigationAction>
    val errorToast: LiveData<String?>

    val goalTitleLiveData: LiveData<String?>

    fun onEditClick()
    fun onDeleteClick()

    /**
     * Edit carries the display options fetched for the goal, which may be null; Deleted and
     * CantDeleteGoal carry no data.
     */
    sealed class NavigationAction {
        object Deleted : NavigationAction()
        data class Edit(val displayOptions: DisplayOptions?) : NavigationAction()
        object CantDeleteGoal : NavigationAction()
    }
}
