/*
 * Holds the views of one comment row, each looked up once by id from the inflated item view. It
 * also holds the formatter, action listener and expanded-items list that the adapter's bind and
 * click code reach through this holder. Each lookup is followed by getClass(), which throws
 * NullPointerException when the id is absent from the layout. A mismatched layout therefore fails
 * when the holder is built rather than later during binding.
 */
package app.comments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CountFormatter;
import app.common.ImageManager;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.views.ExpandableTextView;
import android.widget.ImageView;
import com.bralador.bralador.ui.views.reactions.ReactionsView;

import java.util.ArrayList;
import java.util.List;

public final class CommentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Read by the adapter when binding, to format the numbers passed to the reactions view.
     */
    public final CountFormatter countFormatter;
    /**
     * Receives the reaction and user clicks that ReactionClickListener forwards for this row.
     */
    public final CommentActionListener listener;
    /**
     * The adapter passes its own list here, so every holder from one adapter shares the same list
     * object.
     */
    public final List expandedItems;
    public final TextView titleView;
    public final LinearLayout userContainer;
    public final TextView userNameView;
    public final TextView badgeView;
    public final ImageView userImage;
    public final ExpandableTextView commentView;
    public final LinearLayout reactionsContainer;
    public final TextView heartView;
    public final TextView helpfulView;
    public final ReactionsView reactionsView;

    /**
     * The image manager is not kept.
     */
    public CommentViewHolder(View v, ImageManager imageManager, final CountFormatter countFormatter, CommentActionListener listener, ArrayList expandedItems) {
        super(v);
        v.getClass();
        // getClass() acts as a null check: a null formatter throws NullPointerException before any
        // field is assigned.
        countFormatter.getClass();


        this.countFormatter = countFormatter;
        this.listener = listener;
        this.expandedItems = expandedItems;
        final View view = v.findViewById(R.id.lipcTitle);
        view.getClass();
        this.titleView = (TextView)view;
        final View view2 = v.findViewById(R.id.lipcUserContainer);
        view2.getClass();
        this.userContainer = (LinearLayout)view2;
        final View view3 = v.findViewById(R.id.lipcUserName);
        view3.getClass();
        this.userNameView = (TextView)view3;
        final View view4 = v.findViewById(R.id.lipcBadge);
        view4.getClass();
        this.badgeView = (TextView)view4;
        final View view5 = v.findViewById(R.id.lipcUserImage);
        view5.getClass();
        this.userImage = (ImageView)view5;
        final View view6 = v.findViewById(R.id.lipcComment);
        view6.getClass();
        // The cast requires the layout's lipcComment element to be an ExpandableTextView; any
        // other view type throws ClassCastException.
        this.commentView = (ExpandableTextView)view6;
        final View view7 = v.findViewById(R.id.lipcReactionsContainer);
        view7.getClass();
        this.reactionsContainer = (LinearLayout)view7;
        final View view8 = v.findViewById(R.id.lipcReactionHeart);
        view8.getClass();
        this.heartView = (TextView)view8;
        final View view9 = v.findViewById(R.id.lipcReactionHelpful);
        view9.getClass();
        this.helpfulView = (TextView)view9;
        final View view10 = v.findViewById(R.id.lipcReactionsView);
        view10.getClass();
        this.reactionsView = (ReactionsView)view10;
    }

}
