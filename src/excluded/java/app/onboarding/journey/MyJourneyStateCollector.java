/*
 * Bridges MyJourneyViewModel's flows to MyJourneyFragment's views and navigation. State updates
 * reach the list through the CalvaTorAdapter held by the binding's RecyclerView, replacing its
 * rows on SuccessState and appending rows on ChallengeLoadMoreSuccess. Onboarding data is stored
 * on the view model. When it names a challenge, it starts a coroutine whose failures come back
 * through the state flow as ErrorState, which the kind 0 branch turns into a toast. Navigation
 * events either open a nav destination with an argument bundle or start the final animation
 * activity.
 */
package app.onboarding.journey;

import kotlinx.coroutines.flow.FlowCollector;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u0_2;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.aggregated_architecture.onboarding.FinalStepAnimationActivity;
import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge.MyJourneyFragment;

import coroutine.ContinuationHandle;

import app.coroutines.CoroutineBlock;
import app.events2.AppHelpers;
import app.handlers.ListItemBinding;
import app.util.AppUtils;
import app.ui.journey.CalvaTorAdapter;
import app.goals3.GoalsData;
import app.dto.challenge.OnBoardingDto;
import app.deeplink.BaseParcelable;
import survey.WebSurveyDisplayData;
import actions.ActionButton;
import coroutines.CoroutineLauncher;
import errors.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Collects three flows for MyJourneyFragment, selected by kind: experience state, onboarding data
 * and navigation events. emit returns Unit in every case except an unrecognized navigation event,
 * which returns null.
 */
public final class MyJourneyStateCollector implements FlowCollector {
    /**
     * Fixed at construction: 0 and 1 select their own branches, and any other value falls to the
     * navigation branch.
     */
    public final int kind;
    public final MyJourneyFragment fragment;

    public MyJourneyStateCollector(MyJourneyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, ContinuationHandle continuation) {
        int kind = this.kind;
        MyJourneyFragment journeyFragment = fragment;
        switch (kind) {
            case 0:
                {
                    // kind 0 renders an ExperienceState. Loading and Success always toggle the
                    // loading state and the loader together.
                    ExperienceState state = (ExperienceState) value;
                    // The checks run in order and at most one matches; a state that fits none of
                    // them returns Unit with no UI change.
                    if (state instanceof LoadingState) {
                        MyJourneyFragment.setLoadingState(journeyFragment, true);
                        MyJourneyFragment.setLoaderVisible(journeyFragment, true);
                    } else if (state instanceof SuccessState) {
                        MyJourneyFragment.setLoadingState(journeyFragment, false);
                        MyJourneyFragment.setLoaderVisible(journeyFragment, false);
                        List details = ((SuccessState) state).data.details;
                        // A null details list leaves the adapter untouched. Otherwise the list is
                        // copied, so later load-more appends never modify the state object's own
                        // list.
                        if (details != null) {
                            ListItemBinding binding = journeyFragment.binding;
                            // getClass serves as a null check: if the fragment's binding or the
                            // list's adapter is missing, emit throws NullPointerException instead
                            // of rendering.
                            binding.getClass();
                            u0_2 adapter = ((RecyclerView) binding.recyclerView).getAdapter();
                            adapter.getClass();
                            CalvaTorAdapter stepsAdapter = (CalvaTorAdapter) adapter;
                            // Assigning a new list discards any rows appended by earlier load-more
                            // pages, and notifyDataSetChanged redraws everything.
                            stepsAdapter.items = new ArrayList<>(details);
                            stepsAdapter.notifyDataSetChanged();
                        }
                    } else if (state instanceof ChallengeLoadMoreSuccess) {
                        // The page is the subList posted by the click listener, a view over the
                        // view model's goalItems, so addAll below copies its elements into the
                        // adapter's own list.
                        List data = ((ChallengeLoadMoreSuccess) state).data;
                        // A null page is ignored and nothing is notified.
                        if (data != null) {
                            ListItemBinding binding = journeyFragment.binding;
                            binding.getClass();
                            u0_2 adapter = ((RecyclerView) binding.recyclerView).getAdapter();
                            adapter.getClass();
                            CalvaTorAdapter stepsAdapter = (CalvaTorAdapter) adapter;
                            // Size is read before addAll so the inserted range starts at the old
                            // end. With 20 rows and 20 new items, positions 20 to 39 are notified.
                            int size = stepsAdapter.items.size();
                            stepsAdapter.items.addAll(data);
                            stepsAdapter.notifyItemRangeInserted(size, data.size());
                        }
                    } else if (state instanceof ErrorState) {
                        // An error shows a long toast (duration 1), clears loading and passes
                        // false to applyNextButtonState.
                        String string = journeyFragment.getResources().getString(R.string.something_went_wrong);
                        string.getClass();
                        Toast.makeText(journeyFragment.getContext(), string, 1).show();
                        MyJourneyFragment.setLoadingState(journeyFragment, false);
                        MyJourneyFragment.setLoaderVisible(journeyFragment, false);
                        MyJourneyFragment.applyNextButtonState(journeyFragment, false);
                    } else if (state instanceof ExperienceLoadingState) {
                        // isLoading goes straight to the next button; this branch does not touch
                        // the loader or the loading state.
                        MyJourneyFragment.applyNextButtonState(journeyFragment, ((ExperienceLoadingState) state).isLoading);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The value is cast to OnBoardingDto, and dto.getClass then rejects a null
                    // value with NullPointerException.
                    OnBoardingDto dto = (OnBoardingDto) value;
                    MyJourneyViewModel viewModel = journeyFragment.getViewModel();
                    viewModel.getClass();
                    dto.getClass();
                    // pendingChallenge is set before the challenge check, so it holds the latest
                    // dto even when no coroutine starts.
                    viewModel.pendingChallenge = dto;
                    String challenge = dto.challenge;
                    if (challenge != null) {
                        MyJourneyViewModel viewModel1 = journeyFragment.getViewModel();
                        String communityId = dto.communityId;
                        // When a challenge is present, communityId must also be non-null, or emit
                        // throws NullPointerException here before anything is launched.
                        communityId.getClass();
                        viewModel1.getClass();
                        // Handler kind 1 behaves like kind 0, so any failure of this job posts
                        // ErrorState to the same state flow.
                        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel1), new MyJourneyExceptionHandler(viewModel1, 1), null, new CoroutineBlock(viewModel1, challenge, communityId, null, 20), 2);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Every value reaching this branch is cast to NavigationEvent, and a value of
                    // another type throws ClassCastException.
                    NavigationEvent event = (NavigationEvent) value;
                    // DismissEvent is ignored.
                    if (!(event instanceof DismissEvent)) {
                        if (event instanceof SurveyState) {
                            SurveyState surveyState = (SurveyState) event;
                            // The survey bundle is built from the event's typeform screen data and
                            // evaluation survey, with true as its first argument.
                            journeyFragment.navigateToDestination(R.id.survey_nav_graph, AppHelpers.buildSurveyBundle(true, surveyState.typeformScreenData, surveyState.evaluationSurvey));
                        } else if (event instanceof WebSurveyState) {
                            Pair[] pairs = new Pair[1];
                            WebSurveyDisplayData webSurveyDisplayData = ((WebSurveyState) event).webSurveyDisplayData;
                            pairs[0] = new Pair<>("ARG_WEB_SURVEY_DISPLAY_DATA", webSurveyDisplayData);
                            // The only bundle entry is the display data under
                            // ARG_WEB_SURVEY_DISPLAY_DATA.
                            journeyFragment.navigateToDestination(R.id.webEvaluationSurveyFragment, ActionButton.bundleOf(pairs));
                        } else if (event instanceof FinalAnimationEvent) {
                            // Without a context no activity starts, but the host activity is still
                            // finished.
                            Context context = journeyFragment.getContext();
                            // getContext returns null once the fragment is detached, so starting
                            // the activity is skipped then.
                            if (context != null) {
                                AppUtils appUtils = FinalStepAnimationActivity.Companion;
                                BaseParcelable deepLink = ((FinalAnimationEvent) event).deepLink;
                                appUtils.getClass();
                                // The intent carries the event's deep link and true as its last
                                // argument.
                                journeyFragment.startActivity(AppUtils.createFinalStepIntent(context, deepLink, true));
                            }
                            // Finishing the host activity ends this screen after the final step
                            // activity has been started.
                            Activity activity = journeyFragment.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        } else {
                            // Any other event type is reported, and emit returns null instead of
                            // Unit.
                            if (!(event instanceof GoalsState)) {
                                // reportUnexpectedState takes no argument, so the report does not
                                // say which event arrived.
                                ErrorReporter.reportUnexpectedState();
                                return null;
                            }
                            Pair[] pairs = new Pair[1];
                            GoalsData goalsData = ((GoalsState) event).goalsData;
                            pairs[0] = new Pair<>("_goals_key_", goalsData);
                            // GoalsState opens the goals onboarding screen with its GoalsData
                            // under the _goals_key_ entry.
                            journeyFragment.navigateToDestination(R.id.action_myJourneyFragment_to_myGoalsOnBoardingFragment, ActionButton.bundleOf(pairs));
                        }
                    }
                    // DismissEvent, the event flow's initial value, also ends here, so the first
                    // collection navigates nowhere.
                    return Unit.INSTANCE;
                }
        }
    }
}
