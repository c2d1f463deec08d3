/*
 * Reacts to a failed coroutine of a ProfileViewModel, and variant 0, variant 1 or any other value
 * picks one of three fixed log prefixes. Each case logs that prefix formatted with the view
 * model's tag and the throwable, then hands the shared ErrorResult.INSTANCE to resultEvent.
 * Because every case hands over that same value, it alone does not tell the cases apart.
 */
package app.chat7;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;
import diagnostics.ErrorMessages;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import results.ErrorResult;

public final class ProfileExceptionHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int variant;
    public final ProfileViewModel viewModel;

    public ProfileExceptionHandler(ProfileViewModel profileViewModel, int variant) {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
        // element as its exception handler.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.variant = variant;
        this.viewModel = profileViewModel;
    }

    @Override
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
        switch (this.variant) {
            case 0:
                this.viewModel.logger.error(this.viewModel.tag, ErrorMessages.formatWithTag(this.viewModel.tag, "Update answers request: got error ", th));
                this.viewModel.resultEvent.k(ErrorResult.INSTANCE);
                return;
            case 1:
                this.viewModel.logger.error(this.viewModel.tag, ErrorMessages.formatWithTag(this.viewModel.tag, "Save my Bio request: got error ", th));
                this.viewModel.resultEvent.k(ErrorResult.INSTANCE);
                return;
            // Any variant other than 0 or 1, negative values included, lands here.
            default:
                this.viewModel.logger.error(this.viewModel.tag, ErrorMessages.formatWithTag(this.viewModel.tag, "Error while saving about me Helping intro: ", th));
                this.viewModel.resultEvent.k(ErrorResult.INSTANCE);
                return;
        }
    }
}
