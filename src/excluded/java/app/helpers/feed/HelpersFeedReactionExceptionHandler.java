/*
 * Coroutine exception handler for a failed reaction on one feed row. It logs the throwable with a
 * message that EventParams.buildMessage builds from the row position and a fixed prefix, then
 * posts the throwable to the view model's navigationEvents.
 */
package app.helpers.feed;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.events.EventParams;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class HelpersFeedReactionExceptionHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {

    public final HelpersFeedViewModelImpl viewModel;
    /**
     * The adapter position of the row, used only in the log message.
     */
    public final int position;

    public HelpersFeedReactionExceptionHandler(HelpersFeedViewModelImpl viewModel, int position) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final void handleException(Throwable throwable, CoroutineContext coroutineContext) {
        HelpersFeedViewModelImpl helpersFeedViewModelImpl = viewModel;
        helpersFeedViewModelImpl.userProvider.logError(helpersFeedViewModelImpl.tag, EventParams.buildMessage(position, "Failed to make reaction for position = "), throwable);
        helpersFeedViewModelImpl.navigationEvents.post(throwable);
    }
}
