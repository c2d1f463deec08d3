/*
 * Holds the views of one journey step row, looked up by id once per holder. JourneyStepsAdapter
 * attaches a click listener to each of the two status buttons when it creates the holder, and
 * restyles those buttons from the step's status on every bind. The faces strip and the people
 * counter are shown or hidden together, depending on whether the step has avatar URLs.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.GroupedFacesView;

public final class JourneyStepViewHolder extends RecyclerView.ViewHolder {
	public final TextView titleView;
	public final TextView beenThereView;
	public final TextView thereNowView;
	public final GroupedFacesView groupedFacesView;
	public final TextView peopleCountView;

	public JourneyStepViewHolder (View view) {
		super (view);
		View findViewById = view.findViewById (R.id.liesTitleTv);
		this.titleView = (TextView) findViewById;
		View findViewById2 = view.findViewById (R.id.liesBeenThereTv);
		this.beenThereView = (TextView) findViewById2;
		View findViewById3 = view.findViewById (R.id.liesThereNowTv);
		this.thereNowView = (TextView) findViewById3;
		View findViewById4 = view.findViewById (R.id.liesGroupedFacesView);
		this.groupedFacesView = (GroupedFacesView) findViewById4;
		View findViewById5 = view.findViewById (R.id.liesPeopleCounter);
		this.peopleCountView = (TextView) findViewById5;
	}
}
