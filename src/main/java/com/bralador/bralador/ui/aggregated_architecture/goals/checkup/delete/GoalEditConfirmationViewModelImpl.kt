/*
 * Implements the confirmation view model by publishing the title passed in once, at construction.
 * Each click starts work in the view model scope that sets Loading, calls the goal repository and
 * then emits a navigation action. A failure in either coroutine is logged, posted as toast text
 * and shown as an Error layout state by a handler. A constructor flag stops deletion before any
 * repository call.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.checkup.delete

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.MyProfileScreen
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class GoalEditConfirmationViewModelImpl(
    private val lifeChallengeRepo: LifeChallengeRepo,
    private val myUserRepo: MyUserRepo,
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager,
    goalTitle: String,
    private val userGoalId: String,
    private val cantDeleteGoal: Boolean,
) : BaseViewModel(), GoalEditConfirmationViewModel {
    private val logTag: String = "GoalEditConfirmationViewModelImpl"
    override val navigation: SingleLiveEvent<GoalEditConfirmationViewModel.NavigationAction> = SingleLiveEvent()
    override val errorToast: SingleLiveEvent<String?> = SingleLiveEvent()

    override val goalTitleLiveData: MutableLiveData<String?> = MutableLiveData()

    init {
        goalTitleLiveData.value = goalTitle
    }

    override fun onEditClick() {
        // The handler is passed to launch, so an exception from the repository call ends up here
        // instead of escaping. When that happens, no navigation is emitted.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "Failed to delete Goal info", throwable)
            errorToast.value = throwable.localizedMessage
            _layoutState.value = LayoutState.Error(ErrorType.THROWABLE(throwable))
        }
        viewModelScope.launch(exceptionHandler) {
            // Analytics is sent inside the coroutine and before Loading, so the tap is recorded
            // even if fetching the options fails.
            analyticsManager.sendAnalyticsEvent(MyProfileScreen.TapEditGoalFromMyProfile)
            _layoutState.value = LayoutState.Loading
            val displayOptions = lifeChallengeRepo.getUserGoalCheckupDisplayOptions(userGoalId)
            navigation.value = GoalEditConfirmationViewModel.NavigationAction.Edit(displayOptions)
        }
    }

    override fun onDeleteClick() {
        analyticsManager.sendAnalyticsEvent(MyProfileScreen.TapDeleteGoalFromMyProfile)
        // When the flag is set, the analytics event is still sent, but no coroutine starts and the
        // layout state is left unchanged.
        if (cantDeleteGoal) {
            navigation.value = GoalEditConfirmationViewModel.NavigationAction.CantDeleteGoal
            return
        }

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "Failed to delete Goal info", throwable)
            errorToast.value = throwable.localizedMessage
            _layoutState.value = LayoutState.Error(ErrorType.THROWABLE(throwable))
        }
        viewModelScope.launch(exceptionHandler) {
            _layoutState.value = LayoutState.Loading
            val userId = myUserRepo.myUser.value!!.id
            // Null is passed for both trailing arguments. Deleted is emitted only if this call
            // returns without throwing.
            lifeChallengeRepo.updateUserGoalAchievedInfo(userId, userGoalId, null, null)
            navigation.value = GoalEditConfirmationViewModel.NavigationAction.Deleted
        }
    }
}
