/*
 * Holder that caches the GoalTargetView with id goalTargetTv from the item layout. Construction
 * throws NullPointerException when the layout lacks that view.
 */
package app.goals.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.GoalTargetView;

public final class GoalTargetViewHolder extends RecyclerView.ViewHolder {
    public final GoalTargetView goalTarget;

    public GoalTargetViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.goalTargetTv);
        if (findViewById != null) {
            this.goalTarget = (GoalTargetView) findViewById;
            return;
        }
        throw new NullPointerException("null cannot be cast to non-null type com.bralador.bralador.ui.views.GoalTargetView");
    }
}
