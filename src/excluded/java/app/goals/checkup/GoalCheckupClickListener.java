/*
 * Click handler for the two status answers in the goals checkup dialog. It records the chosen
 * GoalStatus on the dialog's view model and then highlights the tapped text view. One class serves
 * both buttons, and the mode picks which status is sent.
 */
package app.goals.checkup;

import android.view.View;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupDialogFragment;

import app.goals3.GoalStatus;
import kotlin.Lazy;

public final class GoalCheckupClickListener implements View.OnClickListener {
    // 0 selects ON_MY_WAY, any other value selects ACHIEVED
    public final int mode;
    /**
     * Provides both the view model holder and the Context used to resolve colours.
     */
    public final GoalsCheckupDialogFragment fragment;

    public GoalCheckupClickListener(GoalsCheckupDialogFragment goalsCheckupDialogFragment, int i) {
        this.mode = i;
        this.fragment = goalsCheckupDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The view model is reached by resolving the fragment's viewModelHolder as a
                // kotlin.Lazy. It is created on first access and reused afterwards.
                GoalsCheckupDialogFragment fragment = this.fragment;
                ((GoalsCheckupViewModelImpl) ((kotlin.Lazy) fragment.viewModelHolder).getValue()).selectOption(GoalStatus.ON_MY_WAY);
                // The clicked view must be a TextView, or this cast throws ClassCastException.
                TextView textView = (TextView) view;
                // requireContext throws if the fragment is not attached, so the click must arrive
                // while the dialog is shown.
                textView.setBackgroundColor(fragment.requireContext().getColor(R.color.primary_light));
                textView.setTextColor(fragment.requireContext().getColor(R.color.primary));
                return;
            default:
                // Same steps as the ON_MY_WAY branch; only the status passed to selectOption
                // differs.
                GoalsCheckupDialogFragment fragment2 = this.fragment;
                ((GoalsCheckupViewModelImpl) ((kotlin.Lazy) fragment2.viewModelHolder).getValue()).selectOption(GoalStatus.ACHIEVED);
                TextView textView2 = (TextView) view;
                textView2.setBackgroundColor(fragment2.requireContext().getColor(R.color.primary_light));
                textView2.setTextColor(fragment2.requireContext().getColor(R.color.primary));
                return;
        }
    }
}
