/*
 * Reports coroutine failures from the goal-deletion launches back to
 * GoalEditConfirmationViewModelImpl. Kind 0 and every other kind run the same three steps: log
 * "Failed to delete Goal info" with the exception under the view model's logTag, hand the
 * localized message to deleteEvent, and hand resultData an ErrorResult wrapping a ThrowableState.
 */
package goal;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import app.chat7.ErrorResult;
import app.chat7.ThrowableState;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GoalEditExceptionHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int kind;
    public final GoalEditConfirmationViewModelImpl viewModel;

    public GoalEditExceptionHandler(final GoalEditConfirmationViewModelImpl viewModel, final int n) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine context find
        // this element when a launched coroutine throws an uncaught exception.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = n;
        // Both branches store the same view model; kind alone decides the branch later.
        switch(n) {
            case 1: {
                this.viewModel = viewModel;
                break;
            }
            default: {
                this.viewModel = viewModel;
                break;
            }
        }
    }

    @Override
    public final void handleException(final Throwable exception, final CoroutineContext context) {
        switch (this.kind) {
            case 0: {
                final GoalEditConfirmationViewModelImpl viewModel = this.viewModel;
                viewModel.logger.error(viewModel.logTag, "Failed to delete Goal info", exception);
                // getLocalizedMessage() returns null when the exception has no message, so
                // deleteEvent may receive null.
                viewModel.deleteEvent.k(exception.getLocalizedMessage());
                viewModel.resultData.k(new ErrorResult(new ThrowableState(exception)));
                return;
            }
            default: {
                final GoalEditConfirmationViewModelImpl viewModel = this.viewModel;
                viewModel.logger.error(viewModel.logTag, "Failed to delete Goal info", exception);
                viewModel.deleteEvent.k(exception.getLocalizedMessage());
                viewModel.resultData.k(new ErrorResult(new ThrowableState(exception)));
                return;
            }
        }
    }
}
