/*
 * Declares what a college edit or delete confirmation screen observes: the college shown, a
 * loading or error layout, one-off toasts and navigation to Edit or Exit, plus the two click
 * handlers.
 */
package com.bralador.bralador.ui.aggregated_architecture.colleges.delete

import androidx.lifecycle.LiveData

import com.bralador.bralador.managers.server.users.models.UserCollegeInfo
import com.bralador.bralador.viewModels.BaseViewModel

interface CollegeEditConfirmationViewModel {

    val navigation: LiveData<NavigationAction>

    val errorToast: LiveData<String>

    val layoutState: LiveData<BaseViewModel.LayoutState>

    val collegeInfoLiveData: LiveData<UserCollegeInfo>

    fun onEditClick()

    fun onDeleteClick()

    sealed class NavigationAction {
        object Edit : NavigationAction()

        object Exit : NavigationAction()
    }
}
