/*
 * Reacts to LiveData values for ProfileGoalsFragment, and kind chooses one of two roles. Kind 0
 * receives LayoutState values and switches the binding root's visibility. Any other kind receives
 * EditGoalScreen values, and when a goal is selected it opens a GoalEditDeleteDialogFragment. The
 * dialog's arguments carry the goal id, the goal title and whether deleting is disallowed.
 */
package app.goals;

import android.os.Bundle;

import android.view.View;
import androidx.lifecycle.Observer;

import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal;
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.delete.GoalEditDeleteDialogFragment;
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsFragment;
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileUserGoalsViewModel.NavigationTarget.EditGoalScreen;

import com.bralador.bralador.databinding.ProfileUserGoalsLayoutBinding;
import com.bralador.bralador.viewModels.BaseViewModel.LayoutState;


public final class GoalsDialogObserver implements Observer {
    public final int kind;
    public final ProfileGoalsFragment fragment;

    public GoalsDialogObserver(ProfileGoalsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                {
                    // kind 0 shows the layout only once the goals loaded (Success) and hides it (GONE) for every
                    // other UI state.
                    LayoutState uiState = (LayoutState) value;
                    uiState.getClass();
                    boolean isReady = uiState instanceof LayoutState.Success;
                    // The binding is read from the fragment on every change, so it must still
                    // exist when a value arrives; otherwise the null check below throws
                    // NullPointerException.
                    ProfileUserGoalsLayoutBinding binding = this.fragment.getBinding();
                    if (isReady) {
                        binding.getClass();
                        binding.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        binding.getClass();
                        binding.getRoot().setVisibility(View.GONE);
                    }
                    return;
                }
            default:
                {
                    EditGoalScreen screenState = (EditGoalScreen) value;
                    SelectedGoal selectedGoal = screenState.getSelectedGoal();
                    // When no goal is selected, the value is ignored and no dialog opens.
                    if (selectedGoal != null) {
                        boolean cantDeleteGoal = screenState.getCantDeleteGoal();
                        String goalId = selectedGoal.getId();
                        String goalTitle = selectedGoal.getGoalTitle();
                        GoalEditDeleteDialogFragment dialogFragment = new GoalEditDeleteDialogFragment();
                        Bundle bundle = new Bundle();
                        // The dialog gets its data only through these string keys, so a key
                        // renamed on one side is read as null, or as false for the boolean.
                        bundle.putString("user_goal_id", goalId);
                        bundle.putString("goal_title", goalTitle);
                        bundle.putBoolean("cant_delete_goal", cantDeleteGoal);
                        dialogFragment.setArguments(bundle);
                        // The dialog is added to the fragment's child fragment manager under this
                        // tag, which ties it to this fragment's lifecycle.
                        dialogFragment.show(this.fragment.getChildFragmentManager(), "GoalEditDeleteDialogFragment");
                    }
                    return;
                }
        }
    }
}
