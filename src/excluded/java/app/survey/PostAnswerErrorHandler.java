/*
 * Coroutine exception handler that records a failed survey-answer post through the view model's
 * config logger. It captures the answer id, selected options and free text at construction, so the
 * log line shows the exact request that failed alongside the exception. It only logs: there is no
 * retry and no change to view-model state.
 */
package app.survey;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

import java.util.List;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class PostAnswerErrorHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final Integer $answerId;
    public final String $freeText;
    public final List $selectedOptions;
    public final SurveyViewModel this$0;

    public PostAnswerErrorHandler(SurveyViewModel surveyViewModel, Integer answerId, List selectedOptions, String freeText) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine machinery find this
        // element in a context and route uncaught failures to handleException.
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.this$0 = surveyViewModel;
        this.$answerId = answerId;
        this.$selectedOptions = selectedOptions;
        this.$freeText = freeText;
    }

    @Override
    public final void handleException(Throwable th, CoroutineContext context) {
        SurveyViewModel surveyViewModel = this.this$0;
        surveyViewModel.config.log(
                com.bumptech.glide.c_2.s(surveyViewModel),
                "Failed to post survey answer, "
                        + this.$answerId
                        + ", "
                        + this.$selectedOptions
                        + ", "
                        + this.$freeText
                        + " : "
                        + th);
    }
}
