/*
 * Coroutine exception handler for the wellness profile view model; a launched coroutine uses it
 * for uncaught failures. Kind 0, used for the initial profile load, publishes the throwable as a
 * ProfileError survey state. Any other kind, used by getSurvey, logs the error under the view
 * model's tag and sets loading back to false.
 */
package app.survey2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.MutableStateFlow;
import logging.LogFacade;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SurveyErrorHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int kind;
    public final WellnessProfileViewModel viewModel;

    public SurveyErrorHandler(WellnessProfileViewModel wellnessProfileViewModel, int kind) {
        // Registering under the standard Key lets the coroutine context find this element as its
        // exception handler.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.kind = kind;
        this.viewModel = wellnessProfileViewModel;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:
                this.viewModel.surveyState.setValue(new ProfileError(th));
                return;
            default:
                LogFacade logFacade = this.viewModel.logger;
                String TAG = WellnessProfileViewModel.TAG;
                logFacade.error(TAG, "Error calling getSurvey()", th);
                MutableStateFlow<Boolean> mutableLiveState = this.viewModel.loading;
                mutableLiveState.getClass();
                mutableLiveState.setValue(Boolean.FALSE);
                return;
        }
    }
}
