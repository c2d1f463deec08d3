/*
 * Holds the text, image and background views of a plain notification row, found once by id in the
 * constructor; it does no binding and sets up no clicks.
 */
package notifications;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.theme2.BaseViewHolder;
import com.bralador.bralador.R;

public final class SimpleNotificationViewHolder extends BaseViewHolder {

	public final ImageView avatar;
	public final ViewGroup background;
	public final TextView text;

	public SimpleNotificationViewHolder(View itemView) {
		super(itemView);

		text = (TextView) itemView.findViewById(R.id.tvNotificationText);
		avatar = (ImageView) itemView.findViewById(R.id.ivNotificationImage);
		background = (ViewGroup) itemView.findViewById(R.id.notificationBackground);
	}
}
