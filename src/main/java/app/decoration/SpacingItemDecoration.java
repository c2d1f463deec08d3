/*
 * Sets item offsets that leave even gaps between RecyclerView items. Orientation 0 spaces items
 * along left and right, and any other orientation spaces them along top and bottom. Items in the
 * middle get half the spacing on each side, so two neighbours together make one full gap. The
 * first and last items get a full outer edge, depending on includeStart and includeEnd.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final int spacing;
    public final boolean includeStart;
    public final boolean includeEnd;

    // defaultsMask marks the arguments that were left at their default value
    public SpacingItemDecoration(int spacing, int defaultsMask, int orientation, boolean value) {
        this.orientation = orientation;
        switch (orientation) {
            case 1:
                this.spacing = spacing;
                this.includeStart = (defaultsMask & 2) != 0 ? false : value;
                this.includeEnd = false;
                break;
            default:
                this.spacing = spacing;
                this.includeStart = true;
                this.includeEnd = (defaultsMask & 8) != 0 ? true : value;
                break;
        }
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Integer itemCount;
        switch (this.orientation) {
            case 0: {
                rect.getClass();
                view.getClass();
                state.getClass();
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                int position = viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1;
                boolean includeEnd = this.includeEnd;
                // Position 0 is checked first, so a list with a single item gets only the
                // first-item offsets.
                if (position == 0) {
                    rect.left = this.spacing;
                    if (!includeEnd) {
                        return;
                    }
                    // With a spacing of 16 and includeEnd set, the first item gets left 16 and
                    // right 8, middle items get 8 on each side, and the last gets left 8 and right
                    // 16. Every gap is then 16.
                    rect.right = this.spacing / 2;
                    return;
                } else {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        itemCount = Integer.valueOf(adapter.getItemCount());
                    } else {
                        itemCount = null;
                    }
                    // As in the vertical branch below, a missing adapter leaves itemCount null and
                    // throws NullPointerException here.
                    itemCount.getClass();
                    if (position == itemCount.intValue() - 1) {
                        if (this.includeStart) {
                            rect.right = this.spacing;
                        }
                        if (includeEnd) {
                            rect.left = this.spacing / 2;
                            return;
                        }
                        return;
                    } else if (includeEnd) {
                        int half = this.spacing / 2;
                        rect.right = half;
                        rect.left = half;
                        return;
                    } else {
                        return;
                    }
                }
            }
            default: {
                rect.getClass();
                view.getClass();
                state.getClass();
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                int position = viewHolder != null ? viewHolder.getAbsoluteAdapterPosition() : -1;
                if (position == 0) {
                    if (this.includeStart) {
                        rect.top = this.spacing;
                    }
                    // Integer division drops odd remainders. A spacing of 15 gives halves of 7, so
                    // the gaps between items are 14 while the outer edges are 15.
                    rect.bottom = this.spacing / 2;
                    return;
                }
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    itemCount = Integer.valueOf(adapter.getItemCount());
                } else {
                    itemCount = null;
                }
                itemCount.getClass();
                if (position == itemCount.intValue() - 1) {
                    // A decoration built with orientation 1 always has includeEnd false, so its
                    // last item gets only the half top offset and no full bottom edge.
                    if (this.includeEnd) {
                        rect.bottom = this.spacing;
                    }
                    rect.top = this.spacing / 2;
                    return;
                }
                int half = this.spacing / 2;
                rect.bottom = half;
                rect.top = half;
                return;
            }
        }
    }
}
