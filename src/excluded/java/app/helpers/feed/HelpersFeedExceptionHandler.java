/*
 * Coroutine exception handler for HelpersFeedViewModelImpl, where kind selects the response. Kind
 * 0 only logs a failure to get the helpers feed. Any other kind logs an action failure and also
 * posts the throwable to the view model's navigationEvents.
 */
package app.helpers.feed;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class HelpersFeedExceptionHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {

    /**
     * Only 0 is matched explicitly, so 1 or any other value takes the default branch.
     */
    public final int kind;
    public final HelpersFeedViewModelImpl viewModel;

    public HelpersFeedExceptionHandler(HelpersFeedViewModelImpl viewModel, int kind) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(Throwable throwable, CoroutineContext coroutineContext) {
        switch (kind) {
            case 0:
                HelpersFeedViewModelImpl helpersFeedViewModelImpl = viewModel;
                helpersFeedViewModelImpl.userProvider.logError(helpersFeedViewModelImpl.tag, "Failed to get helpers feed", throwable);
                return;
            default:
                HelpersFeedViewModelImpl helpersFeedViewModelImpl2 = viewModel;
                helpersFeedViewModelImpl2.userProvider.logError(helpersFeedViewModelImpl2.tag, "Failed to make action", throwable);
                helpersFeedViewModelImpl2.navigationEvents.post(throwable);
                return;
        }
    }
}
