/*
 * Holds one goal card row: its binding, whose root card becomes the item view, the owning adapter,
 * and the card's context, which binding uses to resolve highlight colors.
 */
package app.ui.journey;

import app.handlers.ListItemBinding;

import android.content.Context;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class GoalViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final ListItemBinding binding;

    public final GoalsAdapter adapter;

    public GoalViewHolder(GoalsAdapter adapter, ListItemBinding likiBinder) {
        super((CardView) likiBinder.root);
        this.adapter = adapter;
        this.binding = likiBinder;
        Context rootContext = ((CardView) this.binding.root).getContext();
        rootContext.getClass();
        this.context = rootContext;
    }
}
