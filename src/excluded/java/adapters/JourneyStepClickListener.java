/*
 * Reports a tap on a journey step row's status button through the adapter's onStepClicked
 * callback. It passes the row's item, a status and the row's adapter position, which is read at
 * click time because the holder is recycled.
 */
package adapters;

import android.view.View;

import com.bralador.bralador.managers.server.user_journey.models.JourneyStep;

public final class JourneyStepClickListener implements View.OnClickListener {
	/**
	 * Button selector, not a row index: 0 reports BEEN_THERE and any other value reports
	 * FOLLOWING.
	 */
	public final int position;
	public final JourneyStepsAdapter adapter;
	public final JourneyStepViewHolder holder;

	public JourneyStepClickListener(JourneyStepsAdapter journeyStepsAdapterInstance, JourneyStepViewHolder journeyStepViewHolderInstance, int i) {
		this.position = i;
		this.adapter = journeyStepsAdapterInstance;
		this.holder = journeyStepViewHolderInstance;
	}

	@Override
	public final void onClick(View view) {

		// -1 is RecyclerView.NO_POSITION, seen while a row is being removed, so the tap is dropped
		// before items.get can be called with it.
		if (this.holder.getAdapterPosition () == -1) {
			return;
		}

		switch (this.position) {
			case 0:
				this.adapter.onStepClicked.invoke (
					this.adapter.items.get (this.holder.getAdapterPosition ()), JourneyStep.StepStatus.BEEN_THERE, Integer.valueOf (this.holder.getAdapterPosition ()));
				break;

			default:
				this.adapter.onStepClicked.invoke (
					this.adapter.items.get (this.holder.getAdapterPosition ()), JourneyStep.StepStatus.FOLLOWING, Integer.valueOf (this.holder.getAdapterPosition ()));
				break;
		}

	}
}
