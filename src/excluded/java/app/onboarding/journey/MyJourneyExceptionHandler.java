/*
 * Acts as the exception-handler element of a coroutine context. The constructor registers it under
 * CoroutineExceptionHandler.Key, so a launched coroutine that fails without catching its error
 * reaches handleException, which wraps the throwable for the view model's state flow.
 */
package app.onboarding.journey;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Both kinds behave identically. Any coroutine failure becomes an ErrorState posted to the view
 * model, which the fragment shows as the error toast.
 */
public final class MyJourneyExceptionHandler extends kotlin.coroutines.a_2 implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int kind;
    public final MyJourneyViewModel viewModel;

    public MyJourneyExceptionHandler(MyJourneyViewModel viewModel, int kind) {
        // Registering under this key is what lets the coroutine machinery find the handler in the
        // context when a failure goes uncaught.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(Throwable e, CoroutineContext context) {
        switch (kind) {
            case 0:
                {
                    ErrorState error = new ErrorState(e);
                    viewModel.postState(error);
                    return;
                }
            default:
                {
                    ErrorState error = new ErrorState(e);
                    viewModel.postState(error);
                    return;
                }
        }
    }
}
