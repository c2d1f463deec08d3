/*
 * Scroll listener that updates the fragment's pager indicator. When scrolling becomes idle or
 * settling, it asks snapHelper for a view, passes that view to RecyclerView.LayoutManager.M, and
 * gives the resulting position to fragment.setPagerIndicator.
 */
package app.helpers.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o0_2;

import com.bralador.bralador.ui.aggregated_architecture.helpers.HelpersFeedFragment;

public final class HelpersFeedScrollListener extends RecyclerView.OnScrollListener {

    public final o0_2 snapHelper;
    public final RecyclerView recyclerView;
    public final HelpersFeedFragment fragment;

    public HelpersFeedScrollListener(o0_2 snapHelper, RecyclerView recyclerView, HelpersFeedFragment fragment) {
        this.snapHelper = snapHelper;
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int newState) {
        // Idle or settling: report the snapped position to the pager indicator
        if (newState == 0 || newState == 2) {
            View snapView = snapHelper.e(recyclerView.getLayoutManager());
            Integer position = null;
            if (snapView != null && recyclerView.getLayoutManager() != null) {
                position = RecyclerView.LayoutManager.M(snapView);
            }
            // When no view comes back or the RecyclerView has no layout manager, the indicator is
            // left unchanged.
            if (position != null) {
                fragment.setPagerIndicator(position);
            }
        }
    }
}
