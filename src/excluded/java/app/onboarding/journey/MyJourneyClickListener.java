/*
 * Handles two buttons of MyJourneyFragment, and kind chooses which one. Kind 0 reads the step
 * selections and the highest position from the steps adapter, then launches SubmitOnboardingJob in
 * the view model scope, with failures sent to MyJourneyExceptionHandler. Any other kind takes the
 * next slice of at most 20 goal items from the view model and posts it as
 * ChallengeLoadMoreSuccess. It then logs a load-more analytics event and plays the fragment's
 * slide-out animation.
 */
package app.onboarding.journey;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u0_2;

import app.handlers.ListItemBinding;
import app.ui.journey.CalvaTorAdapter;

import com.bralador.bralador.ui.aggregated_architecture.onboarding.steps.challenge.MyJourneyFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.analytics.events.LoadMoreExperienceMap;
import analytics.AnalyticsManager;
import analytics.EventSink;

import coroutines.CoroutineLauncher;

public final class MyJourneyClickListener implements View.OnClickListener {
    public final int kind;
    public final MyJourneyFragment fragment;

    public MyJourneyClickListener(MyJourneyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    MyJourneyFragment journeyFragment = fragment;
                    ListItemBinding binding = journeyFragment.binding;
                    binding.getClass();
                    // The RecyclerView must already have an adapter, and it must be a
                    // CalvaTorAdapter, or the null check or the cast below throws.
                    u0_2 adapter = ((RecyclerView) binding.recyclerView).getAdapter();
                    adapter.getClass();
                    CalvaTorAdapter stepsAdapter = (CalvaTorAdapter) adapter;
                    MyJourneyViewModel viewModel = journeyFragment.getViewModel();
                    LinkedHashMap selections = stepsAdapter.selections;
                    int highestPosition = stepsAdapter.highestPosition;
                    viewModel.getClass();
                    selections.getClass();
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), new MyJourneyExceptionHandler(viewModel, 0), null, new SubmitOnboardingJob(viewModel, selections, highestPosition, null), 2);
                    return;
                }
            default:
                {
                    MyJourneyFragment journeyFragment = fragment;
                    MyJourneyViewModel viewModel = journeyFragment.getViewModel();
                    int loaded = viewModel.loadedCount;
                    ArrayList goalItems = viewModel.goalItems;
                    // Once every stored goal item has been posted, no slice is taken, but the
                    // slide-out animation below still plays.
                    if (loaded < goalItems.size()) {
                        int start = viewModel.loadedCount;
                        // The slice ends 20 items past loadedCount, or at totalCount if fewer
                        // remain. For example, with loadedCount 20 and totalCount 45, end is
                        // min(25, 20) + 20 = 40, and the next click gives min(5, 20) + 40 = 45.
                        int end = Math.min(viewModel.totalCount - start, 20) + start;
                        List sublist = goalItems.subList(viewModel.loadedCount, end);
                        sublist.getClass();
                        // loadedCount moves forward before the state is posted, so the next click
                        // starts right after this slice.
                        viewModel.loadedCount = end;
                        viewModel.postState(new ChallengeLoadMoreSuccess(sublist));
                        EventSink sink = viewModel.analytics;
                        LoadMoreExperienceMap event = LoadMoreExperienceMap.INSTANCE;
                        ((AnalyticsManager) sink).logEventWithProperties(event);
                    }
                    journeyFragment.playSlideOutAnimation();
                    return;
                }
        }
    }
}
