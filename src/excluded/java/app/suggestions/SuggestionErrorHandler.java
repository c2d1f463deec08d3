/*
 * Coroutine exception handler tied to one SuggestedConnectionsViewModel: each uncaught failure is
 * logged under the view model's tag and then passed to its errorEvents. Variants 0 and 1 log
 * "Failed to make action"; any other variant logs "Failed to make reaction".
 */
package app.suggestions;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class SuggestionErrorHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int variant;
    public final SuggestedConnectionsViewModel viewModel;

    public SuggestionErrorHandler(SuggestedConnectionsViewModel suggestedConnectionsViewModel, int i) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine machinery find this
        // element in the context and route uncaught exceptions to handleException.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.variant = i;
        this.viewModel = suggestedConnectionsViewModel;
    }

    @Override
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
        switch (this.variant) {
            case 0:
                this.viewModel.logger.error(this.viewModel.logTag, "Failed to make action", th);
                this.viewModel.errorEvents.k(th);
                return;
            case 1:
                this.viewModel.logger.error(this.viewModel.logTag, "Failed to make action", th);
                this.viewModel.errorEvents.k(th);
                return;
            default:
                this.viewModel.logger.error(this.viewModel.logTag, "Failed to make reaction", th);
                this.viewModel.errorEvents.k(th);
                return;
        }
    }
}
