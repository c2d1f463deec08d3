/*
 * Caches a notification row's text, background and image views, found by id in the constructor,
 * beside the chat manager and image loader passed in; all are public final fields that binding
 * code reads directly.
 */
package notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat2.ChatManager;
import app.common.ImageManager;
import app.theme2.BaseViewHolder;
import com.bralador.bralador.R;

/**
 * Holds views and managers only. The layout's notificationBackground must be a LinearLayout for
 * the cast below to succeed.
 */
public final class LegacyNotificationViewHolder extends BaseViewHolder {

	public final ChatManager chatManager;
	public final ImageManager imageLoader;

	public final ImageView avatar;
	public final LinearLayout background;
	public final TextView text;

	public LegacyNotificationViewHolder(View itemView, ChatManager chatManager, ImageManager imageLoader) {
		super(itemView);
		this.chatManager = chatManager;
		this.imageLoader = imageLoader;

		// findViewById returns null when the layout lacks an id, so a missing view shows up later
		// as a null field rather than failing here.
		text = (TextView) itemView.findViewById(R.id.tvNotificationText);
		background = (LinearLayout) itemView.findViewById(R.id.notificationBackground);
		avatar = (ImageView) itemView.findViewById(R.id.ivNotificationImage);
	}
}
