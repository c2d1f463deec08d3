/*
 * Runs when a view in GoalEditDeleteDialogFragment is clicked, with the path picked by the
 * actionKind set at construction. Both paths fetch the fragment's lazy view model and return
 * Unit.INSTANCE; actionKind 0 launches a coroutine with a kind-1 handler and block, and any other
 * value logs DeleteGoalProfileButton first.
 */
package goal;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.delete.GoalEditDeleteDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import analytics.AnalyticsManager;

import app.analytics.events.DeleteGoalProfileButton;

import coroutines.CoroutineLauncher;

import kotlin.Lazy;

public final class GoalEditDeleteClickListener implements Function1 {
    public final int actionKind;
    public final GoalEditDeleteDialogFragment fragment;

    public GoalEditDeleteClickListener(final GoalEditDeleteDialogFragment fragment, final int actionKind) {
        this.actionKind = actionKind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        final int actionKind = this.actionKind;
        // The argument must be a View; any other type throws ClassCastException here before either
        // branch runs.
        final View view = (View)o;
        switch (actionKind) {
            default: {
                view.getClass();
                final GoalEditConfirmationViewModelImpl goalEditConfirmationViewModelImpl2 = (GoalEditConfirmationViewModelImpl)((kotlin.Lazy)this.fragment.viewModelLazy).getValue();
                ((AnalyticsManager)goalEditConfirmationViewModelImpl2.tracker).logEventWithProperties(DeleteGoalProfileButton.INSTANCE);
                // A read-only goal is never deleted: the tap is still logged to analytics, then
                // only dismissEvent is fed.
                if (goalEditConfirmationViewModelImpl2.isReadOnly) {
                    goalEditConfirmationViewModelImpl2.dismissEvent.k(GoalCheckupAction.PRIMARY);
                }
                else {
                    // Handler and ListUtils block both take index 0, so a failure in this launch
                    // is logged by handler case 0.
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(goalEditConfirmationViewModelImpl2), new GoalEditExceptionHandler(goalEditConfirmationViewModelImpl2, 0), null, new ListUtils(goalEditConfirmationViewModelImpl2, null, 0), 2);
                }
                return Unit.INSTANCE;
            }
            // Case 0 logs no analytics event and ignores isReadOnly, launching straight away with
            // index 1 for both handler and block.
            case 0: {
                view.getClass();
                final GoalEditConfirmationViewModelImpl goalEditConfirmationViewModelImpl = (GoalEditConfirmationViewModelImpl)((kotlin.Lazy)this.fragment.viewModelLazy).getValue();
                goalEditConfirmationViewModelImpl.getClass();
                CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(goalEditConfirmationViewModelImpl), new GoalEditExceptionHandler(goalEditConfirmationViewModelImpl, 1), null, new ListUtils(goalEditConfirmationViewModelImpl, null, 1), 2);
                return Unit.INSTANCE;
            }
        }
    }
}
