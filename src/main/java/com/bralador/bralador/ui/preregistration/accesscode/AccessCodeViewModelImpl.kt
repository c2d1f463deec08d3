/*
 * Runs the access code screen: it logs an open-screen event when created, sends a typed code to
 * the pre-onboarding repository on the IO dispatcher, and publishes loading, success or error as
 * an AccessCodeUiState. A second flow carries navigation and starts at Init; only the
 * continue-without-code path moves it, to Finish. Both are StateFlows, so a collector sees only
 * the latest value, and the private emit helpers are the only writers.
 */
package com.bralador.bralador.ui.preregistration.accesscode

import androidx.lifecycle.viewModelScope

import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeAccessCode
import com.bralador.bralador.managers.server.bralador.ApproveAccessCodeRequest
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.ui.preregistration.accesscode.AccessCodeViewModel.AccessCodeUiState
import com.bralador.bralador.viewModels.BaseViewModel

import java.io.IOException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AccessCodeViewModelImpl(
    private val preOnBoardingRepo: PreOnBoardingRepo,
    private val analyticsManager: AnalyticsManager,
    private val deepLinksUtil: DeepLinkUtils,
) : BaseViewModel(), AccessCodeViewModel {

    private val _approveAccessCode = MutableStateFlow(AccessCodeUiState())
    override val approveAccessCode: StateFlow<AccessCodeUiState> =
        _approveAccessCode.asStateFlow()

    /**
     * Starts at Init so the screen has a resting value before any navigation is requested.
     */
    private val _navigationFlow =
        MutableStateFlow<AccessCodeViewModel.NavigationTarget>(AccessCodeViewModel.NavigationTarget.Init)
    override val navigationFlow: StateFlow<AccessCodeViewModel.NavigationTarget> =
        _navigationFlow.asStateFlow()

    init {
        // Sent once for each ViewModel instance, at construction, not each time the screen is
        // shown again.
        analyticsManager.sendAnalyticsEvent(EventTypeAccessCode.OpenScreenEvent)
    }

    override fun approveAccessCodeRequest(code: String) {
        // Any exception from the child coroutine, such as a failing repository call, reaches this
        // handler on the root launch and replaces the loading state with a generic error.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            AccessCodeUiState(IOException()).emit()
        }) {
            launch(Dispatchers.IO) {
                analyticsManager.sendAnalyticsEvent(EventTypeAccessCode.SendAccessCode(code))

                // Loading is published before the request, so the screen shows it for the whole
                // network call.
                AccessCodeUiState(loading = true).emit()
                val data = preOnBoardingRepo.approveAccessCode(ApproveAccessCodeRequest(code))

                // Null response gives a generic error; success with data counts as valid; success
                // false, or success with null data, counts as invalid.
                when {
                    data == null -> {
                        AccessCodeUiState(IOException()).emit()
                    }
                    data.success && data.data != null -> {
                        analyticsManager.sendAnalyticsEvent(EventTypeAccessCode.ValidAccessCode)

                        // The link is stored before the data state is published, so anything
                        // reacting to that state finds it already saved.
                        deepLinksUtil.persistOnlyCampaignDeepLink(data.data.targetLink)
                        AccessCodeUiState(data = data.data).emit()
                    }
                    else -> {
                        analyticsManager.sendAnalyticsEvent(EventTypeAccessCode.InvalidAccessCode)
                        // The server message is used as the error text when present; a null
                        // message gives an IOException with no text.
                        data.errorMessage?.let {
                            AccessCodeUiState(IOException(it)).emit()
                        } ?: AccessCodeUiState(IOException()).emit()
                    }
                }


            }
        }


    }

    override fun onContinueWithoutCode() {
        analyticsManager.sendAnalyticsEvent(EventTypeAccessCode.ClickContinueWithNoAccessCode)
        AccessCodeViewModel.NavigationTarget.Finish.emitNavigation()
    }

    private fun AccessCodeUiState.emit() {
        // tryEmit on a MutableStateFlow never suspends and always succeeds, so calling it from the
        // IO dispatcher is fine.
        _approveAccessCode.tryEmit(this)
    }

    private fun AccessCodeViewModel.NavigationTarget.emitNavigation() {
        _navigationFlow.tryEmit(this)
    }
}
