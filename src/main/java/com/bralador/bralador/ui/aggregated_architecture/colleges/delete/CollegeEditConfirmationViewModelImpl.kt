/*
 * Backs the confirmation screen for one college record, which is given at construction and
 * published once through collegeInfoLiveData. Edit only emits a navigation event. Delete runs in
 * viewModelScope and clears the user's college info through the repository, then emits Exit. If
 * that work throws, the handler logs the failure, shows its message and switches the layout to an
 * error state.
 */
package com.bralador.bralador.ui.aggregated_architecture.colleges.delete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.users.models.UserCollegeInfo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class CollegeEditConfirmationViewModelImpl(
    private val myUserRepo: MyUserRepo,
    val logger: Logger,
    private val collegeInfo: UserCollegeInfo
) : CollegeEditConfirmationViewModel, BaseViewModel() {

    private val logTag = "CollegeEditConfirmationViewModelImpl"

    override val navigation: SingleLiveEvent<CollegeEditConfirmationViewModel.NavigationAction> = SingleLiveEvent()

    override val errorToast: SingleLiveEvent<String> = SingleLiveEvent()

    override val collegeInfoLiveData: MutableLiveData<UserCollegeInfo> = MutableLiveData()

    init {
        collegeInfoLiveData.value = collegeInfo
    }

    override fun onEditClick() {
        navigation.value = CollegeEditConfirmationViewModel.NavigationAction.Edit
    }

    override fun onDeleteClick() {
        // The handler is called only if the launched block throws; the thrown call stops the
        // block, so Exit is never emitted for a failed delete.
        val deleteCollegeCoroutineExceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            logger.e(logTag, "Failed to delete college info", throwable)
            errorToast.value = throwable.localizedMessage
            _layoutState.value = LayoutState.Error(ErrorType.THROWABLE(throwable))
        }

        // Deleting is done by clearing the user's college info
        viewModelScope.launch(deleteCollegeCoroutineExceptionHandler) {
            // Loading is set before the suspending call and is not reset on success; Exit follows
            // instead.
            _layoutState.value = LayoutState.Loading
            myUserRepo.updateMyCollegeInfo(null)
            // Reached only after updateMyCollegeInfo returns without throwing.
            navigation.value = CollegeEditConfirmationViewModel.NavigationAction.Exit
        }
    }
}
