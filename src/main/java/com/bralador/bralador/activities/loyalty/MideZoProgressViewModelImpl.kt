/*
 * Loads certification progress from the repository as soon as it is constructed and publishes
 * loading, success, error and finish states on a shared flow. The fetched ProgressSteps is kept in
 * a field so that buttonContinueClicked can later count completed steps for analytics and read the
 * action's deep link. The flow replays its latest state, so a collector that subscribes after a
 * load still receives the result.
 */
package com.bralador.bralador.activities.loyalty

import androidx.lifecycle.viewModelScope
import com.bralador.bralador.activities.loyalty.dto.ProgressStepsUi
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.EventTypeHelperCertification
import com.bralador.bralador.network.response.Progress
import parcel2.StepStatus
import com.bralador.bralador.network.response.ProgressSteps
import com.bralador.bralador.repositories.HelpersEnrollRepo
import com.bralador.bralador.utils.getLogTag
import com.bralador.bralador.viewModels.BaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MideZoProgressViewModelImpl(
    private val logger: Logger,
    private val analyticsManager: AnalyticsManager,
    private val helpersEnrollRepo: HelpersEnrollRepo,
) : BaseViewModel(), MideZoProgressViewModel {
    /**
     * Stays null until a load succeeds and is replaced on each new request.
     */
    private var progressSteps: ProgressSteps? = null
    /**
     * With replay = 1 only the most recent state is kept for new collectors.
     */
    private val _progressFlow = MutableSharedFlow<MideZoProgressViewModel.ProgressState>(replay = 1)
    private val progressFlow = _progressFlow.asSharedFlow()

    init {
        analyticsManager.sendAnalyticsEvent(EventTypeHelperCertification.CertificationProgressScreenShown)
        requestProgressStatus()
    }

    override fun getProgressFlow(): SharedFlow<MideZoProgressViewModel.ProgressState> = progressFlow

    /**
     * Exceptions are logged and an Error state is emitted for them.
     */
    override fun requestProgressStatus() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, exception ->
                logger.e(getLogTag(), "Error in MideZoProgressViewModel msg=${exception.message}")
                emit(MideZoProgressViewModel.ProgressState.Error)
            },
        ) {
            // Loading(true) is emitted first, and no Loading(false) follows, so Success or Error
            // is what ends the loading phase.
            emit(MideZoProgressViewModel.ProgressState.Loading(isLoading = true))
            progressSteps = helpersEnrollRepo.getCertificationProgress()

            // A null result from the repository falls through to Error, because the let branch
            // yields Unit and never null.
            progressSteps?.let { steps ->
                emit(
                    MideZoProgressViewModel.ProgressState.Success(
                        progressSteps = ProgressStepsUi(
                            steps = steps.steps,
                            progress = steps.progress,
                            currentProgress = calculateProgressPercentage(steps.progress),
                            isFinished = steps.action == null,
                            // The footer is shown only when there is no action at all
                            text = steps.action.let { action -> if (action != null) action.title else steps.footer },
                        ),
                    ),
                )
            } ?: emit(MideZoProgressViewModel.ProgressState.Error)
        }
    }

    override fun buttonContinueClicked() {
        // Counts the steps whose status is COMPLETE, for example 2 of 4, and sends that number
        // with the step event; nothing is sent if no steps were loaded.
        progressSteps?.steps?.count { it.status == StepStatus.COMPLETE }?.let { count ->
            analyticsManager.sendAnalyticsEvent(EventTypeHelperCertification.CertificationProgressStep(count))
        }
        // Finish is emitted only when both the action and its deep link are present; otherwise,
        // including before any load has succeeded, Error is emitted.
        progressSteps?.action?.deepLink?.let { deepLink ->
            emit(MideZoProgressViewModel.ProgressState.Finish(deepLink = deepLink))
        } ?: emit(MideZoProgressViewModel.ProgressState.Error)
    }

    private fun calculateProgressPercentage(progress: Progress): Int {
        // Float division avoids integer truncation: 3 of 4 gives 0.75 * 100 = 75, while 1 of 3
        // gives 33.33, which toInt truncates to 33.
        return (progress.completed.toFloat() / progress.total * 100).toInt()
    }

    /**
     * tryEmit does not suspend, so it can be called from the exception handler and from the
     * non-suspending click handler.
     */
    private fun emit(state: MideZoProgressViewModel.ProgressState) {
        _progressFlow.tryEmit(state)
    }
}
