/*
 * RecyclerView decoration that gives every item the same margin on all four sides. It then doubles
 * one horizontal side, choosing the side by whether the item's adapter position is even or odd.
 */
package com.bralador.bralador.core.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class OnBoardingItemDecoration extends RecyclerView.ItemDecoration{

    /**
     * Base margin in pixels, applied to every side before one side is doubled.
     */
    private int space;
    private boolean withHeader;

    public OnBoardingItemDecoration(int space, boolean withHeader) {
        this.space = space;
        this.withHeader = withHeader;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The position can be NO_POSITION (-1) while a view is being removed. The header branch
        // skips negative positions, but the other branch does not.
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = space;
        outRect.top = space;
        outRect.left = space;
        outRect.right = space;
        // With a header, even positions get a double right margin and odd positions a double left
        // one: with space 8, position 2 gets left 8 and right 16. Without a header the sides are
        // swapped.
        if (withHeader) {
            if (position >= 0) {
                if ((position % 2) == 0) { //even
                    outRect.right = 2 *space;
                } else { //odd
                    outRect.left = 2 * space;
                }
            }
        } else {
            // In Java, -1 % 2 is -1, so a position of -1 falls into the odd branch here.
            if ((position % 2) == 0) { //even
                outRect.left = 2 * space;
            } else {
                outRect.right = 2 * space;
            }
        }

    }
}
