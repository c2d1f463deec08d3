/*
 * Lists the user's communities from an AsyncListDiffer, whose current list sets both the row count
 * and each row's type. Each entry's ItemType int becomes the view type. onCreateViewHolder maps
 * that int back to an ItemType and builds either a tappable header or a group chat row.
 * onBindViewHolder fills a chat row with its title, an unread marker, a summary of the last
 * message and an image.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks4.MultiTaskFunction0;
import app.common.ImageManager;
import app.countryselect.ActionClickListener;
import app.countryselect.ItemDiffCallback;
import app.errors.ErrorReporter;
import app.format.EventParams;
import app.util2.AppUtils;
import app.util2.CountryFlags;
import app.wiring.SwitchFunction;

import com.bralador.bralador.R;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener;
import com.bralador.bralador.managers.server.chat.models.LinkData;

import java.util.InputMismatchException;
import java.util.Objects;

public final class MyCommunitiesAdapter extends RecyclerView.Adapter {
	public final ImageManager imageLoader;
	public final SwitchFunction  feedOptions;
	public final MultiTaskFunction0  postFormatter;
	public final AsyncListDiffer differ;

	public MyCommunitiesAdapter (ImageManager imageManager , SwitchFunction switchFunction, MultiTaskFunction0 function2) {
		super();
		this.imageLoader = imageManager;
		this.feedOptions = switchFunction;
		this.postFormatter = function2;
		// AsyncListDiffer computes list differences off the main thread and dispatches the changes
		// to this adapter.
		this.differ = new AsyncListDiffer (this, new ItemDiffCallback (7));
	}

	@Override
	public int getItemCount () {
		return this.differ.getCurrentList ().size ();
	}

	@Override
	public int getItemViewType (int i) {
		// Each entry must implement ListItem; this int is the value onCreateViewHolder receives
		// and maps back.
		return ((ListItem) this.differ.getCurrentList ().get (i)).getType ().getIntValue ();
	}

	@Override
	public void onBindViewHolder (RecyclerView.ViewHolder holder, int i) {
		AsyncListDiffer differ = this.differ;
		switch (((ListItem) differ.getCurrentList ().get (i)).getType ()) {
			case ITEM:
				GroupChatViewHolder groupChatViewHolder = (GroupChatViewHolder) holder;
				Object listItem = differ.getCurrentList ().get (i);
				MyCommunitiesUiItem myCommunitiesUiItem = (MyCommunitiesUiItem) listItem;
				ImageView imageView = groupChatViewHolder.groupImage;
				TextView textView = groupChatViewHolder.groupName;
				String str = myCommunitiesUiItem.title;
				String str2 = myCommunitiesUiItem.imageUrl;
				textView.setText (str);
				groupChatViewHolder.newUpdatesIcon.setVisibility (myCommunitiesUiItem.unreadCount > 0 ? 0 : 8);
				TextView textView2 = groupChatViewHolder.lastMessage;
				Context context = groupChatViewHolder.itemView.getContext ();
				String str3 = myCommunitiesUiItem.lastMessage;
				String str4 = myCommunitiesUiItem.userName;
				LinkData linkData = myCommunitiesUiItem.messageLink;
				String str_internal = null;
				// With no link (a null messageLink or a null link), the summary is the
				// someone_said text: the user name followed by ":" when non-empty, then the
				// message passed through CountryFlags.convert, or empty when null.
				if (!((linkData != null ? linkData.link : str_internal) != null)) {
					str_internal = context.getString (R.string.someone_said, str4.length () > 0 ? str4.concat (":") : "", str3 != null ? CountryFlags.convert (str3) : "");
				}

				else if (kotlin.text.t_2.g (linkData.link, ".jpg", false)) {
					String string = context.getString (R.string.someone_post_media, str4, context.getString (R.string.posted_a_photo));
					str_internal = string;
				}

				else {
					String string2 = context.getString (R.string.someone_post_media, str4, context.getString (R.string.posted_a_video));
					str_internal = string2;
				}

				textView2.setText (str_internal);
				int i2 = myCommunitiesUiItem.unreadCount;
				// The unread count drives both the marker above and the text color:
				// on_background_1 when unread, on_background_2 otherwise.
				textView2.setTextColor (i2 > 0 ? textView2.getContext ().getColor (R.color.on_background_1) : textView2.getContext ().getColor (R.color.on_background_2));
				// A null or empty URL sets the placeholder, so a recycled row does not keep an
				// earlier image when this entry has none.
				if (str2 != null && str2.length () != 0) {
					groupChatViewHolder.listener.load (str2, imageView);
					return;
				}

				else {
					imageView.setImageResource (R.drawable.img_community_placeholder);
					return;
				}

			case HEADER:
				EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
				return;
		}

		// Reached only for a type other than ITEM or HEADER.
		ErrorReporter.report ();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup viewGroup, int i) {
		ItemType itemType;
		ItemType[] values = ItemType.values ();
		int length = values.length;
		int i2 = 0;
		// Linear search of ItemType.values() for the constant whose int value equals the view
		// type; with no match, itemType is left null.
		while (true) {
			if (i2 >= length) {
				itemType = null;
				break;
			}

			itemType = values[i2];
			if (itemType.getIntValue () == i) {
				break;
			}

			i2++;
		}

		if (itemType == null) {
			// An unknown view type fails immediately, with the int included in the message.
			throw new InputMismatchException (EventParams.append (i, "Can not create enum MyCommunitiesAdapter.ItemType from Int: "));
		}

		switch (itemType) {
			case HEADER:
				EmptyViewHolder emptyViewHolder = new EmptyViewHolder (Objects.requireNonNull (AppUtils.inflateView (viewGroup, R.layout.list_item_my_community_header)));
				// The whole header row is tappable through ActionClickListener with selector 4.
				emptyViewHolder.itemView.setOnClickListener (new ActionClickListener (this, 4));
				return emptyViewHolder;
			case ITEM:
				GroupChatViewHolder groupChatViewHolder = new GroupChatViewHolder (AppUtils.inflateView (viewGroup, R.layout.list_item_my_community), this.imageLoader);
				groupChatViewHolder.itemView.setOnClickListener (new NavigationMenuClickListener (10, groupChatViewHolder, this));
				return groupChatViewHolder;
		}

		ErrorReporter.report ();
		return null;
	}
}
