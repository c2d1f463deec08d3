/*
 * Looks up a notification row's text, image, background and date views once, in the constructor.
 * It keeps them in public final fields beside the image loader and date formatter it is given, so
 * code outside the holder can fill the row without searching the view tree again.
 */
package notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.ImageManager;
import app.theme2.BaseViewHolder;
import com.bralador.bralador.R;
import util.date.DateFormatter;

/**
 * Holds views only; nothing is bound here.
 */
public final class ImageNotificationViewHolder extends BaseViewHolder {

	public final ImageManager imageLoader;
	public final DateFormatter dateFormatter;

	public final ImageView avatar;
	public final LinearLayout background;
	public final TextView text;
	public final TextView dateText;

	public final View rootView;

	public ImageNotificationViewHolder(View itemView, ImageManager imageLoader, DateFormatter dateFormatter) {
		super(itemView);
		// rootView is the same object as the itemView handed to the superclass constructor, kept
		// as a direct handle to the whole row.
		this.rootView = itemView;
		this.imageLoader = imageLoader;
		this.dateFormatter = dateFormatter;

        text = (TextView) itemView.findViewById(R.id.tvNotificationText);
        avatar = (ImageView) itemView.findViewById(R.id.ivNotificationImage);
		// The layout's notificationBackground must be a LinearLayout, or this cast throws
		// ClassCastException.
		background = (LinearLayout) itemView.findViewById(R.id.notificationBackground);
		dateText = (TextView) itemView.findViewById(R.id.tvNotificationDateText);
	}
}
