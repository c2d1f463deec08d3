/*
 * Declares the contract for the account-deletion screen: callers invoke askForDeleteAccount or
 * deleteAccount and observe the outcome as DeleteAccountState values on deleteAccountFlow.
 */
package com.bralador.bralador.activities.delete

import kotlinx.coroutines.flow.SharedFlow

interface DeleteAccountViewModel {
    sealed class DeleteAccountState{
        object RequestForDelete : DeleteAccountState()
        object ShowDialog : DeleteAccountState()
        object Loading : DeleteAccountState()
        /**
         * Carries the deeplink returned when deletion is only requested rather than performed.
         */
        data class SuccessRequestForDelete(val deeplink:String) : DeleteAccountState()
        object SuccessDeleted : DeleteAccountState()
        object Error : DeleteAccountState()
    }

    val deleteAccountFlow: SharedFlow<DeleteAccountState>
    fun deleteAccount(explanation : String)
    fun askForDeleteAccount()
    val isLoading : Boolean
    val isUsePredefinedText : Boolean
}
