/*
 * Acts as a coroutine exception handler for QuestionnaireViewModel and is registered in a
 * coroutine context under the CoroutineExceptionHandler key. The kind passed at construction
 * chooses the reaction. Kind 0 logs the failure, sets the screen state to CloseScreen and posts an
 * ErrorEvent. Any other kind only logs it. Both paths write to the view model's logger under its
 * tag.
 */
package app.questionnaire;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class QuestionnaireErrorHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler{
    public final int kind;
    public final QuestionnaireViewModel viewModel;
    public QuestionnaireErrorHandler(QuestionnaireViewModel viewModel, int kind) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = kind;
        switch (this.kind) {
            case 1:
                this.viewModel = viewModel;
                break;
            default:
                this.viewModel = viewModel;
                break;
        }
    }

    // kind 0 handles failures of posting the answers, any other kind failures of the viewed event
    public final void handleException(Throwable throwable, CoroutineContext context) {
        switch (this.kind) {
            case 0: {
                QuestionnaireViewModel viewModel0 = this.viewModel;
                viewModel0.logger.error(viewModel0.tag, "Error post Questionnaire answers, or getting Null (no dialog to show) in response", throwable);
                // The screen state is set to CloseScreen before the ErrorEvent is emitted.
                viewModel0.state.i(CloseScreen.instance);
                viewModel0.errorEvents.i(ErrorEvent.instance);
                break;
            }
            default:
                // QuestionnaireViewModel passes kind 1 when launching from its constructor, so a
                // failure there is only logged.
                QuestionnaireViewModel viewModel = this.viewModel;
                viewModel.logger.error(viewModel.tag, "Error send Questionnaire Viewed", throwable);
                break;
        }
    }
}
