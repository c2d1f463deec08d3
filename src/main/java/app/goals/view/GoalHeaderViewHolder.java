/*
 * Header row holder for a RecyclerView. It looks up the title and subtitle TextViews once at
 * construction and keeps the item view's Context, so binding code can set text without repeating
 * findViewById.
 */
package app.goals.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

public final class GoalHeaderViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final TextView subtitleView;
    public final TextView titleView;

    public GoalHeaderViewHolder(View view) {
        super(view);
        Context context2 = view.getContext();
        this.context = context2;
        View findViewById = view.findViewById(R.id.goalHeaderTitleTv);
        // If the layout lacks either id, the holder fails fast with NullPointerException at
        // construction rather than later at bind time. A view of another type throws
        // ClassCastException on the cast.
        if (findViewById != null) {
            this.titleView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.goalHeaderSubtitleTv);
            if (findViewById2 != null) {
                this.subtitleView = (TextView) findViewById2;
                return;
            }
            throw new NullPointerException("null cannot be cast to non-null type android.widget.TextView");
        }
        throw new NullPointerException("null cannot be cast to non-null type android.widget.TextView");
    }
}
