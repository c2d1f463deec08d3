/*
 * Coroutine exception handler for the suggested-connections view model. It logs the failure under
 * the view model's tag and sends the exception to the view model's errors event. The kind selects
 * the log message.
 */
package app.social;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.CoroutineContext;

public final class ViewModelErrorHandler extends kotlin.coroutines.a_2 implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int kind;
    public final SuggestedConnectionsViewModel viewModel;

    public ViewModelErrorHandler(SuggestedConnectionsViewModel viewModel, int kind) {
        // Registers under CoroutineExceptionHandler.Key, so a coroutine launched with this context
        // uses it for uncaught failures.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(Throwable exception, CoroutineContext context) {
        switch (this.kind) {
            // Kinds 0 and 1 cover action work, such as ActionClickListener's kind 1 launch. Every
            // other kind, such as react's kind 2, is treated as a reaction failure.
            case 0:
            case 1: {
                SuggestedConnectionsViewModel viewModel = this.viewModel;
                viewModel.logger.error(viewModel.tag, "Failed to make action", exception);
                viewModel.errors.k(exception);
                return;
            }
            default: {
                SuggestedConnectionsViewModel viewModel = this.viewModel;
                viewModel.logger.error(viewModel.tag, "Failed to make reaction", exception);
                viewModel.errors.k(exception);
                return;
            }
        }
    }
}
