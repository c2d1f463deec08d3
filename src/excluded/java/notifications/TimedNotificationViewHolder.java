/*
 * Finds a notification row's text, image and date views once at construction and keeps them, the
 * given date formatter and the row's root view in public final fields for outside binding code.
 */
package notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.theme2.BaseViewHolder;
import com.bralador.bralador.R;
import util.date.DateFormatter;

/**
 * Holds views only. This layout has no background view to bind.
 */
public final class TimedNotificationViewHolder extends BaseViewHolder {

	public final DateFormatter dateFormatter;
	
	public final ImageView avatar;
	public final TextView text;
	public final TextView dateText;

	public final View rootView;

	public TimedNotificationViewHolder(View itemView, DateFormatter dateFormatter) {
		super(itemView);
		// rootView is the itemView itself, kept as a direct handle to the whole row.
		this.rootView = itemView;
		this.dateFormatter = dateFormatter;

        text = (TextView) itemView.findViewById(R.id.tvNotificationText);
        avatar = (ImageView) itemView.findViewById(R.id.ivNotificationImage);
		dateText = (TextView) itemView.findViewById(R.id.tvNotificationDateText);
	}
}
