package app.goals;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal;
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.delete.GoalEditDeleteDialogFragment;
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsFragment;

import app.ui.holder.ConstraintTextBinding;

import app.chat7.ReadyState;
import app.base.UiState;

import errors.ErrorReporter;

/**
 * Observer for two streams of ProfileGoalsFragment, selected by kind.
 */
public final class GoalsDialogObserver implements Observer {
    public final int kind;
    public final ProfileGoalsFragment fragment;

    public GoalsDialogObserver(ProfileGoalsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0:
                {
                    // kind 0 shows the layout only in ReadyState and hides it (GONE) for every
                    // other UI state.
                    UiState uiState = (UiState) o;
                    uiState.getClass();
                    boolean isReady = uiState instanceof ReadyState;
                    ConstraintTextBinding binding = this.fragment.binding;
                    if (isReady) {
                        binding.getClass();
                        binding.constraintLayout.setVisibility(0);
                    } else {
                        binding.getClass();
                        binding.constraintLayout.setVisibility(8);
                    }
                    return;
                }
            default:
                {
                    // Any other kind opens the edit/delete dialog for the selected goal. A null
                    // selectedGoal opens nothing.
                    EditGoalScreenState screenState = (EditGoalScreenState) o;
                    screenState.getClass();
                    if (screenState instanceof EditGoalScreenState) {
                        SelectedGoal selectedGoal = screenState.selectedGoal;
                        if (selectedGoal != null) {
                            boolean cantDeleteGoal = screenState.cantDeleteGoal;
                            String goalId = selectedGoal.getId();
                            String goalTitle = selectedGoal.getGoalTitle();
                            // Id and title must be non-null. getClass throws NullPointerException
                            // before the dialog is built.
                            goalId.getClass();
                            goalTitle.getClass();
                            GoalEditDeleteDialogFragment dialogFragment = new GoalEditDeleteDialogFragment();
                            Bundle bundle = new Bundle();
                            // These keys must match what GoalEditDeleteDialogFragment reads from
                            // its arguments.
                            bundle.putString("user_goal_id", goalId);
                            bundle.putString("goal_title", goalTitle);
                            bundle.putBoolean("cant_delete_goal", cantDeleteGoal);
                            dialogFragment.setArguments(bundle);
                            dialogFragment.show(this.fragment.getChildFragmentManager(), "GoalEditDeleteDialogFragment");
                        }
                    } else {
                        ErrorReporter.reportUnexpectedState();
                    }
                    return;
                }
        }
    }
}
