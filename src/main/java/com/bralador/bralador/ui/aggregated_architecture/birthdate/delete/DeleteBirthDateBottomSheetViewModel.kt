/*
 * Contract for a bottom sheet that deletes the birth date: the view calls onDeleteDateClick and
 * observes layout state, navigation and error messages.
 */
package com.bralador.bralador.ui.aggregated_architecture.birthdate.delete

import androidx.lifecycle.LiveData

import com.bralador.bralador.viewModels.BaseViewModel

interface DeleteBirthDateBottomSheetViewModel {

    val layoutState: LiveData<BaseViewModel.LayoutState>

    val navigation: LiveData<NavigationAction>

    val errorToast: LiveData<String>

    fun onDeleteDateClick()

    sealed class NavigationAction {
        object Exit : NavigationAction()
    }
}
