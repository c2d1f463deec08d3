/*
 * Holds a conversation row's views, looked up by id once when the holder is built. It wires a tap
 * listener and a long-press context menu that share the same actions object. The conversation
 * field is not set here. The menu handler reads it at click time, and while it or its chat room id
 * is null, the hide item does nothing and returns false.
 */
package app.ui.holders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat7.ValueHolder;
import app.common.ImageManager;
import com.bralador.bralador.R;
import com.bralador.bralador.fragments.chat.conversations.ConversationUIData;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener;
import com.bralador.bralador.ui.views.LabeledAvatarView;
import parcel.PerCollaborator;
import util.date.DateFormatter;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {
	public static final int VIEW_TYPE = 0;
	public final TextView counterBadgeView;
	/**
	 * Not final because holders are recycled; click handlers read whichever conversation was
	 * assigned last.
	 */
	public ConversationUIData conversation;
	
	public final DateFormatter avatarLoader;
	public final LabeledAvatarView avatarView;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView timeView;
	public final FrameLayout progressBar;
	public final TextView loyaltyBadgeView;

	public final PerCollaborator statusFormatter;

	/**
	 * The DateFormatter argument, named imageManager, is the value stored in avatarLoader.
	 */
	public ConversationViewHolder(View view, ValueHolder actions, ImageManager avatarLoader, DateFormatter imageManager, PerCollaborator perCollaborator) {
		super(view);

		this.avatarLoader = imageManager;
		this.statusFormatter = perCollaborator;
		View findViewById = view.findViewById (R.id.licTitle);
		this.titleView = (TextView) findViewById;

		View findViewById2 = view.findViewById (R.id.licSubtitle);
		this.subtitleView = (TextView) findViewById2;

		View findViewById3 = view.findViewById (R.id.licTime);
		this.timeView = (TextView) findViewById3;

		View findViewById4 = view.findViewById (R.id.licImage);
		this.avatarView = (LabeledAvatarView) findViewById4;

		View findViewById5 = view.findViewById (R.id.licCounterBadge);
		this.counterBadgeView = (TextView) findViewById5;

		View findViewById6 = view.findViewById (R.id.licLoyaltyBadge);
		this.loyaltyBadgeView = (TextView) findViewById6;

		View findViewById7 = view.findViewById (R.id.progressBar);
		this.progressBar = (FrameLayout) findViewById7;
		// Taps go through NavigationMenuClickListener with selector 6, given this holder and the
		// shared actions object.
		view.setOnClickListener(new NavigationMenuClickListener(6, this, actions));
		view.setOnCreateContextMenuListener (new ConversationContextMenu (this, actions));
	}
}
