/*
 * Handles an uncaught coroutine exception for OtherProfileViewModel and is registered under
 * CoroutineExceptionHandler.Key. Kind 0 logs it at debug level, kind 1 logs it at error level, and
 * any other kind logs it and emits an ErrorAction on the view model's eventChannel.
 */
package app.profile;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import logging.LogFacade;

public final class ErrorHandlerCoroutine extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {

    public final OtherProfileViewModel viewModel;
    public final int kind;

    @Override
    public final void handleException(final CoroutineContext coroutineContext, final Throwable exc) {
        switch (kind) {
            case 0:

                LogFacade logger = viewModel.logger;
                final String tag = viewModel.tag;
                logger.debug(tag, "An error occurred : " + exc);
                break;
            case 1:

                logger = viewModel.logger;
                final String str = viewModel.tag;
                logger.error(str, "An error occured: " + exc);
                break;
            default:

                viewModel.logger.error(viewModel.tag, exc.toString());
                final ErrorAction error = new ErrorAction(exc);
                // tryEmit does not suspend. With one replay slot and no extra buffer, it returns
                // false and drops the event while a subscriber has not yet taken the buffered one,
                // and the result is ignored here.
                viewModel.eventChannel.tryEmit(error);
                break;
        }
    }

    public ErrorHandlerCoroutine(OtherProfileViewModel otherProfileViewModel, int kind) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = kind;
        viewModel = otherProfileViewModel;
    }
}
