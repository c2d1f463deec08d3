package app.comments;

import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import actions.ItemClickAction;

import app.common.CountFormatter;
import app.common.ImageManager;
import app.countryselect.ItemDiffCallback;
import app.util2.AppUtils;
import app.util2.CountryFlags;

import com.bralador.bralador.R;
import com.bralador.bralador.fragments.search.ItemClickListener;
import com.bralador.bralador.managers.server.users.models.UserBadge;
import com.bralador.bralador.ui.views.ExpandableTextView;
import com.bralador.bralador.ui.views.LabeledAvatarView;
import com.bralador.bralador.ui.views.reactions.ReactionsView;

import conversations.RoleMapper;
import conversations.UserRole;

import java.util.ArrayList;

/**
 * Shows comment rows from an AsyncListDiffer. The count, binding and click handlers all read the
 * differ's current list.
 */
public final class CommentsAdapter extends RecyclerView.Adapter {
    public final CommentActionListener callbacks;
    public final ImageManager provider;
    public final CountFormatter formatter;
    public final ArrayList expandedItems;
    public final AsyncListDiffer differ;

    public CommentsAdapter(CommentActionListener callbacks, ImageManager provider, CountFormatter listener) {
        this.callbacks = callbacks;
        this.provider = provider;
        this.formatter = listener;
        this.expandedItems = new ArrayList<>();
        this.differ = new AsyncListDiffer(this, new ItemDiffCallback(12));
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder holder2 = (CommentViewHolder) holder;
        holder2.getClass();
        final CommentUiData commentUiData = (CommentUiData) this.differ.getCurrentList().get(position);
        commentUiData.getClass();

        holder2.titleView.setText(commentUiData.getTitle());
        final ExpandableTextView commentView = holder2.commentView;
        final Spanned in = CountryFlags.toSpanned(commentUiData.getBody());
        // Expansion is tracked by adapter position, so it stays with the position, not the
        // comment, when items move.
        final boolean contains = holder2.expandedItems.contains(position);
        // Holders are recycled, so any running animation and collapsed state left from the
        // previous item are reset before the new text is set.
        commentView.clearAnimation();
        commentView.animating = false;
        commentView.collapsed = !contains;
        commentView.toggleButton.setText(!contains ? commentView.expandText : commentView.collapseText);
        commentView.setText(in);
        // -2 is WRAP_CONTENT, so the view sizes to the new text.
        commentView.getLayoutParams().height = -2;
        commentView.requestLayout();
        Integer value;
        final TextView badgeView = holder2.badgeView;
        LinearLayout reactionsContainer;
        int visibility;

        if (commentUiData.getUser() != null) {
            holder2.userContainer.setVisibility(0);

            final TextView userNameView = holder2.userNameView;

            final String name;

            final String text = commentUiData.getUser().getPreferredName();


            // A null preferred name falls back to the display name. An empty one is kept.
            if (text == null) {
                name = commentUiData.getUser().getDisplayName();
            } else {
                name = text;
            }
            userNameView.setText(name);
            UserRole.Companion.getClass();
            AppUtils.bindRoleBadge(badgeView, RoleMapper.fromBadge(commentUiData.getUser().getBadge()));
            badgeView.setVisibility(0);
            final LabeledAvatarView userImage = holder2.userImage;
            final String image = commentUiData.getUser().getImage();
            final UserBadge badge = commentUiData.getUser().getBadge();
            // Without a badge, no avatar background colour is passed.
            if (badge != null) {
                value = Integer.valueOf(badge.getAvatarBackgroundColorRes());
            } else {
                value = null;
            }
            LabeledAvatarView.loadAvatar(userImage, image, null, value, false, commentUiData.getUser().getRepresentingColor(), commentUiData.getUser().getPreferredName(), 200);
            visibility = 0;
        } else {
            // 8 is GONE and 0 is VISIBLE. The user row is hidden when the comment has no user.
            visibility = 8;
        }
        holder2.userContainer.setVisibility(visibility);
        ReactionsView reactionsView = holder2.reactionsView;
        // The summary appears only when counts exist and their total is above zero.
        if (commentUiData.getReactionsCountByType() != null && commentUiData.getReactionsCountByType().total() > 0) {
            reactionsView.setCounts(commentUiData.getReactionsCountByType(), holder2.avatarLoader);
            reactionsView.setVisibility(0);
            // The click action is rebuilt on every bind so it carries this bind's position.
            AppUtils.setOnClickAction(reactionsView, new ItemClickAction(holder2, commentUiData, position, 1));
        } else {
            reactionsView.setVisibility(8);
        }
        reactionsContainer = holder2.reactionsContainer;
        // The reaction buttons depend only on the showReactions flag, not on the counts above.
        if (!commentUiData.getShowReactions()) {
            reactionsContainer.setVisibility(8);
        } else {
            reactionsContainer.setVisibility(0);
            int helpfulIcon;
            // Full icons mark reactions the item reports as clicked.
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
        commentView.setOuterOnClickListener(new ItemClickListener(holder2, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        viewGroup.getClass();

        final CommentViewHolder holder = new CommentViewHolder(AppUtils.inflateView(viewGroup, R.layout.list_item_post_comment), this.provider, this.formatter, this.callbacks, this.expandedItems);

        // The type numbers select the action in ReactionClickListener. Types 2 and 3 both open the
        // user.
        final ReactionClickListener heartClick = new ReactionClickListener(holder, this, 0);
        AppUtils.setOnClickAction(holder.heartView, heartClick);
        final ReactionClickListener helpfulClick = new ReactionClickListener(holder, this, 1);
        AppUtils.setOnClickAction(holder.helpfulView, helpfulClick);
        final ReactionClickListener userClick = new ReactionClickListener(holder, this, 2);
        AppUtils.setOnClickAction(holder.userContainer, userClick);
        final ReactionClickListener titleClick = new ReactionClickListener(holder, this, 3);
        AppUtils.setOnClickAction(holder.titleView, titleClick);
        return holder;
    }
}
