/*
 * Holds weak references to a reaction container and its count label, so the binder does not keep
 * the views alive, and updates both from one count.
 */
package app.reactions;

import android.view.View;
import android.widget.TextView;

import app.common.CountFormatter;

import java.lang.ref.WeakReference;

public final class ReactionCountBinder {

    public final WeakReference<View> viewRef;

    public final WeakReference<TextView> countRef;

    public ReactionCountBinder(View view, TextView countView) {
        this.viewRef = new WeakReference<>(view);
        this.countRef = new WeakReference<>(countView);
    }

    /**
     * The container is hidden for zero or negative counts. Integer division truncates, so 1999
     * shows "1K" while exactly 1000 stays "1000".
     */
    public final void setCount(int count, CountFormatter countFormatter) {
        this.viewRef.get().setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Counts above 1000 are shown in thousands.
        String countText = count > 1000 ? count / 1000 + "K" : "" + count;
        countRef.get().setText(countText);
    }
}
