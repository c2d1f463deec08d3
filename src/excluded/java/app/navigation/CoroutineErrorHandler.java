/*
 * Coroutine exception handler for the web screen view model. It logs uncaught coroutine failures
 * through the view model's logger and log tag, and the variant chosen at construction picks which
 * message is logged.
 */
package app.navigation;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import app.coroutines.CoroutineDispatchers;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.events.EventParams;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int variant;
    public final WebScreenViewModel viewModel;

    public CoroutineErrorHandler(WebScreenViewModel webScreenViewModel, int variant) {
        // Registering under CoroutineExceptionHandler.Key lets coroutine contexts find this
        // element when they look up their exception handler.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.variant = variant;
        this.viewModel = webScreenViewModel;
    }

    @Override
    public final void handleException(Throwable th2, CoroutineContext context) {
        // Variant 0 logs a fixed message with the throwable attached. Any other variant logs a
        // message that EventParams.buildMessage builds from the tag, the text and the throwable.
        switch (this.variant) {
            case 0:
                this.viewModel.logger.error(this.viewModel.logTag, "error when call getRecommendationsBar", th2);
                return;
            default:
                this.viewModel.logger.error(this.viewModel.logTag, EventParams.buildMessage(this.viewModel.logTag, "error on pusher ", th2));
                return;
        }
    }
}
