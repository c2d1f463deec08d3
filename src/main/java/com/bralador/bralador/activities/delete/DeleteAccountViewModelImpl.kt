/*
 * Drives account deletion for the UI. askForDeleteAccount chooses between a request flow and a
 * confirmation dialog based on ConfigRepo, and deleteAccount marks loading and hands the
 * explanation to the Authenticator. The result comes back through the DeleteAccountListener
 * callbacks onUserDeleted or onUserDeleteFailed. Every outcome is published as a state on a
 * replaying shared flow, and the instance registers itself on the EventBus when it is constructed.
 */
package com.bralador.bralador.activities.delete

import androidx.lifecycle.viewModelScope

import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.fragments.delete_account.DeleteAccountListener
import com.bralador.bralador.managers.AppInitiationManager
import com.bralador.bralador.managers.interfaces.Authenticator
import com.bralador.bralador.managers.server.auth.models.DeleteAccountResponse
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.viewModels.BaseViewModel

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DeleteAccountViewModelImpl(
        private val mAuthenticator: Authenticator,
        private val myUserRepo: MyUserRepo,
        private val myConversationsRepo: ConversationsRepo,
        private val mAppInitiationManager: AppInitiationManager,
        private val myCommunitiesRepo: MyCommunitiesRepo,
        private val logger: Logger,
        private val configRepo: ConfigRepo) : BaseViewModel(), DeleteAccountViewModel, DeleteAccountListener {

    override var isLoading = false
        private set


    /**
     * replay = 1 lets a collector that subscribes late, for example after a configuration change,
     * still receive the latest state.
     */
    private val _deleteAccountFlow =
            MutableSharedFlow<DeleteAccountViewModel.DeleteAccountState>(replay = 1)

    override val deleteAccountFlow: SharedFlow<DeleteAccountViewModel.DeleteAccountState> =
            _deleteAccountFlow.asSharedFlow()

    private val TAG = "DeleteAccountViewModel"

    init {
        EventBus.getInstance().register(this)
    }

    /**
     * True exactly when canDeleteOwnAccount is false, which is the same case that makes
     * askForDeleteAccount emit RequestForDelete.
     */
    override val isUsePredefinedText: Boolean
        get() = !configRepo.canDeleteOwnAccount()

    override fun askForDeleteAccount() {
        if (!configRepo.canDeleteOwnAccount()) {
            emit(DeleteAccountViewModel.DeleteAccountState.RequestForDelete)
        } else {
            emit(DeleteAccountViewModel.DeleteAccountState.ShowDialog)
        }
    }

    override fun deleteAccount(explanation: String) {
        isLoading = true
        emit(DeleteAccountViewModel.DeleteAccountState.Loading)
        mAuthenticator.deleteUser(explanation)
    }

    /**
     * Wraps the suspending emit in a viewModelScope coroutine so the non-suspending methods and
     * callbacks here can publish states.
     */
    private fun emit(state: DeleteAccountViewModel.DeleteAccountState) {
        viewModelScope.launch { _deleteAccountFlow.emit(state) }
    }

    override fun onUserDeleted(response: DeleteAccountResponse) {
        isLoading = false
        // When self-deletion is allowed, local user, community and conversation data are cleared
        // and appInitiated is reset before SuccessDeleted is emitted. Otherwise the response must
        // carry a deeplink, and a null deeplink ends in Error.
        if (configRepo.canDeleteOwnAccount()) {
            logger.i(TAG, "onUserDeleted")
            myUserRepo.clearUser()
            myCommunitiesRepo.clear()
            myConversationsRepo.clear()
            mAppInitiationManager.appInitiated = false
            emit(DeleteAccountViewModel.DeleteAccountState.SuccessDeleted)
        } else {
            response.deeplink?.let {
                emit(DeleteAccountViewModel.DeleteAccountState.SuccessRequestForDelete(it))
                return
            }
            emit(DeleteAccountViewModel.DeleteAccountState.Error)
        }
    }

    override fun onUserDeleteFailed() {
        isLoading = false
        emit(DeleteAccountViewModel.DeleteAccountState.Error)
    }
}
