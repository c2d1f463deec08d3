/*
 * View model for a journey insight screen. It enables the send button from the typed text, and it
 * sends either a contribution for the step or a response to the insight through the repository.
 * Both kinds of send report through one mediator, which carries the sent message text on success
 * and null on failure.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bralador.bralador.network.ApiResponse
import com.bralador.bralador.network.response.JourneyInsightResponse
import com.bralador.bralador.repositories.JourneyInsightRepo

class JourneyInsightViewModel(
    private val mJourneyInsightRepo: JourneyInsightRepo,
    private val mStepId: String,
    private val mInsightId: String,
    private val mLifeChallengeId: String,
    val mInteractable: Boolean
) : ViewModel() {
    private val TAG = "JourneyInsightViewModel"

    private val mMessageSentLiveData = MediatorLiveData<String?>()
    /**
     * True only when the trimmed text is non-empty, so "  " gives false.
     */
    val mMessageSendBtnEnabled = MutableLiveData<Boolean>()


    fun observeMessageSentLiveData(): MediatorLiveData<String?> {
        return mMessageSentLiveData
    }

    fun messageTextChanged(message: String) {
        mMessageSendBtnEnabled.value = message.trim().isNotEmpty()
    }

    /**
     * A null value, before any text has been typed, counts as disabled.
     */
    fun isMessageEnabled(): Boolean {
        return mMessageSendBtnEnabled.value == true && isMessageInteractable()
    }

    fun isMessageInteractable(): Boolean {
        return mInteractable
    }

    fun sendContributeMessage(message: String, stepStatus: String) {
        val sendMessageResult: LiveData<ApiResponse<JourneyInsightResponse>> =
            mJourneyInsightRepo.postJourneyInsight(mStepId, mLifeChallengeId, message, stepStatus)
        // The source is dropped after its first emission, so each send reports only once. A
        // missing or failed response becomes null.
        mMessageSentLiveData.addSource(sendMessageResult) {
            mMessageSentLiveData.removeSource(sendMessageResult)
            mMessageSentLiveData.value = if (it == null || !it.isOk()) null else message
        }
    }

    fun sendRespondMessage(message: String, stepStatus: String) {
        val sendMessageResult: LiveData<ApiResponse<Void>> =
            mJourneyInsightRepo.postJourneyInsightRespond(mInsightId, message, stepStatus)
        // Uses the same observer and result rule as sendContributeMessage, but posts against the
        // insight id instead of the step and life challenge.
        mMessageSentLiveData.addSource(sendMessageResult) {
            mMessageSentLiveData.removeSource(sendMessageResult)
            mMessageSentLiveData.value = if (it == null || !it.isOk()) null else message
        }
    }

    /**
     * Passes the clear on to the repository.
     */
    override fun onCleared() {
        mJourneyInsightRepo.onCleared()
    }
}
