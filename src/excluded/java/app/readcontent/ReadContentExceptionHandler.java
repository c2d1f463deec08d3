/*
 * Coroutine exception handler that sends read content errors to ReadContentViewModel, and its type
 * picks what happens. Types 0 and 1 both log "Failed to make action" and push the exception into
 * the view model's effects through k. Any other type only logs a failure to init the view model,
 * so it emits no effect.
 */
package app.readcontent;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import xr.a0_2;
import xr.z_2;

public final class ReadContentExceptionHandler extends AbstractCoroutineContextElement implements a0_2 {
    public final int type;
    public final ReadContentViewModel viewModel;

    public ReadContentExceptionHandler(ReadContentViewModel viewModel, int type) {
        // z_2.a is the context key this element is stored under in a coroutine context.
        super(z_2.a);
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void B(Throwable exception, CoroutineContext context) {
        switch (type) {
            case 0:
                {
                    ReadContentViewModel viewModel = this.viewModel;
                    viewModel.logger.error(viewModel.tag, "Failed to make action", exception);
                    viewModel.effects.k(exception);
                    return;
                }
            case 1:
                {
                    ReadContentViewModel viewModel = this.viewModel;
                    viewModel.logger.error(viewModel.tag, "Failed to make action", exception);
                    viewModel.effects.k(exception);
                    return;
                }
            default:
                {
                    // The init failure is logged but not passed to effects, so nothing on screen
                    // reacts to it.
                    ReadContentViewModel viewModel = this.viewModel;
                    viewModel.logger.error(viewModel.tag, "Failed to init ReadContentViewModel", exception);
                    return;
                }
        }
    }
}
