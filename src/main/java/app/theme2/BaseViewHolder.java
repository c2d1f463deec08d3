/*
 * Abstract view holder that adds event posting, string lookup through the item view's context, and
 * an optional PositionCallback.
 */
package app.theme2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ms.DispatchLambda;
import app.util2.AppUtils;
import events.EventPoster;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements EventPoster {

    public PositionCallback callback;

    public BaseViewHolder(final View view) {
        super(view);
    }

    /**
     * Storing the callback also installs the item view's click action, so a holder that never
     * calls this gets no click handling from here.
     */
    public void setCallback(final PositionCallback callback) {
        this.callback = callback;
        AppUtils.setOnClickAction(itemView, new DispatchLambda(this, 20));
    }

    public final String getString(final int resId, final Object... formatArgs) {
        return itemView.getContext().getString(resId, formatArgs);
    }

    public void onStateChanged(final boolean enabled) {
    }
}
