/*
 * Holds a feed entry row's text, rating and image views, found by id once per holder. Row taps are
 * routed through NavigationMenuClickListener with selector 7, the given function1 and this holder.
 * The two loaders are kept for whatever binds the row.
 */
package app.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageManager;
import app.state.ConversationState;
import com.bralador.bralador.R;
import com.bralador.bralador.fragments.navigationmenu.NavigationMenuClickListener;
import kotlin.jvm.functions.Function1;
import util.date.DateFormatter;

public final class FeedItemViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Null after construction; nothing in this class assigns it.
	 */
	public ConversationState clickHandler;
	public final TextView titleView;
	public final RatingBar ratingView;
	public final TextView dateView;
	public final TextView subtitleView;
	public final ImageView imageView;
	public final ImageManager avatarLoader;
	public final DateFormatter thumbnailLoader;

	public static final int VIEW_TYPE = 0;

	/**
	 * function1 is not stored as a field; only the click listener holds it.
	 */
	public FeedItemViewHolder (View view, Function1 function1, ImageManager imageManager, DateFormatter thumbnailLoader) {
		super(view);

		this.avatarLoader = imageManager;
		this.thumbnailLoader = thumbnailLoader;
		View findViewById = view.findViewById (R.id.ffliTitle);
		this.titleView = (TextView) findViewById;

		View findViewById2 = view.findViewById (R.id.ffliDate);
		this.dateView = (TextView) findViewById2;

		View findViewById3 = view.findViewById (R.id.ffliRating);
		this.ratingView = (RatingBar) findViewById3;

		View findViewById4 = view.findViewById (R.id.ffliImage);
		this.imageView = (ImageView) findViewById4;

		View findViewById5 = view.findViewById (R.id.ffliSubtitle);
		this.subtitleView = (TextView) findViewById5;
		view.setOnClickListener (new NavigationMenuClickListener (7, function1, this));
	}
}
