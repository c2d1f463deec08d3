/*
 * View holder that wraps one inflated goals row for GoalsAdapter.
 */
package app.goals;

import android.view.View;

import androidx.recyclerview.widget.u1_2;

public final class GoalViewHolder extends u1_2 {
    public GoalViewHolder(View view) {
        super(view);
    }
}
