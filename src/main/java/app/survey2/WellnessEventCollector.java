/*
 * Reacts to values emitted by the wellness profile view model's flows on behalf of one fragment,
 * with kind choosing how each value is read. Kind 0 handles navigation events: it starts the
 * in-app or web survey activity, then resets the event flow to null. Kind 1 applies a Boolean to
 * the selection flag of the item at the fragment's selectedIndex. Any other kind renders a
 * ProfileState into the header layout and the survey adapter. Every branch returns Unit.INSTANCE
 * and never suspends.
 */
package app.survey2;

import android.content.Context;
import android.content.Intent;

import android.view.View;
import com.bralador.bralador.network.response.SurveyItem;
import com.bralador.bralador.ui.aggregated_architecture.survey.SurveyActivity;
import com.bralador.bralador.ui.aggregated_architecture.survey.web.WebSurveyActivity;
import com.bralador.bralador.ui.aggregated_architecture.wellness_profile.WellnessProfileFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import app.ui.holder.ConstraintTextBinding;
import com.bralador.bralador.ui.aggregated_architecture.survey.SurveyHelperKt;
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.EvaluationSurveyDto;
import survey.model.PartnerSurveyDisplayOptions;
import parcel2.SourceType;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import adapter.SurveyAdapter;

public final class WellnessEventCollector implements FlowCollector {
    public final int kind;
    public final WellnessProfileFragment fragment;

    public WellnessEventCollector(WellnessProfileFragment wellnessProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = wellnessProfileFragment;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                // value is null when surveyEvents holds its initial or reset value. Then neither
                // branch matches and only the reset below runs.
                SurveyNavigationEvent surveyEvent = (SurveyNavigationEvent) value;
                if (surveyEvent instanceof NavigateToAppSurveyScreen) {
                    // The fragment's context builds the intent and its activity starts it. Both
                    // calls throw if the fragment is detached.
                    Context context = this.fragment.requireActivity();
                    Context context1 = this.fragment.requireContext();
                    context1.getClass();

                    NavigateToAppSurveyScreen navigateToAppSurveyScreen = (NavigateToAppSurveyScreen) surveyEvent;
                    PartnerSurveyDisplayOptions options = navigateToAppSurveyScreen.options;
                    // Wraps the options' landeNia value and survey in an evaluation DTO with the
                    // app-side source type. It then bundles that DTO with the options' on-board
                    // flag, and the null arguments are passed as they stand.
                    Intent intent = SurveyActivity.Companion.getIntent(context1, SurveyHelperKt.createSurveyBundle(options.isFromOnBoard(), null, new EvaluationSurveyDto(SourceType.BRALADOR, options.getLandeNia(), options.getSurvey(), null)));
                    context.startActivity(intent);
                } else if (surveyEvent instanceof NavigateToWebSurveyScreen) {
                    Context context = this.fragment.requireActivity();
                    Context context1 = this.fragment.requireContext();
                    context1.getClass();
                    Intent intent = WebSurveyActivity.Companion.getIntent(context1, ((NavigateToWebSurveyScreen) surveyEvent).options);
                    context.startActivity(intent);
                }
                ((WellnessProfileViewModel)((WellnessProfileState)((kotlin.Lazy)this.fragment.viewModel).getValue())).surveyEvents.setValue(null);
                return Unit.INSTANCE;

            case 1:
                boolean selected = ((Boolean) value);

                SurveyAdapter surveyAdapter = (SurveyAdapter) ((kotlin.Lazy) this.fragment.surveyAdapter).getValue();
                int selectedIndex = this.fragment.selectedIndex;
                // If selectedIndex is below 0 or the list is empty, the value is dropped and
                // nothing redraws. For example, selectedIndex 2 with true marks item 2 selected
                // and redraws only row 2.
                if (selectedIndex >= 0) {
                    List<SurveyItem> list = surveyAdapter.items;
                    if (!list.isEmpty()) {
                        // The item is changed in place, so the adapter's list and the redraw stay
                        // in step.
                        list.get(selectedIndex).selected = selected;
                        surveyAdapter.notifyItemChanged(selectedIndex);
                    }
                }
                return Unit.INSTANCE;

            default:
                ProfileState profileState = (ProfileState) value;
                // The Lazy creates the adapter on its first getValue and returns that same adapter
                // afterwards.
                Object adapterLazy = this.fragment.surveyAdapter;
                // Only ProfileLoadedSuccess shows the header, with its title and its survey items.
                // EmptySurveyState and every other state, including InitialSurveyState and
                // ProfileError, hide the header and empty the list.
                if (profileState instanceof ProfileLoadedSuccess) {
                    ConstraintTextBinding binding = this.fragment.binding;
                    binding.getClass();
                    binding.constraintLayout.setVisibility(View.VISIBLE);
                    ConstraintTextBinding binding1 = this.fragment.binding;
                    binding1.getClass();
                    binding1.textView.setText(((ProfileLoadedSuccess) profileState).getTitle());
                    SurveyAdapter adapter2 = (SurveyAdapter) ((kotlin.Lazy)adapterLazy).getValue();
                    List<SurveyItem> newSurveyItems = ((ProfileLoadedSuccess) profileState).getWellnessSurveyItems();
                    adapter2.getClass();
                    newSurveyItems.getClass();
                    // Clearing before addAll replaces the items instead of appending to them.
                    // notifyDataSetChanged then rebinds every row.
                    adapter2.items.clear();
                    adapter2.items.addAll(newSurveyItems);
                    adapter2.notifyDataSetChanged();
                } else if (profileState instanceof EmptySurveyState) {
                    ConstraintTextBinding binding2 = this.fragment.binding;
                    binding2.getClass();
                    binding2.constraintLayout.setVisibility(View.GONE);
                    SurveyAdapter adapter3 = (SurveyAdapter) ((kotlin.Lazy)adapterLazy).getValue();
                    List items3 = adapter3.items;
                    items3.clear();
                    // Adding the empty list leaves the items empty after the clear.
                    items3.addAll(kotlin.collections.EmptyList.INSTANCE);
                    adapter3.notifyDataSetChanged();
                } else {
                    ConstraintTextBinding binding3 = this.fragment.binding;
                    binding3.getClass();
                    binding3.constraintLayout.setVisibility(View.GONE);
                    SurveyAdapter adapter4 = (SurveyAdapter) ((kotlin.Lazy)adapterLazy).getValue();
                    List items4 = adapter4.items;
                    items4.clear();
                    items4.addAll(kotlin.collections.EmptyList.INSTANCE);
                    adapter4.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
        }

    }
}
