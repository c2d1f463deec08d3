/*
 * Drives the feedback screen's UiState. Text edits switch it between Empty and Typing. A save
 * moves it to Saving, then to Saved once the repository call returns, or back to Typing if that
 * call throws. The origin given to setWhereAreFrom tags the analytics events for back and send
 * clicks, and those events are skipped while the origin is blank, so it must be set before those
 * clicks to be counted.
 */
package com.bralador.bralador.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.activities.FeatureRequestActivity.UiState
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeRateUs
import com.bralador.bralador.repositories.FeatureRequestRepo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class FeatureRequestViewModelImpl(
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager,
    private val featureRequestRepo: FeatureRequestRepo,
) : BaseViewModel(), FeatureRequestViewModel {

    private val logTag = FeatureRequestViewModelImpl::class.java.simpleName
    private var whereAreFrom = ""

    override val uiState = MutableLiveData<UiState>()

    /**
     * Starts in Empty so observers get a state before any text arrives.
     */
    init {
        uiState.value = UiState.Empty
    }

    override fun backButtonClicked() {
        if (whereAreFrom.isNotBlank()) {
            analyticsManager.sendAnalyticsEvent(EventTypeRateUs.ButtonDismissFeedbackClicked(whereAreFrom))
        }
    }
    override fun setWhereAreFrom(from: String) {
        whereAreFrom = from
    }

    override fun onAnswerTextChanged(text: String) {
        // Whitespace-only text counts as blank, so "  " gives Empty.
        if (!text.isBlank()) {
            uiState.value = UiState.Typing
        } else {
            uiState.value = UiState.Empty
        }
    }

    override fun onSaveClick(update: String) {
        if (whereAreFrom.isNotBlank()) {
            analyticsManager.sendAnalyticsEvent(EventTypeRateUs.ButtonSendFeedbackClicked(whereAreFrom))
        }
        uiState.value = UiState.Saving
        // A failure in sendFeedback is logged and uiState returns to Typing so saving can be
        // tried again.
        val exceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                logger.e(logTag, "Error when save feedback", exception)
                uiState.postValue(UiState.Typing)
            }

        viewModelScope.launch(exceptionHandler) {
            featureRequestRepo.sendFeedback(update)
            // Runs only if sendFeedback returns without throwing; an exception skips this line and
            // goes to the handler.
            uiState.value = UiState.Saved
        }
    }
}
