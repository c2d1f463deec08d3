/*
 * Holds one step row's binding and its owning adapter, and styles the row's two toggle buttons.
 * Each button is drawn as active or inactive using a matching background drawable and text color.
 * setStatus keeps the pair mutually exclusive, while the single-button setters let callers set one
 * button or clear both.
 */
package app.ui.journey;

import app.dto.challenge.VisitStatus;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

import compat.ColorResolver;

public final class ExperienceStepViewHolder extends RecyclerView.ViewHolder {
    public final androidx.lifecycle.b_2 binding;

    /**
     * Gives click listeners access to the adapter's selections map and its onStepChanged callback.
     */
    public final CalvaTorAdapter adapter;

    public ExperienceStepViewHolder(CalvaTorAdapter adapter, androidx.lifecycle.b_2 lesibBinder) {
        super((ConstraintLayout) lesibBinder.a);
        this.adapter = adapter;
        this.binding = lesibBinder;
    }

    /**
     * Styles the view in field b, the been-there button: true applies the active background and
     * selected text color, false the inactive pair. Colors are resolved from the item view's
     * context on every call.
     */
    public final void setBeenThereState(boolean isSelected) {
        androidx.lifecycle.b_2 binding = this.binding;
        if (isSelected) {
            ((TextView) binding.b).setBackgroundResource(R.drawable.background_journey_step_button_active);
            ((TextView) binding.b).setTextColor(ColorResolver.getColor(this.itemView.getContext(), R.color.challenge_selected_text));
        } else {
            ((TextView) binding.b).setBackgroundResource(R.drawable.background_journey_step_button_inactive);
            ((TextView) binding.b).setTextColor(ColorResolver.getColor(this.itemView.getContext(), R.color.new_experience_unselected_text));
        }
    }

    /**
     * Only THERE_NOW activates the there-now button; every other status, null included, activates
     * been-there instead.
     */
    public final void setStatus(VisitStatus status) {
        if (status == VisitStatus.THERE_NOW) {
            this.setThereNowState(true);
            this.setBeenThereState(false);
        } else {
            this.setBeenThereState(true);
            this.setThereNowState(false);
        }
    }

    /**
     * Same styling as setBeenThereState, applied to the view in field e, the there-now button.
     */
    public final void setThereNowState(boolean isSelected) {
        androidx.lifecycle.b_2 binding = this.binding;
        if (isSelected) {
            ((TextView) binding.e).setBackgroundResource(R.drawable.background_journey_step_button_active);
            ((TextView) binding.e).setTextColor(ColorResolver.getColor(this.itemView.getContext(), R.color.challenge_selected_text));
        } else {
            ((TextView) binding.e).setBackgroundResource(R.drawable.background_journey_step_button_inactive);
            ((TextView) binding.e).setTextColor(ColorResolver.getColor(this.itemView.getContext(), R.color.new_experience_unselected_text));
        }
    }
}
