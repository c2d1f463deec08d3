/*
 * Defines the contract for a progress screen's view model: callers request progress status and
 * report the continue button, then observe every outcome as a ProgressState value on a shared
 * flow.
 */
package com.bralador.bralador.activities.loyalty

import com.bralador.bralador.activities.loyalty.dto.ProgressStepsUi
import kotlinx.coroutines.flow.SharedFlow

interface MideZoProgressViewModel {
    fun requestProgressStatus()

    fun buttonContinueClicked()

    fun getProgressFlow(): SharedFlow<ProgressState>

    sealed class ProgressState {
        data class Success(val progressSteps: ProgressStepsUi) : ProgressState()
        object Error : ProgressState()
        data class Loading(val isLoading: Boolean) : ProgressState()
        data class Finish(val deepLink: String) : ProgressState()
    }
}
