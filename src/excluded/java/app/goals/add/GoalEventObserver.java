package app.goals.add;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.goals3.GoalsData;

import com.bralador.bralador.activities.GoalsActivity;
import com.bralador.bralador.ui.aggregated_architecture.goals.add.AddGoalDialogFragment;

import java.util.List;

import errors.ErrorReporter;

import kotlin.Lazy;

/* Observes the screen state (kind 0) or the community list (other kinds) for the fragment */
public final class GoalEventObserver implements Observer<Object> {
    public final int kind;
    public final AddGoalDialogFragment fragment;

    public GoalEventObserver(AddGoalDialogFragment ctx, int id) {
        this.kind = id;
        this.fragment = ctx;
    }

    /**
     * Kind 0 expects ScreenState values. Any other kind expects a List of community items, so a
     * mismatched kind fails at the cast.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                ScreenState screenState = (ScreenState) obj;
                // DismissScreen does not override equals, so only INSTANCE matches.
                if (screenState.equals(app.goals.add.DismissScreen.INSTANCE)) {
                    this.fragment.dismissAllowingStateLoss();
                } else if (screenState instanceof app.goals.add.GoalsScreen) {
                    GoalsData goalsData = ((app.goals.add.GoalsScreen) screenState).goalsData;
                    Context requireContext = this.fragment.requireContext();
                    Intent intent = new Intent(requireContext, GoalsActivity.class);
                    intent.putExtra("INPUT_DATA_KEY", goalsData);
                    this.fragment.startActivity(intent);
                    // The dialog closes after GoalsActivity starts. Allowing state loss lets this
                    // run even after the fragment's state is saved.
                    this.fragment.dismissAllowingStateLoss();
                } else {
                    // Any other ScreenState is reported, not handled.
                    ErrorReporter.reportUnexpected();
                }
                break;
            default:
                List list = (List) obj;
                CommunityAdapter value = (CommunityAdapter) ((kotlin.Lazy) this.fragment.adapterLazy).getValue();
                // The differ diffs the new list against the current one before updating rows.
                value.differ.submitList(list);
                break;
        }
    }
}
