/*
 * Row holder for the reaction user list. The binding's root LinearLayout becomes the item view,
 * and the adapter reference lets binding reach the adapter's checker and loader.
 */
package app.reaction.state;

import app.handlers.ListItemBinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ReactionUserViewHolder extends RecyclerView.ViewHolder {

    public final ReactionUserAdapter adapter;

    public final ListItemBinding binding;

    public ReactionUserViewHolder(ReactionUserAdapter adapter, ListItemBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
