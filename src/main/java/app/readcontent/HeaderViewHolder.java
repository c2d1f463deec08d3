/*
 * Holds the header row view and has no fields; the adapter looks up titleTv each time the row is
 * bound.
 */
package app.readcontent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View view) {
        super(view);
    }
}
