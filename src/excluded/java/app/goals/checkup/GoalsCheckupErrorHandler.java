/*
 * Coroutine exception handler for GoalsCheckupViewModelImpl. Mode 1 guards the tracker load
 * started in the view model's constructor and only logs. Mode 0 guards the task started by
 * selectOption; it logs and also resets the tracker and outcome states to Idle.
 */
package app.goals.checkup;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;
import logging.LogFacade;
import util.EventParams;

public final class GoalsCheckupErrorHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    // 0: achieved-state update failed; otherwise: tracker retrieval failed
    public final int mode;
    public final GoalsCheckupViewModelImpl viewModel;

    public GoalsCheckupErrorHandler(GoalsCheckupViewModelImpl goalsCheckupViewModelImpl, int i) {
        // The Key registration makes the coroutine machinery use this element when a launched task
        // fails.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.mode = i;
        this.viewModel = goalsCheckupViewModelImpl;
    }

    @Override
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
        switch (this.mode) {
            case 0:
                GoalsCheckupViewModelImpl goalsCheckupViewModelImpl = this.viewModel;
                LogFacade logFacade = goalsCheckupViewModelImpl.logger;
                String str = goalsCheckupViewModelImpl.tag;
                logFacade.error(str, EventParams.formatError("Error while update goal's achieved state: ", th));
                // Returning both states to Idle clears any Loading value left by the failed
                // update. LiveData.setValue must be called on the main thread.
                goalsCheckupViewModelImpl.trackerLiveData.setValue(CheckupDataState.Idle);
                goalsCheckupViewModelImpl.outcomeLiveData.setValue(CheckupDataState.Idle);
                return;
            default:
                GoalsCheckupViewModelImpl goalsCheckupViewModelImpl2 = this.viewModel;
                LogFacade logFacade2 = goalsCheckupViewModelImpl2.logger;
                String str2 = goalsCheckupViewModelImpl2.tag;
                // A failed tracker load is only logged; trackerLiveData keeps whatever value it
                // held.
                logFacade2.error(str2, "Failed to retrieve Goals Checkup Tracker", th);
                return;
        }
    }
}
