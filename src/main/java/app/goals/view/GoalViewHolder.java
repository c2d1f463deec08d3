/*
 * RecyclerView holder for a goal card. It resolves the root CardView, title and subtitle once in
 * the constructor and keeps the item view's Context for use while binding.
 */
package app.goals.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

public final class GoalViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final CardView rootCardView;
    public final TextView subtitleView;
    public final TextView titleView;

    public GoalViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.goalRootCardView);
        // The lookups are nested, so the first missing id throws NullPointerException naming the
        // expected type. For example, a missing goalRootCardView reports CardView. A view of the
        // wrong class throws ClassCastException instead.
        if (findViewById != null) {
            this.rootCardView = (CardView) findViewById;
            View findViewById2 = view.findViewById(R.id.goalTitle);
            if (findViewById2 != null) {
                this.titleView = (TextView) findViewById2;
                View findViewById3 = view.findViewById(R.id.goalSubTitle);
                if (findViewById3 != null) {
                    this.subtitleView = (TextView) findViewById3;
                    // The Context is read only after all three views have been found.
                    Context context2 = view.getContext();
                    this.context = context2;
                    return;
                }
                throw new NullPointerException("null cannot be cast to non-null type android.widget.TextView");
            }
            throw new NullPointerException("null cannot be cast to non-null type android.widget.TextView");
        }
        throw new NullPointerException("null cannot be cast to non-null type androidx.cardview.widget.CardView");
    }
}
