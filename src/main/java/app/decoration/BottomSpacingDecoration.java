/*
 * Adds bottom spacing to the last adapter item only, so the final row clears the end of the list.
 * All other items keep their offsets unchanged.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public BottomSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.getClass();
        view.getClass();
        state.getClass();
        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        boolean isLast = false;
        if (viewHolder != null) {
            viewHolder.getAbsoluteAdapterPosition();
        }
        RecyclerView.ViewHolder currentHolder = recyclerView.getChildViewHolder(view);
        // A child with no holder gets -1. That matches the last position only when the adapter has
        // zero items.
        int position = currentHolder != null ? currentHolder.getAbsoluteAdapterPosition() : -1;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Integer itemCount = null;
        if (adapter != null) {
            itemCount = Integer.valueOf(adapter.getItemCount());
        }
        // A RecyclerView with no adapter leaves itemCount null, which throws NullPointerException
        // here.
        itemCount.getClass();
        // With 5 items, only position 4 gets the spacing.
        if (position == itemCount.intValue() - 1) {
            isLast = true;
        }
        if (isLast) {
            rect.bottom = this.spacing;
        }
    }
}
