/*
 * Shows a list of Goal cards, each with a title, an achieved-count subtitle and a highlight when
 * the goal is in achievedGoals. Binding reads that set to choose the card and title colors. It
 * also attaches a SelectionClickListener carrying the adapter, goal and position. Rows come from
 * inflating one card layout and checking its two text views.
 */
package app.ui.journey;

import app.coroutines.SelectionListener;
import app.handlers.ListItemBinding;
import app.startup.MultiTaskHandler;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.user_journey.models.Goal;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kc.c0_2;

import formatting.StringFormatter;

public final class GoalsAdapter extends RecyclerView.Adapter {
    public final SelectionListener onGoalClick;
    /**
     * Goals in display order; the field is public and can be reassigned.
     */
    public ArrayList goals;
    /**
     * Goals to draw highlighted; contains relies on Goal's equals and hashCode, so membership
     * follows those methods.
     */
    public final LinkedHashSet achievedGoals;

    public GoalsAdapter(SelectionListener onGoalClick) {
        this.onGoalClick = onGoalClick;
        this.goals = new ArrayList();
        this.achievedGoals = new LinkedHashSet();
    }

    @Override
    public final int getItemCount() {
        return goals.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GoalViewHolder holder = (GoalViewHolder) viewHolder;
        holder.getClass();
        // The single format argument is the achieved count, which fills the placeholder in
        // goal_subtitle_achieved_placeholder.
        Object[] formatArgs = new Object[1];
        Goal goal = (Goal) goals.get(position);
        goal.getClass();
        ListItemBinding binding = holder.binding;
        // secondText holds the title and firstText the subtitle, following the order the binding
        // is built in onCreateViewHolder.
        TextView titleTextView = (TextView) binding.secondText;
        titleTextView.setText(goal.getTitle());
        CardView card = (CardView) binding.root;
        Resources resources = card.getContext().getResources();
        formatArgs[0] = goal.getAchievedCount();
        ((TextView) binding.firstText).setText(resources.getString(R.string.goal_subtitle_achieved_placeholder, formatArgs));
        GoalsAdapter adapter = holder.adapter;
        // Both branches set the card background and the title color, so a recycled card never
        // keeps the previous goal's highlight.
        if (adapter.achievedGoals.contains(goal)) {
            CardView goalCard = (CardView) binding.leadingView;
            Context context = holder.context;
            goalCard.setCardBackgroundColor(context.getColor(R.color.primary_light));
            titleTextView.setTextColor(context.getColor(R.color.primary));
        } else {
            CardView goalCard = (CardView) binding.leadingView;
            Context context = holder.context;
            goalCard.setCardBackgroundColor(context.getColor(R.color.on_background_5_not_transparent));
            titleTextView.setTextColor(context.getColor(R.color.on_background_1));
        }

        // The listener is rebuilt on every bind with the current goal and position; 0 is passed
        // through unchanged.
        card.setOnClickListener(new SelectionClickListener(adapter, goal, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        View view = StringFormatter.inflate(parent, R.layout.list_item_goal, parent, false);
        int id = R.id.goalSubTitle;
        TextView goalSubTitle = (TextView) c0_2.A(view, R.id.goalSubTitle);
        if (goalSubTitle != null) {
            id = R.id.goalTitle;
            TextView goalTitle = (TextView) c0_2.A(view, R.id.goalTitle);
            if (goalTitle != null) {
                // The inflated card serves as both root and leadingView, so the highlight
                // background lands on the row's own card.
                return new GoalViewHolder(this, new ListItemBinding((CardView) view, (CardView) view, goalSubTitle, goalTitle));
            }
        }
        MultiTaskHandler.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }
}
