package app.goals;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileGoalsFragment;

import com.bralador.bralador.databinding.ProfileUserGoalsLayoutBinding;
import com.bralador.bralador.viewModels.BaseViewModel.LayoutState;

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
                    // kind 0 shows the layout only once the goals loaded (Success) and hides it (GONE) for every
                    // other UI state.
                    LayoutState uiState = (LayoutState) o;
                    uiState.getClass();
                    boolean isReady = uiState instanceof LayoutState.Success;
                    ProfileUserGoalsLayoutBinding binding = this.fragment.getBinding();
                    if (isReady) {
                        binding.getClass();
                        binding.getRoot().setVisibility(0);
                    } else {
                        binding.getClass();
                        binding.getRoot().setVisibility(8);
                    }
                    return;
                }
            // Kind 1 (the edit/delete sheet of a tapped goal) waits in GoalsDialogObserverWaitingBranches.java
            // with GoalEditDeleteDialogFragment; its emissions are reported as unexpected here.
            default:
                ErrorReporter.report();
                return;
        }
    }
}
