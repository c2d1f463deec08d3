/*
 * Shows a journey as a list in which position 0 can be a header and every other position is a step
 * row. getItemViewType returns 0 for the header and 1 otherwise. onCreateViewHolder inflates the
 * matching layout and wires both status buttons to JourneyStepClickListener. onBindViewHolder
 * fills the header from count and showUpdateText, or a step row from the UserStepUi at that
 * position. Taps leave through onStepClicked, which this class holds but never calls itself.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat7.UserStepUi;
import app.resources.ColorResolver;
import app.util2.AppUtils;
import app.wiring.FunctionDispatcher;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep;
import com.bralador.bralador.ui.views.GroupedFacesView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class JourneyStepsAdapter extends RecyclerView.Adapter {
	/**
	 * Sets the row count; with the header shown, the entry at 0 fills the header slot and the
	 * header branch never reads it.
	 */
	public final ArrayList items;
	public final boolean showHeader;
	/**
	 * Number formatted into the header title; the title is hidden when this is 0 or less.
	 */
	public final int count;
	public final boolean showUpdateText;
	public final FunctionDispatcher onStepClicked;

	public JourneyStepsAdapter (ArrayList arrayList, boolean flawful, int i, boolean z, FunctionDispatcher function3) {
		this.items = arrayList;
		this.showHeader = flawful;
		this.count = i;
		this.showUpdateText = z;
		this.onStepClicked = function3;
	}

	@Override
	public int getItemCount () {
		return this.items.size ();
	}

	@Override
	public int getItemViewType (int i) {
		// Type 0 only for position 0 while showHeader is true; with showHeader false, position 0
		// gets type 1 and its entry binds as a step.
		return (i != 0 || !this.showHeader) ? 1 : 0;
	}

	@Override
	public void onBindViewHolder (RecyclerView.ViewHolder holder, int i) {
		String string2;
		if (holder instanceof JourneyHeaderViewHolder) {
			JourneyHeaderViewHolder journeyHeaderViewHolder = (JourneyHeaderViewHolder) holder;
			TextView textView = journeyHeaderViewHolder.titleView;
			String string3 = journeyHeaderViewHolder.itemView.getContext ().getString (R.string.new_experience_map_header_title);
			Object[] objArr = new Object[1];
			objArr[0] = Integer.valueOf (this.count);
			// With count 3, the header string receives 3 as its single format argument.
			String format = String.format (string3, Arrays.copyOf (objArr, objArr.length));
			textView.setText (format);
			// 0 is View.VISIBLE and 8 is View.GONE, the pair used for every visibility call here.
			journeyHeaderViewHolder.titleView.setVisibility (this.count > 0 ? 0 : 8);
			TextView textView2 = journeyHeaderViewHolder.messageView;
			if (this.showUpdateText) {
				string2 = journeyHeaderViewHolder.itemView.getResources ().getString (R.string.journey_update_text);
			}

			else {
				string2 = journeyHeaderViewHolder.itemView.getResources ().getString (R.string.journey_join_text);
			}

			textView2.setText (string2);
			return;
		}

		else if (holder instanceof JourneyStepViewHolder) {
			JourneyStepViewHolder journeyStepViewHolder = (JourneyStepViewHolder) holder;
			Object obj = this.items.get (i);
			// Every non-header entry must be a UserStepUi, or this cast throws ClassCastException.
			UserStepUi userStepUi = (UserStepUi) obj;
			TextView textView3 = journeyStepViewHolder.titleView;
			String str = userStepUi.title;
			List<String> list = userStepUi.representingUsersAvatarUrls;
			GroupedFacesView groupedFacesView = journeyStepViewHolder.groupedFacesView;
			TextView textView4 = journeyStepViewHolder.peopleCountView;
			textView3.setText (str);
			JourneyStep.StepStatus stepStatus = userStepUi.status;
			// Only the button matching the status gets active styling; any other status leaves
			// both buttons inactive.
			switch (stepStatus) {
				case BEEN_THERE:
					journeyStepViewHolder.beenThereView.setBackgroundResource (R.drawable.background_journey_step_button_active);
					journeyStepViewHolder.beenThereView.setTextColor (ColorResolver.getColor (journeyStepViewHolder.itemView.getContext (), R.color.challenge_selected_text));
					journeyStepViewHolder.thereNowView.setBackgroundResource (R.drawable.background_journey_step_button_inactive);
					journeyStepViewHolder.thereNowView.setTextColor (ColorResolver.getColor (journeyStepViewHolder.itemView.getContext (), R.color.new_experience_unselected_text));
					break;
				case FOLLOWING:
					journeyStepViewHolder.thereNowView.setBackgroundResource (R.drawable.background_journey_step_button_active);
					journeyStepViewHolder.thereNowView.setTextColor (ColorResolver.getColor (journeyStepViewHolder.itemView.getContext (), R.color.challenge_selected_text));
					journeyStepViewHolder.beenThereView.setBackgroundResource (R.drawable.background_journey_step_button_inactive);
					journeyStepViewHolder.beenThereView.setTextColor (ColorResolver.getColor (journeyStepViewHolder.itemView.getContext (), R.color.new_experience_unselected_text));
					break;
				default:
					journeyStepViewHolder.beenThereView.setBackgroundResource (R.drawable.background_journey_step_button_inactive);
					journeyStepViewHolder.beenThereView.setTextColor (ColorResolver.getColor (journeyStepViewHolder.itemView.getContext (), R.color.new_experience_unselected_text));
					journeyStepViewHolder.thereNowView.setBackgroundResource (R.drawable.background_journey_step_button_inactive);
					journeyStepViewHolder.thereNowView.setTextColor (ColorResolver.getColor (journeyStepViewHolder.itemView.getContext (), R.color.new_experience_unselected_text));
					break;
			}

			// The counter shows the sum of both groups, for example 4 been there plus 2 following
			// gives 6, passed through d_2.y into people_count_label.
			int i2 = userStepUi.beenThereCount + userStepUi.followingCount;
			boolean isEmpty = list.isEmpty ();
			// The counter and faces show only when there are avatar URLs, so a step with people
			// counted but no avatars shows neither.
			textView4.setVisibility (!isEmpty ? 0 : 8);
			groupedFacesView.setVisibility (!isEmpty ? 0 : 8);
			JourneyStep.StepStatus stepStatus2 = userStepUi.status;
			// The row is faded (alpha 0.5 and faded faces) unless the step has one of the two
			// chosen statuses.
			boolean z = (stepStatus2 == JourneyStep.StepStatus.FOLLOWING || stepStatus2 == JourneyStep.StepStatus.BEEN_THERE) ? true : false;
			textView4.setAlpha (z ? 1.0f : 0.5f);
			groupedFacesView.setFaded (!z);
			TextView textView5 = textView4;
			String string4 = journeyStepViewHolder.itemView.getContext ().getString (R.string.people_count_label, com.bumptech.glide.d_2.y (i2));
			textView5.setText (string4);
			GroupedFacesView groupedFacesView2 = groupedFacesView;
			groupedFacesView2.setVisibility (list.isEmpty () ? 8 : 0);
			groupedFacesView2.setImageUrls (list);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup viewGroup, int i) {
		if (i == 0) {
			return new JourneyHeaderViewHolder (AppUtils.inflateView (viewGroup, R.layout.list_item_experience_steps_header));
		}

		JourneyStepViewHolder journeyStepViewHolder2 = new JourneyStepViewHolder (AppUtils.inflateView (viewGroup, R.layout.list_item_experience_steps));
		// Index 0 on the been-there button and 1 on the there-now button decide which status the
		// listener reports.
		journeyStepViewHolder2.beenThereView.setOnClickListener (new JourneyStepClickListener (this, journeyStepViewHolder2, 0));
		journeyStepViewHolder2.thereNowView.setOnClickListener (new JourneyStepClickListener (this, journeyStepViewHolder2, 1));
		return journeyStepViewHolder2;
	}
}
