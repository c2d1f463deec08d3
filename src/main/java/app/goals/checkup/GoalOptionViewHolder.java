/*
 * RecyclerView holder for a goal option row. It resolves the root card, the title and the new
 * items count once at creation, and keeps the item Context for binding.
 */
package app.goals.checkup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

public final class GoalOptionViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final TextView newItemsCount;
    public final CardView rootCardView;
    public final TextView title;

    public GoalOptionViewHolder(View view) {
        super(view);
        // Each lookup returns null if the id is absent from the inflated layout, and the cast
        // throws if the view has another type.
        View findViewById = view.findViewById(R.id.ligaoRootCardView);
        this.rootCardView = (CardView) findViewById;
        View findViewById2 = view.findViewById(R.id.ligaoTitle);
        this.title = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.ligaoNewItemsCount);
        this.newItemsCount = (TextView) findViewById3;
        this.context = view.getContext();
    }
}
