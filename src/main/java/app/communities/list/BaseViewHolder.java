/*
 * Abstract base for the sessions list holders; SessionsAdapter casts each bound holder to it.
 */
package app.communities.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
        view.getClass();
    }
}
