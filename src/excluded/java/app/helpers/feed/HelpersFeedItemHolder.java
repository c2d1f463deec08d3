/*
 * View holder for one helpers feed entry. The constructor looks up every child view once, and the
 * adapter later fills them in when it binds an item. The holder also carries the image loader and
 * date formatter that binding uses, along with the item it is currently showing.
 */
package app.helpers.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ImageManager;

import com.bralador.bralador.R;

import util.date.DateFormatter;

public final class HelpersFeedItemHolder extends RecyclerView.ViewHolder {

    /**
     * Handed in by the adapter; binding loads the avatar through this loader and reads the date
     * formatter from this holder.
     */
    public final ImageManager imageLoader;
    public final DateFormatter textResolver;
    public final ImageView avatarImage;
    public final TextView userNameView;
    public final TextView contextView;
    public final TextView descriptionView;
    public final TextView helpedView;
    public final TextView groupNameView;
    public final TextView dateView;
    public final TextView titleView;
    public final ViewGroup contentLayout;
    public final View actionButton;
    public final View reactionsContainer;
    public final TextView heartView;
    public final TextView beenThereView;

    /**
     * Replaced by the adapter each time an ITEM row is bound to this holder.
     */
    public ItemUI item;

    public HelpersFeedItemHolder(View view, ImageManager imageLoader, DateFormatter textResolver) {
        super(view);

        view.getClass();
        this.imageLoader = imageLoader;
        this.textResolver = textResolver;

        // These eight lookups are cast without a check, so a layout missing one of these ids
        // leaves that field null.
        avatarImage = (ImageView) view.findViewById(R.id.lihfUserImage);
        userNameView = (TextView) view.findViewById(R.id.lihfUserNameTv);
        contextView = (TextView) view.findViewById(R.id.lihfContextTv);
        descriptionView = (TextView) view.findViewById(R.id.lihfDescriptionTv);
        helpedView = (TextView) view.findViewById(R.id.lihfHelpedTv);
        groupNameView = (TextView) view.findViewById(R.id.lihfGroupNameTv);
        dateView = (TextView) view.findViewById(R.id.lihfDateFormatTv);
        titleView = (TextView) view.findViewById(R.id.lihfTitleTv);

        // Each of the next five lookups is checked with getClass(), so a layout lacking one of
        // these ids throws NullPointerException when the holder is built rather than when it is
        // bound.
        View findViewById = view.findViewById(R.id.lihfContentLayout);
        findViewById.getClass();
        contentLayout = (ViewGroup) findViewById;

        View findViewById2 = view.findViewById(R.id.lihfReactionsContainer);
        findViewById2.getClass();
        reactionsContainer = findViewById2;

        View findViewById3 = view.findViewById(R.id.lihfActionButton);
        findViewById3.getClass();
        actionButton = findViewById3;

        View findViewById4 = view.findViewById(R.id.lihfReactionHeart);
        findViewById4.getClass();
        heartView = (TextView) findViewById4;

        View findViewById5 = view.findViewById(R.id.lihfReactionBeenThere);
        findViewById5.getClass();
        beenThereView = (TextView) findViewById5;
    }
}
