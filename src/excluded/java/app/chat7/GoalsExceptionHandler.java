/*
 * Reacts to a failed coroutine of a GoalsViewModel, and the variant field picks the reaction.
 * Variant 0 hands StopEvent to hasGoals and then hands a GeneralError holding the failure's
 * localized message to events. Any other variant logs under the view model's class name and hands
 * FinishState(false) to finishEvent. GoalsViewModel passes 1 when it launches its startup task, so
 * failures of that task take the second path.
 */
package app.chat7;

import java.util.Objects;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class GoalsExceptionHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int variant;
    public final GoalsViewModel viewModel;

    public GoalsExceptionHandler(GoalsViewModel goalsViewModel, int variant) {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
        // element as its exception handler.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.variant = variant;
        this.viewModel = goalsViewModel;
    }

    @Override
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
        switch (this.variant) {
            case 0:
                this.viewModel.hasGoals.k(LoadEvents.StopEvent);
                // When the exception has no localized message, an empty text is posted.
                this.viewModel.events.k(new GeneralError(Objects.toString(th.getLocalizedMessage(), "")));
                return;
            default:
                this.viewModel.logger.error(GoalsViewModel.class.getSimpleName(), "Error init Goals data");
                this.viewModel.finishEvent.k(new FinishState(false));
                return;
        }
    }
}
