/*
 * Displays a list of ChallengeDetails steps, each row showing a title, a people count, a group of
 * avatar faces and two toggle buttons for the been-there and there-now states. The selections map,
 * keyed by item, is the state shared with StepClickListener: listeners created during binding
 * change it and push count deltas to onStepChanged. Each rebind reads the map back to style the
 * buttons and fade the faces. Rows are created by inflating one layout and checking every required
 * child view before a holder is built.
 */
package app.ui.journey;

import app.coroutines.SelectionListener;
import app.dto.challenge.ChallengeDetails;
import app.dto.challenge.VisitStatus;
import app.startup.MultiTaskHandler;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.GroupedFacesView;

import formatting.StringFormatter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kc.c0_2;

public final class CalvaTorAdapter extends RecyclerView.Adapter {
    /**
     * Backing list of ChallengeDetails, indexed by adapter position; the field is public and can
     * be reassigned from outside.
     */
    public ArrayList items;
    /**
     * Insertion-ordered map from a selected item to its VisitStatus; an item with no entry has
     * neither button active. StepClickListener writes to it, while binding only reads it.
     */
    public final LinkedHashMap selections;
    public final SelectionListener onStepChanged;
    /**
     * Largest position bound so far; binding only ever raises it and no shown code lowers it.
     */
    public int highestPosition;

    public CalvaTorAdapter(SelectionListener onStepChanged) {
        this.onStepChanged = onStepChanged;
        this.items = new ArrayList();
        this.selections = new LinkedHashMap();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The getClass calls act as null checks, throwing NullPointerException at once if the
        // holder or item is null.
        ExperienceStepViewHolder holder = (ExperienceStepViewHolder) viewHolder;
        holder.getClass();
        if (this.highestPosition < position) {
            this.highestPosition = position;
        }

        ChallengeDetails item = (ChallengeDetails) this.items.get(position);
        item.getClass();
        androidx.lifecycle.b_2 binding = holder.binding;
        TextView stepTitleTextView = (TextView) binding.f;
        TextView countTextView = (TextView) binding.d;
        GroupedFacesView groupedFacesView = (GroupedFacesView) binding.c;
        String title = item.title;
        ArrayList imageUrls = item.representingUsersAvatarUrls;
        // After the title is set, each of the two buttons gets a fresh StepClickListener capturing
        // this holder, item and position; mode 0 is the been-there button in field b and mode 1
        // the there-now button in field e.
        stepTitleTextView.setText(title);
        ((TextView) binding.b).setOnClickListener(new StepClickListener(holder, item, position, 0));
        ((TextView) binding.e).setOnClickListener(new StepClickListener(holder, item, position, 1));
        LinkedHashMap selections = holder.adapter.selections;
        // A stored status makes exactly one button active: THERE_NOW activates there-now, and any
        // other stored value activates been-there. With no entry both buttons are reset to
        // inactive, so a recycled row drops the previous item's styling.
        if (selections.containsKey(item)) {
            VisitStatus selectionState = (VisitStatus) selections.get(item);
            if (selectionState == VisitStatus.THERE_NOW) {
                holder.setStatus(VisitStatus.THERE_NOW);
            } else {
                holder.setStatus(VisitStatus.BEEN_THERE);
            }

            groupedFacesView.setFaded(true);
        } else {
            holder.setBeenThereState(false);
            holder.setThereNowState(false);
            groupedFacesView.setFaded(false);
        }

        // The count shown is the sum of both counts, e.g. beenThereCount 3 and followingCount 2
        // give 5.
        int total = item.beenThereCount.intValue() + item.followingCount.intValue();
        // 0 and 8 are View.VISIBLE and View.GONE, so the counter and the faces vanish entirely
        // when there are no avatar URLs.
        countTextView.setVisibility(!imageUrls.isEmpty() ? 0 : 8);
        groupedFacesView.setVisibility(!imageUrls.isEmpty() ? 0 : 8);
        // This repeated selection check sets the final look and overrides the earlier setFaded: a
        // selected row gets a full-opacity count and unfaded faces, an unselected one a
        // half-opacity count and faded faces.
        boolean isSelected = selections.containsKey(item);
        countTextView.setAlpha(isSelected ? 1.0F : 0.5F);
        groupedFacesView.setFaded(!isSelected);
        String countText = com.bumptech.glide.d_2.y(total);
        // The text returned by d_2.y is inserted into the people_count_label string resource.
        countTextView.setText(holder.itemView.getContext().getString(R.string.people_count_label, countText));
        int visibility = !imageUrls.isEmpty() ? 0 : 8;
        groupedFacesView.setVisibility(visibility);
        groupedFacesView.setImageUrls(imageUrls);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        View view = StringFormatter.inflate(parent, R.layout.list_item_experience_steps, parent, false);
        // id always holds the ID currently being looked up, so when a check fails the error below
        // names the first missing view; all six lookups must succeed, in this order.
        int id = R.id.liesBeenThereTv;
        TextView beenThereTextView = (TextView) c0_2.A(view, R.id.liesBeenThereTv);
        if (beenThereTextView != null) {
            id = R.id.liesButtonsContainer;
            LinearLayout buttonsContainer = (LinearLayout) c0_2.A(view, R.id.liesButtonsContainer);
            if (buttonsContainer != null) {
                id = R.id.liesGroupedFacesView;
                GroupedFacesView groupedFacesView = (GroupedFacesView) c0_2.A(view, R.id.liesGroupedFacesView);
                if (groupedFacesView != null) {
                    id = R.id.liesPeopleCounter;
                    TextView peopleCounterTextView = (TextView) c0_2.A(view, R.id.liesPeopleCounter);
                    if (peopleCounterTextView != null) {
                        id = R.id.liesThereNowTv;
                        TextView thereNowTextView = (TextView) c0_2.A(view, R.id.liesThereNowTv);
                        if (thereNowTextView != null) {
                            id = R.id.liesTitleTv;
                            TextView titleTextView = (TextView) c0_2.A(view, R.id.liesTitleTv);
                            if (titleTextView != null) {
                                // The root, cast to ConstraintLayout, becomes the holder's item
                                // view, and the five children fill the binding in this order.
                                return new ExperienceStepViewHolder(this, new androidx.lifecycle.b_2((ConstraintLayout) view, beenThereTextView, groupedFacesView, peopleCounterTextView, thereNowTextView, titleTextView));
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the message carries the resource name of the
        // missing ID, and the null return is reached only if throwNullPointer returns.
        Resources resources = view.getResources();
        String message = "Missing required view with ID: ".concat(resources.getResourceName(id));
        MultiTaskHandler.throwNullPointer(message);
        return null;
    }
}
