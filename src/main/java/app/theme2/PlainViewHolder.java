/*
 * Abstract RecyclerView view holder that adds nothing beyond passing its item view up.
 */
package app.theme2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PlainViewHolder extends RecyclerView.ViewHolder {

    public PlainViewHolder(final View itemView) {
        super(itemView);
    }
}
