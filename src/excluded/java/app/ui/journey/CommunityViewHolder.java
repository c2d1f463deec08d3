/*
 * Holds one community row: its binding, whose root becomes the item view, and the owning adapter,
 * through which binding reaches the shared image loader.
 */
package app.ui.journey;

import app.handlers.ListItemBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CommunityViewHolder extends RecyclerView.ViewHolder {
    public final ListItemBinding binding;

    public final CommunitiesAdapter adapter;

    public CommunityViewHolder(CommunitiesAdapter adapter, ListItemBinding alicBinder) {
        super((ConstraintLayout) alicBinder.root);
        this.adapter = adapter;
        this.binding = alicBinder;
    }
}
