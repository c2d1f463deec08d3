/*
 * Handles uncaught exceptions for AddGoalViewModelImpl coroutines by logging through the view
 * model's logger and tag. Kind 0 logs at debug level as "Error getting goals " joined with the
 * throwable; any other kind logs at error level with the throwable attached.
 */
package app.goals.add;

import events.EventParams;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {

    public final AddGoalViewModelImpl viewModel;
    public final int kind;

    public CoroutineErrorHandler(AddGoalViewModelImpl viewModel, int id) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine context find this
        // element as its exception handler.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = id;
        this.viewModel = viewModel;
    }

    /**
     * Handles exception caught.
     */
    @Override
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {

        // AddGoalViewModelImpl constructs this with 1, which lands in the default branch.
        switch (kind) {
            case 0:
                AddGoalViewModelImpl addGoalViewModelImpl = this.viewModel;
                addGoalViewModelImpl.logger.debug(addGoalViewModelImpl.tag, EventParams.concat("Error getting goals ", th));
                break;
            default:
                AddGoalViewModelImpl addGoalViewModelImpl2 = this.viewModel;
                addGoalViewModelImpl2.logger.error(addGoalViewModelImpl2.tag, "Failed to retrieve communities", th);
                break;
        }
    }
}
