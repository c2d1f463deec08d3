package app.goals.add;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.bralador.bralador.activities.GoalsActivity;
import com.bralador.bralador.managers.server.user_journey.models.GoalsData;
import com.bralador.bralador.ui.aggregated_architecture.goals.add.AddGoalByCommunityAdapter;
import com.bralador.bralador.ui.aggregated_architecture.goals.add.AddGoalDialogFragment;
import com.bralador.bralador.ui.aggregated_architecture.goals.add.AddGoalViewModel;

import java.util.List;

/* Observes the screen navigation (kind 0) or the community list (other kinds) for the fragment */
public final class GoalEventObserver implements Observer<Object> {
    public final int kind;
    public final AddGoalDialogFragment fragment;

    public GoalEventObserver(AddGoalDialogFragment ctx, int id) {
        this.kind = id;
        this.fragment = ctx;
    }

    /**
     * Kind 0 expects navigation actions. Any other kind expects a List of community items, so a
     * mismatched kind fails at the cast.
     */
    @Override
    public final void onChanged(Object newValue) {
        switch (kind) {
            case 0:
                if (newValue instanceof AddGoalViewModel.NavigationAction.GoalsScreen) {
                    GoalsData goalsData = ((AddGoalViewModel.NavigationAction.GoalsScreen) newValue).getGoalsData();
                    Context requireContext = this.fragment.requireContext();
                    Intent intent = new Intent(requireContext, GoalsActivity.class);
                    intent.putExtra("INPUT_DATA_KEY", goalsData);
                    this.fragment.startActivity(intent);
                }
                // The dialog closes after GoalsActivity starts (or on Exit). Allowing state loss
                // lets this run even after the fragment's state is saved.
                this.fragment.dismissAllowingStateLoss();
                break;
            default:
                List list = (List) newValue;
                AddGoalByCommunityAdapter value = this.fragment.getGoalsAdapter();
                // The differ diffs the new list against the current one before updating rows.
                value.notifyChanges(list == null ? java.util.Collections.emptyList() : list);
                break;
        }
    }
}
