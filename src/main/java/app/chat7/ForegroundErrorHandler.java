/*
 * Coroutine exception handler for StartupViewModel, registered under the standard
 * CoroutineExceptionHandler key and branching on a kind code. Kind 0 logs a foreground dialog
 * failure and then sends a second throwable naming the current popup type. Kind 1 logs a
 * push-notification report failure. Any other code logs only the throwable's text.
 */
package app.chat7;

import com.bralador.bralador.network.response.ClientPopupType;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import logging.LogFacade;

public final class ForegroundErrorHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int kind;
    public final StartupViewModel viewModel;

    public ForegroundErrorHandler(StartupViewModel startupViewModel, int kind) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = startupViewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:
                this.viewModel.logger.error(this.viewModel.tag, "Failed to handle foreground dialogs", th);
                // The second report wraps th.getCause() instead of th, so its stack holds only
                // that cause. The cause can be null.
                LogFacade logger = this.viewModel.logger;
                ClientPopupType popupType = this.viewModel.popUpDialogsManager.getPopupType();
                // String.valueOf turns a null popup type into the text "null" rather than
                // throwing.
                logger.logThrowable(new Throwable("Failed to handle client popup API type: " + String.valueOf(popupType), th.getCause()));
                return;
            case 1:
                this.viewModel.logger.error(this.viewModel.tag, "Failed to report push notification opened", th);
                return;
            default:
                // Only th.toString() is logged, without the throwable itself, so no stack trace
                // goes to the logger.
                this.viewModel.logger.error(this.viewModel.tag, th.toString());
                return;
        }
    }
}
