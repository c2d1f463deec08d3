/*
 * Coroutine exception handler for the goal checkup view model that only logs failures and leaves
 * all state unchanged. The mode chooses the message: a fixed text plus the throwable for feed
 * loading, or a message built by EventParams for the achieved state update.
 */
package app.goals.checkup;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;
import logging.LogFacade;
import util.EventParams;

public final class GoalCheckupFeedErrorHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    // 0: feed loading failed; otherwise: achieved-state update failed
    public final int mode;
    public final GoalCheckupViewModel viewModel;

    public GoalCheckupFeedErrorHandler(GoalCheckupViewModel goalCheckupViewModel, int i) {
        // Registering under CoroutineExceptionHandler.Key is what lets a coroutine context find
        // this element as its exception handler.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.mode = i;
        this.viewModel = goalCheckupViewModel;
    }

    @Override
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
        switch (this.mode) {
            case 0:
                GoalCheckupViewModel goalCheckupViewModel = this.viewModel;
                LogFacade logFacade = goalCheckupViewModel.resources;
                String str = goalCheckupViewModel.tag;
                // The throwable goes to the logger as a separate argument.
                logFacade.error(str, "Failed to get social or content feed", th);
                return;
            default:
                GoalCheckupViewModel goalCheckupViewModel2 = this.viewModel;
                LogFacade logFacade2 = goalCheckupViewModel2.resources;
                String str2 = goalCheckupViewModel2.tag;
                // Here the throwable is folded into the message text through
                // EventParams.formatMessage, not passed as its own argument.
                logFacade2.error(str2, EventParams.formatMessage(str2, "Error while update goal's achieved state: ", th));
                return;
        }
    }
}
