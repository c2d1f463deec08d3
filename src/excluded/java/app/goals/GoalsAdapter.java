/*
 * Renders ProfileGoalsUiData items as goal rows. The differ built in the constructor holds the
 * items, and getItemCount and onBindViewHolder both read the differ's list, so their positions
 * agree. onCreateViewHolder inflates a row and attaches a click action built from this adapter and
 * the new holder. Each bound row shows a formatted title, an edit icon only on the user's own
 * profile, and a description that is shown only when achievedText is present.
 */
package app.goals;

import app.countryselect.ItemDiffCallback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.u0_2;
import androidx.recyclerview.widget.u1_2;

import com.bralador.bralador.R;

import app.goals3.GoalStatus;
import app.dispatch4.SwitchLambda;
import app.views.AppUtils;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class GoalsAdapter extends u0_2 {
    public final Function1 onGoalClick;
    public final androidx.recyclerview.widget.h_2 differ;

    public GoalsAdapter(Function1 onGoalClick) {
        // Throws NullPointerException here if no click callback is passed, before anything is
        // stored.
        onGoalClick.getClass();
        super();
        this.onGoalClick = onGoalClick;
        // The differ gets this adapter and an ItemDiffCallback, and every read of item contents in
        // this class goes through it.
        differ = new androidx.recyclerview.widget.h_2(this, new ItemDiffCallback(23));
    }

    @Override
    public final int getItemCount() {
        return differ.f.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // There is only one row layout, so every position reports view type 0.
        return 0;
    }

    @Override
    public final void onBindViewHolder(u1_2 viewHolder, int position) {
        GoalViewHolder holder = (GoalViewHolder) viewHolder;
        holder.getClass();
        Object o = differ.f.get(position);
        o.getClass();
        ProfileGoalsUiData data = (ProfileGoalsUiData) o;
        boolean isMyProfile = data.isMyProfile;
        TextView view = (TextView) holder.itemView.findViewById(R.id.liugTitle);
        GoalStatus status = data.completionState;
        String title = data.title;
        // Ordinal 3 of GoalStatus picks the achieved title string. Every other status uses the
        // plain title string, and both are formatted with the goal title as the only argument.
        int statusIndex = status.ordinal();
        View itemView = holder.itemView;
        String text;
        switch (statusIndex) {
            case 3:
                {
                    String string = itemView.getContext().getResources().getString(R.string.item_goals_title_achieved);
                    string.getClass();
                    text = String.format(string, Arrays.copyOf(new Object[]{title}, 1));
                    break;
                }
            default:
                {
                    String string = itemView.getContext().getResources().getString(R.string.item_goals_title);
                    string.getClass();
                    text = String.format(string, Arrays.copyOf(new Object[]{title}, 1));
                    break;
                }
        }
        view.setText(text);
        // The right-hand drawable is the edit icon on the user's own profile and 0, meaning no
        // drawable, otherwise.
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, !isMyProfile ? 0 : R.drawable.ic_edit_menu_gray, 0);
        TextView description = (TextView) holder.itemView.findViewById(R.id.liugDescription);
        String achievedText = data.achievedText;
        // A null achievedText hides the description with GONE (8), and any other value shows it
        // with VISIBLE (0). Both branches set the visibility because a recycled holder keeps the
        // one set for its previous row.
        if (achievedText != null) {
            description.setText(achievedText);
            description.setVisibility(0);
            return;
        }
        description.setVisibility(8);
    }

    @Override
    public final u1_2 onCreateViewHolder(ViewGroup group, int viewType) {
        group.getClass();
        u1_2 holder = new GoalViewHolder(Objects.requireNonNull(AppUtils.inflateView(group, R.layout.list_item_my_profile_user_goals)));
        View itemView = holder.itemView;
        itemView.getClass();
        // The click action is attached once per created holder, not on every bind.
        AppUtils.setOnClickAction(itemView, new SwitchLambda(6, this, holder));
        return holder;
    }
}
