/*
 * Clears the user's stored birthday through MyUserRepo when the user confirms, showing Loading
 * first and emitting Exit afterward; a failure is logged, shown as an error message and still
 * closes the sheet.
 */
package com.bralador.bralador.ui.aggregated_architecture.birthdate.delete

import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class DeleteBirthDateBottomSheetViewModelImpl(
    private val myUserRepo: MyUserRepo,
    val logger: Logger,
) : BaseViewModel(), DeleteBirthDateBottomSheetViewModel {

    val logTag = "DeleteBirthDateBottomSheetViewModel"

    override val navigation: SingleLiveEvent<DeleteBirthDateBottomSheetViewModel.NavigationAction> =
        SingleLiveEvent()
    override val errorToast: SingleLiveEvent<String> = SingleLiveEvent()

    init {
        // Starting in Init lets the view show its confirm state before any click.
        _layoutState.value = LayoutState.Init
    }

    override fun onDeleteDateClick() {
        // Success and failure both end in Exit, so the sheet closes either way; only the failure
        // path also sets errorToast.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "Failed to delete date", exception)
            errorToast.value = exception.localizedMessage
            navigation.value = DeleteBirthDateBottomSheetViewModel.NavigationAction.Exit
        }
        viewModelScope.launch(exceptionHandler) {
            _layoutState.value = LayoutState.Loading

            // Passing null clears the stored birthday
            myUserRepo.updateBirthday(null)

            navigation.value = DeleteBirthDateBottomSheetViewModel.NavigationAction.Exit
        }
    }

}
