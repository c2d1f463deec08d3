/*
 * Contract between the location edit-or-delete confirmation screen and its view model: the screen
 * observes the location, layout state, navigation and error messages, and forwards its two button
 * clicks.
 */
package com.bralador.bralador.ui.aggregated_architecture.location.delete

import androidx.lifecycle.LiveData

import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.viewModels.BaseViewModel

interface LocationEditConfirmationViewModel {

    val layoutState: LiveData<BaseViewModel.LayoutState>
    val navigation: LiveData<NavigationAction>
    val errorToast: LiveData<String>

    val locationInfoLiveData: LiveData<LocationInfo>

    fun onEditLocationClick()
    fun onDeleteLocationClick()

    /**
     * The screen leaves on Exit once the location is removed, and opens the location editor on
     * EditLocation.
     */
    sealed class NavigationAction {
        object Exit : NavigationAction()
        object EditLocation : NavigationAction()
    }
}
