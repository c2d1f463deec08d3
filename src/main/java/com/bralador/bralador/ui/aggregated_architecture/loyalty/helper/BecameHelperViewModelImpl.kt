/*
 * Confirms the user's new helper status in a coroutine tied to the ViewModel and reports analytics
 * through AnalyticsManager. acknowledgeHelperStatus first sends the approved-screen-shown event
 * and then asks HelpersEnrollRepo to acknowledge.
 */
package com.bralador.bralador.ui.aggregated_architecture.loyalty.helper

import androidx.lifecycle.viewModelScope
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.ApplyHelperFlow
import com.bralador.bralador.repositories.HelpersEnrollRepo
import com.bralador.bralador.utils.getLogTag
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class BecameHelperViewModelImpl(
    private val helpersEnrollRepo: HelpersEnrollRepo,
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel(), BecameHelperViewModel {

    override fun acknowledgeHelperStatus() {
        // Any failure inside the launched coroutine is logged with a fixed message; the throwable
        // is not passed on, and nothing is shown to the user.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
            logger.e(this@BecameHelperViewModelImpl.getLogTag(), "Error when try to call acknowledgeHelperTraineeStatus")
        }
        // viewModelScope cancels this work if the ViewModel is cleared before it finishes.
        viewModelScope.launch(coroutineExceptionHandler) {
            // This event is sent before the repo call, so it is recorded even when the
            // acknowledgement then fails.
            sendAnalyticsEvent(ApplyHelperFlow.BecameHelperApprovedScreenShown)
            helpersEnrollRepo.acknowledgeHelperStatus()
        }
    }

    override fun sendAnalyticsEvent(event: ApplyHelperFlow) {
        analyticsManager.sendAnalyticsEvent(event)
    }
}
