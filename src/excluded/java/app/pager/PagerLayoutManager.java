/*
 * Lays out ViewPager2 pages as a LinearLayoutManager that keeps pages beside the visible one laid
 * out according to the pager's offscreen page limit. It refuses requests to scroll a child
 * rectangle into view, and describes each item to accessibility services as a single grid cell
 * whose row or column follows the pager's orientation. The pager given at construction is its only
 * state and is read on each call.
 */
package app.pager;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.k1_2;
import androidx.recyclerview.widget.q1_2;
import androidx.viewpager2.widget.ViewPager2;

import app.accessibility.ItemInfo;
import app.accessibility.NodeInfo;

public final class PagerLayoutManager extends LinearLayoutManager {

    public final ViewPager2 pager;

    public PagerLayoutManager(ViewPager2 viewPager2, Context context) {
        super(context);
        pager = viewPager2;
    }

    @Override 
    public final void calculateExtraLayoutSpace(q1_2 state, int[] extraLayoutSpace) {
        ViewPager2 viewPager2 = pager;
        int offscreenPageLimit = viewPager2.getOffscreenPageLimit();
        // A limit of -1 leaves extra space to the default calculation. Otherwise each side gets
        // page size times limit, so a 1080-pixel page with limit 2 reserves 2160 pixels before and
        // 2160 after.
        if (offscreenPageLimit == -1) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace);
            return;
        }
        extraLayoutSpace[0] = viewPager2.getPageSize() * offscreenPageLimit;
        extraLayoutSpace[1] = viewPager2.getPageSize() * offscreenPageLimit;
    }

    @Override 
    public final boolean requestChildRectangleOnScreen(RecyclerView recyclerView, View view, Rect rect, boolean immediate, boolean focusedChildVisible) {
        // Always reports the request as not handled and never scrolls.
        return false;
    }

    @Override 
    public final void onInitializeAccessibilityNodeInfoForItem(k1_2 recycler, q1_2 state, View view, NodeInfo info) {
        int rowIndex;
        int columnIndex;
        ViewPager2 viewPager2 = (ViewPager2) pager.F.d;
        // Orientation 1 puts the e1_2.M index in the row and 0 in the column, while orientation 0
        // does the reverse; either way the cell spans one row and one column.
        if (viewPager2.getOrientation() == 1) {
            viewPager2.i.getClass();
            rowIndex = e1_2.M(view);
        } else {
            rowIndex = 0;
        }
        if (viewPager2.getOrientation() == 0) {
            viewPager2.i.getClass();
            columnIndex = e1_2.M(view);
        } else {
            columnIndex = 0;
        }
        info.setItemInfo(ItemInfo.obtain(false, rowIndex, 1, columnIndex, 1));
    }

    @Override 
    public final void onInitializeAccessibilityNodeInfo(k1_2 recycler, q1_2 state, NodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(recycler, state, info);
        pager.F.getClass();
    }

    @Override 
    public final boolean performAccessibilityAction(k1_2 recycler, q1_2 state, int action, Bundle args) {
        pager.F.getClass();
        return super.performAccessibilityAction(recycler, state, action, args);
    }
}
