/*
 * Holds the journey list header's title and message views, looked up by id once so each bind
 * reuses them. JourneyStepsAdapter fills the title from its count and the message from
 * showUpdateText.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;

public final class JourneyHeaderViewHolder extends RecyclerView.ViewHolder {
	public final TextView titleView;
	public final TextView messageView;

	public JourneyHeaderViewHolder(View view) {
		super (view);
		View findViewById = view.findViewById (R.id.lieshTitle);
		this.titleView = (TextView) findViewById;
		View findViewById2 = view.findViewById (R.id.lieshMessage);
		this.messageView = (TextView) findViewById2;
	}
}
