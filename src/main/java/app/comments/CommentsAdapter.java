/*
 * A RecyclerView adapter for post comments that keeps its rows in an AsyncListDiffer. New lists
 * are diffed off the main thread, and a row keeps its identity by comment id. submitData hands a
 * list to the differ and, once it is applied, scrolls to a requested comment. onCreateViewHolder
 * inflates a row and attaches four click listeners, and onBindViewHolder fills the row from the
 * CommentUiData at its position. Bind and click code read items from the differ's current list,
 * never from the list most recently submitted.
 */
package app.comments;

import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import actions.ItemClickAction;

import app.common.CountFormatter;
import app.common.ImageManager;
import androidx.recyclerview.widget.DiffUtil;
import com.bralador.bralador.utils.KotlinStringExtensionsKt;
import com.bralador.bralador.utils.KotlinViewExtensionsKt;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.users.models.UserBadge;
import com.bralador.bralador.ui.views.ExpandableTextView;
import com.bralador.bralador.ui.views.reactions.ReactionsView;


import java.util.ArrayList;

public final class CommentsAdapter extends RecyclerView.Adapter {
    public final CommentActionListener callbacks;
    public final ImageManager imageManager;
    public final CountFormatter formatter;
    /**
     * Created empty here and handed by reference to every holder this adapter creates.
     */
    public final ArrayList expandedItems;
    public final AsyncListDiffer differ;

    public CommentsAdapter(CommentActionListener callbacks, ImageManager imageManager, CountFormatter formatter) {
        this.callbacks = callbacks;
        this.imageManager = imageManager;
        this.formatter = formatter;
        this.expandedItems = new ArrayList<>();
        // Rows match by id, so an edited comment with the same id is updated in place rather than
        // removed and re-inserted. Contents compare with equals to decide whether that row must be
        // rebound.
        this.differ = new AsyncListDiffer(this, new DiffUtil.ItemCallback<CommentUiData>() {
            @Override
            public boolean areItemsTheSame(CommentUiData oldItem, CommentUiData newItem) {
                return oldItem.getId().equals(newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(CommentUiData oldItem, CommentUiData newItem) {
                return oldItem.equals(newItem);
            }
        });
    }

    /**
     * Null until the adapter is attached; while null, submitData performs no scroll.
     */
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Shows the comments; once they are in, a comment to scroll to (by id) is scrolled into view
     * when it is not the first.
     */
    public final void submitData(java.util.List<CommentUiData> data, String scrollToId) {
        // The callback runs only after the differ has committed data, so an index in data is also
        // the adapter position of that item.
        this.differ.submitList(data, () -> {
            // Index 0 is skipped, so a target that is the first comment causes no scroll. With ids
            // [a, b, c] and scrollToId "c", only i = 2 matches and position 2 is scrolled to. A
            // null scrollToId never matches, and each matching index posts its own scroll.
            for (int i = 1; i < data.size(); i++) {
                if (data.get(i).getId().equals(scrollToId) && recyclerView != null) {
                    final int position = i;
                    // Posting queues the scroll to run later on the UI thread instead of inside
                    // the commit callback.
                    recyclerView.post(() -> recyclerView.scrollToPosition(position));
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        // Counts the committed list, which can lag behind a list still being diffed.
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder holder2 = (CommentViewHolder) holder;
        holder2.getClass();
        // Taken from the differ's current list so the item agrees with the positions the
        // RecyclerView has been told about.
        final CommentUiData commentUiData = (CommentUiData) this.differ.getCurrentList().get(position);
        commentUiData.getClass();

        holder2.titleView.setText(commentUiData.getTitle());
        final ExpandableTextView commentView = holder2.commentView;
        // The body is treated as HTML and converted into styled text before display.
        final Spanned in = KotlinStringExtensionsKt.htmlCompat(commentUiData.getBody());
        // The expandable view stands in as a plain text view (no expand toggle): the whole
        // comment shows.
        commentView.clearAnimation();
        commentView.setText(in);
        // The view sizes to the new text.
        commentView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        commentView.requestLayout();
        Integer value;
        final TextView badgeView = holder2.badgeView;
        LinearLayout reactionsContainer;
        int visibility;

        if (commentUiData.getUser() != null) {
            holder2.userContainer.setVisibility(View.VISIBLE);

            final TextView userNameView = holder2.userNameView;

            final String name;

            final String text = commentUiData.getUser().getPreferredName();


            // preferredName is used when present; when it is null, the display name is shown
            // instead.
            if (text == null) {
                name = commentUiData.getUser().getDisplayName();
            } else {
                name = text;
            }
            userNameView.setText(name);
            // The badge is set visible only in this branch; a comment without a user leaves the
            // badge's visibility as the holder's last bind left it.
            badgeView.setVisibility(View.VISIBLE);
            // The comment layout shows the author's picture in a plain image view.
            this.imageManager.load(commentUiData.getUser().getImage(), holder2.userImage);
            visibility = View.VISIBLE;
        } else {
            // The user row is hidden when the comment has no user.
            visibility = View.GONE;
        }
        holder2.userContainer.setVisibility(visibility);
        ReactionsView reactionsView = holder2.reactionsView;
        // Counts are shown only when present with a total above zero; null counts or a total of 0
        // hide the reactions view.
        if (commentUiData.getReactionsCountByType() != null && commentUiData.getReactionsCountByType().total() > 0) {
            reactionsView.setReactionCounts(commentUiData.getReactionsCountByType(), holder2.countFormatter);
            reactionsView.setVisibility(View.VISIBLE);
            // A new click action is set on each bind, carrying this bind's holder, item and
            // position.
            KotlinViewExtensionsKt.setSafeOnClickListener(reactionsView, new ItemClickAction(holder2, commentUiData, position, 1));
        } else {
            reactionsView.setVisibility(View.GONE);
        }
        reactionsContainer = holder2.reactionsContainer;
        // When showReactions is false, the heart and helpful icons are left unchanged; they are
        // set only when the container is shown.
        if (!commentUiData.getShowReactions()) {
            reactionsContainer.setVisibility(View.GONE);
        } else {
            reactionsContainer.setVisibility(View.VISIBLE);
            int helpfulIcon;
            // Filled drawable when the flag is set, empty drawable otherwise. Only the start
            // drawable is set; passing 0 for the other three leaves them without a drawable.
            if (commentUiData.isHelpfulClicked()) {
                helpfulIcon = R.drawable.ic_helpful_full;
            } else {
                helpfulIcon = R.drawable.ic_helpful_empty;
            }
            holder2.helpfulView.setCompoundDrawablesWithIntrinsicBounds(helpfulIcon, 0, 0, 0);
            int heartIcon;
            if (commentUiData.isHeartClicked()) {
                heartIcon = R.drawable.ic_heart_full;
            } else {
                heartIcon = R.drawable.ic_heart_empty;
            }
            holder2.heartView.setCompoundDrawablesWithIntrinsicBounds(heartIcon, 0, 0, 0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // getClass() throws NullPointerException only for a null parent.
        viewGroup.getClass();

        final CommentViewHolder holder = new CommentViewHolder(KotlinViewExtensionsKt.inflate(viewGroup, R.layout.list_item_post_comment), this.imageManager, this.formatter, this.callbacks, this.expandedItems);

        // Listeners are attached once per created holder, not per bind. Each one looks up the
        // bound item when clicked, so a recycled row needs no new listeners. Codes: 0 heart, 1
        // helpful, 2 user row, 3 title.
        final ReactionClickListener heartClick = new ReactionClickListener(holder, this, 0);
        KotlinViewExtensionsKt.setSafeOnClickListener(holder.heartView, heartClick);
        final ReactionClickListener helpfulClick = new ReactionClickListener(holder, this, 1);
        KotlinViewExtensionsKt.setSafeOnClickListener(holder.helpfulView, helpfulClick);
        final ReactionClickListener userClick = new ReactionClickListener(holder, this, 2);
        KotlinViewExtensionsKt.setSafeOnClickListener(holder.userContainer, userClick);
        // Code 3 falls to ReactionClickListener's default case, so a title click is reported the
        // same way as a user-row click.
        final ReactionClickListener titleClick = new ReactionClickListener(holder, this, 3);
        KotlinViewExtensionsKt.setSafeOnClickListener(holder.titleView, titleClick);
        return holder;
    }
}
