/*
 * Shows one fixed location and turns the two confirmation clicks into either navigation to the
 * editor or a coroutine that clears the user's stored location. Delete work runs in
 * viewModelScope, so it is cancelled when the view model is cleared, and any failure is routed
 * through one exception handler.
 */
package com.bralador.bralador.ui.aggregated_architecture.location.delete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class LocationEditConfirmationViewModelImpl(
        private val myUserRepo: MyUserRepo,
        private val logger: Logger,
        private val locationInfo: LocationInfo
) : BaseViewModel(), LocationEditConfirmationViewModel {

    private val logTag = "LocationEditConfirmationViewModelImpl"

    override val navigation = SingleLiveEvent<LocationEditConfirmationViewModel.NavigationAction>()
    override val errorToast = SingleLiveEvent<String>()
    override val locationInfoLiveData = MutableLiveData<LocationInfo>()

    /**
     * The location comes in through the constructor and never changes, so it is published once, at
     * construction.
     */
    init {
        locationInfoLiveData.value = locationInfo
    }

    override fun onEditLocationClick() {
        navigation.value = LocationEditConfirmationViewModel.NavigationAction.EditLocation
    }

    override fun onDeleteLocationClick() {
        // Catches any exception thrown inside the launched block below, for example a failing
        // updateMyLocationInfo call, logs it, shows its message and puts the layout into an error
        // state.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logger.e(
                    logTag,
                    "Failed to delete location",
                    throwable
            )

            errorToast.value = throwable.localizedMessage
            _layoutState.value = LayoutState.Error(BaseViewModel.ErrorType.THROWABLE(throwable))
        }

        // Clearing the stored location info removes it
        viewModelScope.launch(exceptionHandler) {
            // Loading is set before the repository call, so the screen shows progress while the
            // call suspends.
            _layoutState.value = LayoutState.Loading
            myUserRepo.updateMyLocationInfo(null)
            // Only reached when the update returns without throwing; on failure the handler runs
            // instead and the screen stays open.
            navigation.value = LocationEditConfirmationViewModel.NavigationAction.Exit
        }
    }
}
