package notifications;

import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.chat2.ColorSpanFactory;
import app.common.ImageManager;
import app.theme2.BaseViewHolder;
import com.bralador.bralador.R;
import compat.ColorResolver;
import strings.StringFormatter;
import util.date.DateFormatter;

/**
 * Binds from separate fields rather than a PrivateNotification. The text format depends on whether
 * the notification carries an image.
 */
public final class AvatarNotificationViewHolder extends BaseViewHolder {

	public final ImageManager imageLoader;
	public final DateFormatter dateFormatter;

	public final ImageView avatar;
	public final ViewGroup background;
	public final TextView text;
	public final TextView dateText;

	public final View rootView;

	public AvatarNotificationViewHolder(View itemView, ImageManager imageLoader, DateFormatter dateFormatter) {
		super(itemView);
		this.rootView = itemView;
		this.imageLoader = imageLoader;
		this.dateFormatter = dateFormatter;

        text = (TextView) itemView.findViewById(R.id.tvNotificationText);
        dateText = (TextView) itemView.findViewById(R.id.tvNotificationDateText);
        background = (ViewGroup) itemView.findViewById(R.id.notificationBackground);
        avatar = (ImageView) itemView.findViewById(R.id.ivNotificationImage);
	}

	public final void bindContent(String readDate, String htmlBody, String ownerName, String body, String pictureUrl, ColorSpanFactory colorSpanFactory, boolean hasImage, String triggerDate) {
		Spanned spanned;
		if (hasImage) {
			// A missing htmlBody is rebuilt as "owner body", or as the owner name alone when body
			// is null, and is then parsed as HTML.
			if (htmlBody == null) {
				if (body != null) {
					htmlBody = StringFormatter.concat(ownerName, " ", body);
				} else {
					htmlBody = ownerName;
				}
			}
			spanned = Html.fromHtml(htmlBody);
		} else {
			// Without an image, htmlBody is ignored and the owner name is built as bold plain
			// text.
			SpannableStringBuilder builder = new SpannableStringBuilder();

			int start, end;
			StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
			start = builder.length();
			builder.append(ownerName);
			end = builder.length();
			// The exclusive end keeps the body appended next from inheriting the bold style.
			builder.setSpan(boldSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

			if (body != null) {
				builder.append(" " + body);
			}
			spanned = new SpannedString(builder);
		}

		text.setText(spanned);
		imageLoader.loadWithPlaceholder(pictureUrl, avatar, R.drawable.ic_user_avatar_circle_66);

		// A null readDate means unread.
		int backgroundColorResource = (readDate == null ? R.color.notification_unread_bg : R.color.notification_read_bg);
		int backgroundColorInt = ColorResolver.getColor(itemView.getContext(), backgroundColorResource);
		background.setBackgroundColor(backgroundColorInt);
		// A null triggerDate hides dateText.
		if (triggerDate != null) {
			String timeAgo = DateFormatter.timeAgo(triggerDate);
			dateText.setText(timeAgo);
			dateText.setVisibility(View.VISIBLE);
		} else {
			dateText.setVisibility(View.GONE);
		}
	}
}
