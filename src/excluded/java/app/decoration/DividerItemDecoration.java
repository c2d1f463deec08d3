/*
 * Draws a divider drawable under every RecyclerView child except the last one, inset by insetStart
 * on both the left and the right. The drawable comes from divider.getValue(), which is built from
 * the context and this decoration.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.SwitchFunction0;

import lazy.LazyFactory;
import lazy.LazyValue;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final int insetStart;
    public final LazyValue divider;

    public DividerItemDecoration(Context context, int insetStart) {
        // Calling getClass on an argument works as a null check: a null value throws
        // NullPointerException here. The same holds for the other getClass calls below.
        context.getClass();
        this.insetStart = insetStart;
        this.divider = LazyFactory.create(new SwitchFunction0(context, this));
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        canvas.getClass();
        state.getClass();
        // The right edge mirrors the left inset. For example, a width of 1080 with an inset of 72
        // gives a divider from x = 72 to x = 1008.
        int end = recyclerView.getWidth() - this.insetStart;
        int childCount = recyclerView.getChildCount();
        for (int index = 0; index < childCount; index++) {
            // no divider below the last child
            if (index != recyclerView.getChildCount() - 1) {
                View childAt = recyclerView.getChildAt(index);
                childAt.getClass();
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                layoutParams.getClass();
                // The cast needs RecyclerView.LayoutParams on each child. Any other kind of params
                // throws ClassCastException.
                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) layoutParams;
                // The divider starts below the child's bottom margin. With a bottom of 300 and a
                // drawable height of 2, it covers y = 300 to 302.
                int bottom = childAt.getBottom() + params.bottomMargin;
                int intrinsicHeight = ((Drawable) this.divider.getValue()).getIntrinsicHeight() + bottom;
                ((Drawable) this.divider.getValue()).setBounds(this.insetStart, bottom, end, intrinsicHeight);
                ((Drawable) this.divider.getValue()).draw(canvas);
            }
        }
    }
}
