/*
 * Collects values from two flows for a BaseSurveyFragment and turns each one into UI work, with
 * the selector chosen at construction deciding which flow it serves. Selector 0 reads SurveyEffect
 * values and navigates between question screens, finishes the survey, schedules a post-survey
 * popup or opens the typeform web screen. Any other selector reads SurveyUiEvent values and drives
 * the progress indicator and the next-button state. A handled value completes with Unit, while an
 * unrecognised subtype is reported through ErrorReporter and returns null instead.
 */
package app.survey;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bralador.bralador.R;
import com.bralador.bralador.network.response.AppQuestionnaireResponse;
import com.bralador.bralador.ui.aggregated_architecture.survey.questions.BaseSurveyFragment;
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenActivity;

import kotlin.coroutines.Continuation;

import coroutines.CoroutineLauncher;

import app.chat2.PopUpDialogsManager;

import errors.ErrorReporter;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlin.Lazy;

import listeners.ProgressListener;

import app.navigation.WebScreenDisplayData;

import app.util2.AppUtils;

import wiring.TimerHolder;

public final class SurveyStepCollector implements FlowCollector {
    public final int i$r8$classId;
    public final BaseSurveyFragment f$0;

    /**
     * Runs to completion without suspending, and the continuation argument is never consulted.
     */
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        int i = this.i$r8$classId;
        BaseSurveyFragment baseSurveyFragment = this.f$0;
        switch (i) {
            case 0:
                // This cast is unchecked, so a value that is not a SurveyEffect throws
                // ClassCastException here instead of reaching the error report.
                SurveyEffect surveyEffect = (SurveyEffect) value;
                if (surveyEffect instanceof RestrictedInputStep) {
                    BaseSurveyFragment.navigateToStep(baseSurveyFragment, R.id.questionTypeRestrictedInputFragment);
                } else if (surveyEffect instanceof FreeInputStep) {
                    BaseSurveyFragment.navigateToStep(baseSurveyFragment, R.id.questionTypeFreeInputFragment);
                } else if (surveyEffect instanceof ExitStep) {
                    // The keyboard is hidden on the exit, selection, post-survey and final steps,
                    // but not on the restricted-input, free-input, animation or typeform steps.
                    AppUtils.hideKeyboard(baseSurveyFragment);
                    ExitStep exitStep = (ExitStep) surveyEffect;
                    // The deep link and onboarding flag pass unchanged to finishSurvey, the same
                    // route AnimationStep takes further down.
                    baseSurveyFragment.finishSurvey(exitStep.deepLink, exitStep.isFromOnBoarding);
                } else if (surveyEffect instanceof SelectionStep) {
                    AppUtils.hideKeyboard(baseSurveyFragment);
                    BaseSurveyFragment.navigateToStep(baseSurveyFragment, R.id.questionTypeSelectionFragment);
                } else if (!(surveyEffect instanceof IgnoredStep)) {
                    if (surveyEffect instanceof ShowPostSurvey) {
                        AppUtils.hideKeyboard(baseSurveyFragment);
                        AppQuestionnaireResponse appQuestionnaireResponse =
                                ((ShowPostSurvey) surveyEffect).postSurveyData;
                        // Reading thirdLazy here initialises the dialogs manager even when the
                        // post-survey data below turns out to be null.
                        PopUpDialogsManager popUpDialogsManager =
                                (PopUpDialogsManager) ((kotlin.Lazy) baseSurveyFragment.thirdLazy).getValue();
                        // With null post-survey data no popup is scheduled, but the activity is
                        // still finished below.
                        if (appQuestionnaireResponse != null) {
                            // The TimerHolder block gets 300L, the manager and the response, and
                            // runs in the manager's coroutineScope, not a scope owned by the
                            // fragment, while the activity is finished right afterwards.
                            CoroutineLauncher.launch(
                                    popUpDialogsManager.coroutineScope,
                                    null,
                                    null,
                                    new TimerHolder(
                                            300L,
                                            popUpDialogsManager,
                                            appQuestionnaireResponse,
                                            null),
                                    3);
                        }
                        // getActivity returns null once the fragment is detached, and in that case
                        // nothing is finished.
                        Activity activity = baseSurveyFragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    } else if (surveyEffect instanceof FinalStep) {
                        AppUtils.hideKeyboard(baseSurveyFragment);
                        BaseSurveyFragment.navigateToStep(baseSurveyFragment, R.id.surveyFinalStepFragment);
                    } else if (surveyEffect instanceof AnimationStep) {
                        // Finishes the survey like ExitStep but keeps the keyboard as it is, and
                        // its deep link is a general BaseParcelable instead of a MainScreen.
                        AnimationStep animationStep = (AnimationStep) surveyEffect;
                        baseSurveyFragment.finishSurvey(
                                animationStep.deepLink, animationStep.isFromOnBoarding);
                    } else if (surveyEffect instanceof TypeformStep) {
                        TypeformStep typeformStep = (TypeformStep) surveyEffect;
                        Context context = baseSurveyFragment.getContext();
                        // Without a context the typeform step is dropped, with no navigation and
                        // no error report.
                        if (context != null) {
                            int screenType = WebScreenActivity.SCREEN_TYPE;
                            WebScreenDisplayData displayData =
                                    new WebScreenDisplayData(
                                            typeformStep.typeformScreen,
                                            typeformStep.isFromOnBoarding,
                                            false);
                            Intent intent = new Intent(context, WebScreenActivity.class);
                            // WebScreenActivity must read back this same key, and putExtra only
                            // accepts displayData because WebScreenDisplayData matches one of its
                            // Parcelable or Serializable overloads.
                            intent.putExtra("ARG_TYPEFORM_SCREEN_DISPLAY_DATA", displayData);
                            baseSurveyFragment.startActivity(intent);
                        }
                    } else {
                        // Any SurveyEffect subtype not matched above ends here and yields null
                        // instead of Unit.
                        ErrorReporter.report();
                        return null;
                    }
                }
                return Unit.INSTANCE;

            default:
                // The same unchecked cast applies, so this mode requires SurveyUiEvent values.
                SurveyUiEvent surveyUiEvent = (SurveyUiEvent) value;
                if (surveyUiEvent instanceof BlockedLoadingState) {
                    // An existing listener3 is cancelled with a null cause, and showProgress then
                    // runs whether or not one was present.
                    ProgressListener progressListener = baseSurveyFragment.listener3;
                    if (progressListener != null) {
                        progressListener.cancel(null);
                    }
                    baseSurveyFragment.showProgress();
                } else {
                    if (surveyUiEvent instanceof LoadingVisibilityState) {
                        // The flag goes straight through, so LoadingVisibilityState(true) calls
                        // setNextEnabled(true) and false calls setNextEnabled(false).
                        baseSurveyFragment.setNextEnabled(
                                ((LoadingVisibilityState) surveyUiEvent).isLoading);
                    } else if (!(surveyUiEvent instanceof NoOpState)) {
                        ErrorReporter.report();
                        return null;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }

    public SurveyStepCollector(BaseSurveyFragment baseSurveyFragment, int i) {
        this.i$r8$classId = i;
        this.f$0 = baseSurveyFragment;
    }
}
