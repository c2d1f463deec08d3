/*
 * Turns a failed coroutine into an error log entry on the owning view model's logger, under that
 * model's tag. The kind given to the constructor picks the message. The logger, tag and post id
 * are read from the view model only when an exception arrives, so the model must set them before a
 * coroutine can fail.
 */
package app.ui.content;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

import logging.LogFacade;

import text.StringHelpers;

/**
 * A coroutine exception handler. Kind 0 logs failures to load the post, with its id; every other
 * kind logs marked-view failures.
 */
public final class ErrorHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int kind;
    public final ContentViewModel viewModel;

    public ErrorHandler(ContentViewModel contentViewModel, int kind) {
        // Passing the CoroutineExceptionHandler key lets the coroutine context find this element
        // as its exception handler.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = contentViewModel;
    }

    @Override
    public final void handleException(Throwable throwable, CoroutineContext coroutineContext) {
        switch (this.kind) {
            case 0:
                ContentViewModel contentViewModel = this.viewModel;
                LogFacade logFacade = contentViewModel.logger;
                String concatStrings = StringHelpers.concatStrings("Error when get post data for id = ", contentViewModel.postId);
                // The throwable is passed along with the message, so the entry carries the failure
                // itself.
                logFacade.error(contentViewModel.tag, concatStrings, throwable);
                return;
            // Every kind other than 0 lands here, not only kind 1.
            default:
                ContentViewModel contentViewModel2 = this.viewModel;
                contentViewModel2.logger.error(contentViewModel2.tag, "Error when call marked view", throwable);
                return;
        }
    }
}
