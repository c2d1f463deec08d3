/*
 * Consumes values from the goals onboarding flows for MyGoalsOnBoardingFragment, with kind
 * choosing the role. Kind 0 renders each GoalsState: a load result either fills the goals list or
 * raises an error toast, save states toggle the button loader, and a finished save either opens an
 * evaluation survey or starts the final step activity and finishes the current one. Any other kind
 * receives an OnBoardingDto and stores it on the fragment's GoalsViewModel. Every call returns
 * Unit, so emission never suspends here.
 */
package app.goals2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u0_2;

import app.binding.MyGoalsOnBoardingBinding;

import app.deeplink.BaseParcelable;
import app.deeplink.MainScreen;

import app.dto.challenge.OnBoardingDto;

import app.goals3.GoalsData;

import app.support.AppUtils;

import app.events2.AppHelpers;

import app.ui.journey.GoalsAdapter;

import com.bralador.bralador.R;
import com.bralador.bralador.network.response.LandeNia;
import com.bralador.bralador.network.response.TypeformScreenData;
import com.bralador.bralador.network.response.WebSurvey;
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.goals.MyGoalsOnBoardingFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import parcel2.SourceType;

import survey.WebSurveyDisplayData;
import survey.model.EvaluationSurveyDto;

public final class GoalsStateCollector implements as.k {
    public final int kind;
    public final MyGoalsOnBoardingFragment fragment;

    public GoalsStateCollector(MyGoalsOnBoardingFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        int kind = this.kind;
        MyGoalsOnBoardingFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    GoalsState state = (GoalsState) value;
                    // A load failure still reveals the content and drops the loader before showing
                    // the long toast (duration 1 is LENGTH_LONG), so the loader does not stay on
                    // screen after the failure.
                    if (state instanceof GoalsError) {
                        MyGoalsOnBoardingFragment.showContent(fragment);
                        fragment.hideLoader();
                        String message = fragment.getResources().getString(R.string.something_went_wrong);
                        Toast.makeText(fragment.getContext(), message, 1).show();
                    } else if (state instanceof GoalsSuccess) {
                        MyGoalsOnBoardingFragment.showContent(fragment);
                        GoalsData goalsData = ((GoalsSuccess) state).data;
                        MyGoalsOnBoardingBinding binding = fragment.binding;
                        // The RecyclerView's adapter is cast to GoalsAdapter; any other adapter
                        // type makes this throw ClassCastException.
                        u0_2 adapter = ((RecyclerView) binding.recyclerView).getAdapter();
                        GoalsAdapter goalsAdapter = (GoalsAdapter) adapter;
                        List goals = goalsData.goals;
                        // The goals are copied into a fresh ArrayList and the whole list is
                        // redrawn with notifyDataSetChanged, so later changes to the GoalsData
                        // list do not reach the adapter.
                        goalsAdapter.goals = new ArrayList<>(goals);
                        goalsAdapter.notifyDataSetChanged();
                        fragment.hideLoader();
                    } else if (state instanceof GoalsSaveLoading) {
                        // Saving only switches the button into its loading look; the list and the
                        // loader are left as they are.
                        MyGoalsOnBoardingFragment.setButtonLoading(fragment, true);
                    } else if (state instanceof GoalsSaveSuccess) {
                        MyGoalsOnBoardingFragment.setButtonLoading(fragment, false);
                        GoalsSaveSuccess saveSuccess = (GoalsSaveSuccess) state;
                        BaseParcelable deepLink = saveSuccess.deepLink;
                        EvaluationSurveyDto evaluationSurvey;
                        // The survey route needs both the isHasSurvey flag and a non-null survey;
                        // if either is missing, the flow goes straight to the final step, as for
                        // an abnormal exit.
                        if (saveSuccess.isHasSurvey && (evaluationSurvey = saveSuccess.survey) != null) {
                            if (evaluationSurvey.type == SourceType.WEB) {
                                WebSurvey webSurvey = evaluationSurvey.webSurvey;
                                String surveyId;
                                // A missing web survey or survey id becomes an empty id; in that
                                // case url and title stay null and isDismissible is false.
                                if (webSurvey == null || (surveyId = webSurvey.getSurveyId()) == null) {
                                    surveyId = "";
                                }
                                String url = webSurvey != null ? webSurvey.getUrl() : null;
                                boolean isDismissible = webSurvey != null && webSurvey.isDismissible();
                                String title = webSurvey != null ? webSurvey.getTitle() : null;
                                Pair[] pairs = new Pair[1];
                                LandeNia landeNia = evaluationSurvey.landeNia;
                                TypeformScreenData typeformScreenData = saveSuccess.typeformScreenData;
                                // The display data bundles the survey fields with the save's deep
                                // link, the survey's LandeNia and the typeform screen data.
                                WebSurveyDisplayData displayData = new WebSurveyDisplayData(surveyId, url, true, isDismissible, title, deepLink, landeNia, typeformScreenData);
                                pairs[0] = new Pair<>("ARG_WEB_SURVEY_DISPLAY_DATA", displayData);
                                // The display data travels under ARG_WEB_SURVEY_DISPLAY_DATA in a
                                // bundle built by ec.e_2.d and is passed with the
                                // webEvaluationSurveyFragment destination to ec.e_2.h(fragment).c.
                                Bundle bundle = ec.e_2.d(pairs);
                                ec.e_2.h(fragment).c(R.id.webEvaluationSurveyFragment, bundle, null);
                            } else {
                                // Every survey type other than WEB takes this route:
                                // AppHelpers.buildSurveyBundle packs the survey and typeform data,
                                // and the bundle goes to the survey_nav_graph destination.
                                Bundle bundle = AppHelpers.buildSurveyBundle(true, saveSuccess.typeformScreenData, evaluationSurvey);
                                ec.e_2.h(fragment).c(R.id.survey_nav_graph, bundle, null);
                            }
                        } else {
                            Context context = fragment.getContext();
                            // A detached fragment has no context, so the final step is not
                            // started, yet the activity is still finished if one is present.
                            if (context != null) {
                                fragment.startActivity(AppUtils.createFinalStepIntent(context, deepLink, true));
                            }
                            Activity activity = fragment.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    } else if (state instanceof GoalsAbnormalExit) {
                        // An abnormal exit takes the same final-step route as a save without a
                        // survey, but leaves the save button state untouched.
                        MainScreen deepLink = ((GoalsAbnormalExit) state).deepLink;
                        Context context = fragment.getContext();
                        if (context != null) {
                            fragment.startActivity(AppUtils.createFinalStepIntent(context, deepLink, true));
                        }
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    } else if (state instanceof GoalsSaveError) {
                        // A failed save only resets the button and shows the long error toast; the
                        // goals list stays on screen.
                        MyGoalsOnBoardingFragment.setButtonLoading(fragment, false);
                        String message = fragment.getResources().getString(R.string.something_went_wrong);
                        Toast.makeText(fragment.getContext(), message, 1).show();
                    }
                    // GoalsIdle and any other state match no branch and change nothing.
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The DTO is cast from the flow value and stored on the view model without
                    // touching the UI; getGoalsViewModel's result must be a GoalsViewModel.
                    OnBoardingDto onBoardingDto = (OnBoardingDto) value;
                    GoalsViewModel viewModel = (GoalsViewModel) fragment.getGoalsViewModel();
                    viewModel.goalsData = onBoardingDto;
                    return Unit.INSTANCE;
                }
        }
    }
}
