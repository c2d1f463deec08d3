/*
 * Turns a throwable reported to this coroutine context element into an ErrorState and hands it to
 * the chat session view model through updateState, so a coroutine failure shows up as screen
 * state. The type code changes nothing: every branch of the constructor and of B does the same.
 */
package app.mentor.session;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import xr.a0_2;

import xr.z_2;

/**
 * Handler for uncaught coroutine exceptions.
 */
public final class ExceptionHandlerElement extends AbstractCoroutineContextElement implements a0_2 {

    public final int type;
    public final ChatSessionViewModel viewModel;

    public ExceptionHandlerElement(final ChatSessionViewModel viewModel, final int type) {
        // z_2.a is given to AbstractCoroutineContextElement as this element's key.
        super(z_2.a);
        this.type = type;
        switch (type) {
            case 1: this.viewModel = viewModel; break;
            case 2: this.viewModel = viewModel; break;
            default: this.viewModel = viewModel; break;
        }
    }

    @Override
    public void B(final Throwable e, final CoroutineContext context) {
        switch (type) {
            case 0:
                // Each failure gets a fresh ErrorState wrapping the throwable, and the context
                // argument plays no part in it.
                ErrorState state = new ErrorState(e);
                viewModel.updateState(state);
                break;
            case 1:
                state = new ErrorState(e);
                viewModel.updateState(state);
                break;
            default:
                state = new ErrorState(e);
                viewModel.updateState(state);
                break;
        }
    }
}
