/*
 * Contract for a bottom sheet that sets the birth date: the view reads the picker's starting date
 * from ViewState.Init, then passes the picked day, month and year to onSaveDateClicked.
 */
package com.bralador.bralador.ui.aggregated_architecture.birthdate.set

import androidx.lifecycle.LiveData

import java.util.Date

interface SetBirthDateBottomSheetViewModel {

    val viewState: LiveData<ViewState>

    val navigation: LiveData<NavigationAction>

    val errorToast: LiveData<String>

    fun onSaveDateClicked(dayOfMonth: Int, month: Int, year: Int)

    sealed class ViewState {
        object Loading : ViewState()
        data class Init(val initialPickerDate: Date) : ViewState()
    }

    sealed class NavigationAction {
        object Exit : NavigationAction()
    }
}
