/*
 * Handles taps on a step row's two buttons, updating the adapter's selections map and reporting
 * count changes through onStepChanged. Each report is a ChallengeItemDto holding a signed count,
 * the status it belongs to and the row's current height. Choosing a button adds the item with that
 * status, and choosing it again removes the item. Switching statuses replaces the entry, reporting
 * a gain for the new status and a loss for the old. After every tap the row is rebound via
 * notifyItemChanged, so its buttons match the map.
 */
package app.ui.journey;

import app.coroutines.SelectionListener;
import app.dto.challenge.ChallengeDetails;
import app.dto.challenge.ChallengeItemDto;
import app.dto.challenge.VisitStatus;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralador.bralador.ui.views.GroupedFacesView;

import java.util.LinkedHashMap;

public final class StepClickListener implements View.OnClickListener {
    /**
     * 0 selects the been-there handling; any other value runs the there-now handling.
     */
    public final int mode;
    public final ChallengeDetails item;
    public final ExperienceStepViewHolder holder;
    /**
     * Position captured at bind time, used to rebind this row after a tap.
     */
    public final int position;

    public StepClickListener(ExperienceStepViewHolder viewHolder, ChallengeDetails experience, int stepPosition, int mode) {
        this.mode = mode;
        this.holder = viewHolder;
        this.item = experience;
        this.position = stepPosition;
    }


    @Override
    public final void onClick(View v) {
        switch(this.mode) {
            case 0: {
                Number beenThereCount = this.item.beenThereCount;
                CalvaTorAdapter adapter = this.holder.adapter;
                androidx.lifecycle.b_2 binding = this.holder.binding;
                LinkedHashMap selections = adapter.selections;
                SelectionListener onStepChanged = adapter.onStepChanged;
                // If the item is held with THERE_NOW, it switches to BEEN_THERE and two deltas are
                // reported; e.g. beenThereCount 4 and followingCount 2 give +4 for BEEN_THERE,
                // then -2 for THERE_NOW.
                if (selections.containsKey(this.item)) {
                    Object current = selections.get(this.item);
                    VisitStatus status = VisitStatus.BEEN_THERE;
                    if (current != status) {
                        selections.put(this.item, status);
                        this.holder.setStatus(status);
                        int count = beenThereCount.intValue();
                        onStepChanged.invoke(new ChallengeItemDto(count, status, ((ConstraintLayout) binding.a).getHeight()));
                        int followingCount = this.item.followingCount.intValue();
                        onStepChanged.invoke(new ChallengeItemDto(followingCount * -1, VisitStatus.THERE_NOW, ((ConstraintLayout) binding.a).getHeight()));
                    } else {
                        // Tapping an already active been-there button clears the selection and
                        // reports the count as a loss, e.g. 4 becomes -4.
                        selections.remove(this.item);
                        int count = beenThereCount.intValue();
                        onStepChanged.invoke(new ChallengeItemDto(count * -1, status, ((ConstraintLayout) binding.a).getHeight()));
                    }
                } else {
                    // With no prior selection only the been-there gain is reported, since there is
                    // nothing to subtract.
                    VisitStatus status = VisitStatus.BEEN_THERE;
                    selections.put(this.item, status);
                    this.holder.setBeenThereState(true);
                    int count = beenThereCount.intValue();
                    onStepChanged.invoke(new ChallengeItemDto(count, status, ((ConstraintLayout) binding.a).getHeight()));
                }

                // Rebinding restyles both buttons from the updated map and re-derives opacity and
                // fading, so the styling calls above are only immediate updates.
                adapter.notifyItemChanged(this.position);
                ((com.bralador.bralador.ui.views.GroupedFacesView) this.holder.binding.c).setFaded(false);
                break;
            }

            // Mirror of mode 0 for the there-now button: the gain is followingCount with
            // THERE_NOW, and a replaced been-there selection is reported as minus beenThereCount.
            default: {
                Number followingCount = this.item.followingCount;
                CalvaTorAdapter adapter = this.holder.adapter;
                androidx.lifecycle.b_2 binding = this.holder.binding;
                LinkedHashMap selections = adapter.selections;
                SelectionListener onStepChanged = adapter.onStepChanged;
                if (selections.containsKey(this.item)) {
                    Object current = selections.get(this.item);
                    VisitStatus status = VisitStatus.THERE_NOW;
                    if (current != status) {
                        selections.put(this.item, status);
                        int count = followingCount.intValue();
                        onStepChanged.invoke(new ChallengeItemDto(count, status, ((ConstraintLayout) binding.a).getHeight()));
                        int beenThereCount = this.item.beenThereCount.intValue();
                        onStepChanged.invoke(new ChallengeItemDto(beenThereCount * -1, VisitStatus.BEEN_THERE, ((ConstraintLayout) binding.a).getHeight()));
                    } else {
                        // Deselecting reports minus followingCount before the entry is removed;
                        // both happen before the rebind.
                        int count = followingCount.intValue();
                        onStepChanged.invoke(new ChallengeItemDto(count * -1, status, ((ConstraintLayout) binding.a).getHeight()));
                        selections.remove(this.item);
                    }
                } else {
                    // No button styling is done here; the there-now look comes from the rebind
                    // below.
                    VisitStatus status = VisitStatus.THERE_NOW;
                    selections.put(this.item, status);
                    int count = followingCount.intValue();
                    onStepChanged.invoke(new ChallengeItemDto(count, status, ((ConstraintLayout) binding.a).getHeight()));
                }

                adapter.notifyItemChanged(this.position);
                ((com.bralador.bralador.ui.views.GroupedFacesView) this.holder.binding.c).setFaded(false);
            }
        }

    }
}
