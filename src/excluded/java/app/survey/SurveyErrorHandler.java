/*
 * Coroutine exception handler with two behaviours chosen by a selector fixed at construction, both
 * logging under SurveyViewModel's simple class name through the view model's config. Selector 0
 * handles a failed deep-link lookup on exit and falls back to a fixed destination. Any other value
 * handles a failed answer post and reloads the survey with fetchSurvey.
 */
package app.survey;

import com.bralador.bralador.activities.MainNavActivity;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

import app.deeplink.MainScreen;

import helpers.EventParams;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class SurveyErrorHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {
    public final int i$r8$classId;
    public final SurveyViewModel this$0;

    @Override
    public final void handleException(Throwable th, CoroutineContext coroutineContext) {
        switch (this.i$r8$classId) {
            case 0:
                SurveyViewModel surveyViewModel = this.this$0;
                surveyViewModel.config.log(SurveyViewModel.class.getSimpleName(), EventParams.concat("exit: Failed to get deep link: ", th));
                // A MainScreen for the HOME tab is handed to handleTypeformResult, so the exit
                // flow still gets a destination even though the lookup failed.
                SurveyViewModel.handleTypeformResult(surveyViewModel, new MainScreen(MainNavActivity.MainTab.HOME));
                return;
            default:
                SurveyViewModel surveyViewModel2 = this.this$0;
                surveyViewModel2.config.log(SurveyViewModel.class.getSimpleName(), EventParams.concat("onSelectionOptionSaved: Failed to post survey answer: ", th));
                surveyViewModel2.fetchSurvey();
                return;
        }
    }

    public SurveyErrorHandler(SurveyViewModel surveyViewModel, int i) {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
        this.i$r8$classId = i;
        this.this$0 = surveyViewModel;
    }
}
