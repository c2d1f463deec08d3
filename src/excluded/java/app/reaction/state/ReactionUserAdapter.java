/*
 * Shows a list of users who reacted, together with which reactions each one gave. Items live in an
 * AsyncListDiffer, so item counting and binding both read its current list. onCreateViewHolder
 * inflates the row, checks its three child views and wraps them in a ListItemBinding held by
 * ReactionUserViewHolder. onBindViewHolder then fills the name, the reaction icons and the avatar
 * from a ReactionUser. The user checker and avatar loader come from the caller and are read
 * through the holder's adapter reference.
 */
package app.reaction.state;

import app.auth.flow.SwitchingCallback;
import app.countryselect.ItemDiffCallback;
import app.dispatch2.DispatchLambda;
import app.handlers.ListItemBinding;
import parcel.PerCollaborator;
import app.startup.CurrentUserChecker;
import app.startup.MultiTaskHandler;
import app.util2.AppUtils;
import format.StringFormatter;
import kotlinx.coroutines.flow.FlowCollector;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.chat.models.ReactionType;
import com.bralador.bralador.managers.server.chat.models.ReactionUser;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.users.models.UserBadge;
import com.bralador.bralador.ui.views.LabeledAvatarView;
import com.bralador.bralador.ui.views.reactions.ReactionsView;

import java.util.ArrayList;
import java.util.List;

public final class ReactionUserAdapter extends RecyclerView.Adapter {

    /**
     * Compared against each row's user; a match turns off the online indicator for that row.
     */
    public final CurrentUserChecker userChecker;

    /**
     * Passed through unchanged to the avatar binding for every row.
     */
    public final PerCollaborator avatarLoader;

    public final SwitchingCallback onUserClick;

    public boolean hasSelected;
    public final ArrayList<ReactionUser> pendingItems;
    /**
     * Owns the displayed list; AsyncListDiffer computes the diff off the main thread and then
     * notifies this adapter.
     */
    public final AsyncListDiffer differ;

    public ReactionUserAdapter(CurrentUserChecker userChecker, PerCollaborator avatarLoader, SwitchingCallback onUserClick) {
        super();
        this.userChecker = userChecker;
        this.avatarLoader = avatarLoader;
        this.onUserClick = onUserClick;
        this.pendingItems = new ArrayList<>();
        // Passing this adapter lets the differ send insert, remove, move and change notifications
        // straight to it.
        this.differ = new AsyncListDiffer(this, new ItemDiffCallback(16));
    }


    @Override
    public final int getItemCount() {
        // Counts the differ's current list rather than pendingItems, so rows appear only once a
        // list has been submitted to the differ.
        return this.differ.getCurrentList().size();
    }

    /**
     * Assumes the holder came from onCreateViewHolder; the casts fail for any other holder type.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReactionUserViewHolder viewHolder = (ReactionUserViewHolder) holder;

        Object item = this.differ.getCurrentList().get(position);

        ReactionUser reactionUser = (ReactionUser) item;
        ListItemBinding binding = viewHolder.binding;
        LinearLayout root = (LinearLayout) binding.root;
        // The checker and loader are read through the holder's adapter reference, which is this
        // adapter for every holder created by onCreateViewHolder.
        ReactionUserAdapter adapter = viewHolder.adapter;

        // The click action is reinstalled on every bind, so it refers to the ReactionUser the row
        // currently shows.
        AppUtils.setOnClickAction(root, new DispatchLambda(24, adapter, reactionUser));

        TextView userName = (TextView) binding.userName;
        User nameOwner = reactionUser.user;
        // A missing user shows an empty name instead of failing.
        userName.setText(nameOwner != null ? nameOwner.getDisplayName() : "");

        ReactionsView reactionsView = (ReactionsView) binding.reactionView;
        List<String> reactions = reactionUser.reactions;
        // Null reactions count as none, so each icon's visibility is computed from an empty list.
        if (reactions == null) {
            reactions = new ArrayList<>();
        }

        // Each visible reaction icon keeps a small gap to its neighbour
        reactionsView.heartIcon.setVisibility(ReactionsView.visibilityFor(reactions, ReactionType.HEART));
        View heartIcon = reactionsView.heartIcon;
        // Only visible icons get their right margin set to 2 pixels; a hidden icon keeps whatever
        // margin it had.
        if (heartIcon.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) heartIcon.getLayoutParams()).rightMargin = 2;
        }

        reactionsView.bulbIcon.setVisibility(ReactionsView.visibilityFor(reactions, ReactionType.LIGHT_BULB));
        View bulbIcon = reactionsView.bulbIcon;
        if (bulbIcon.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) bulbIcon.getLayoutParams()).rightMargin = 2;
        }

        reactionsView.beenThereIcon.setVisibility(ReactionsView.visibilityFor(reactions, ReactionType.BEEN_THERE));
        View beenThereIcon = reactionsView.beenThereIcon;
        if (beenThereIcon.getVisibility() == View.VISIBLE) {
            ((RelativeLayout.LayoutParams) beenThereIcon.getLayoutParams()).rightMargin = 2;
        }

        // The count text is hidden for every row.
        reactionsView.reactionCountText.setVisibility(View.GONE);
        // The possibly null user is handed to isSameUser directly.
        boolean isCurrentUser = adapter.userChecker.isSameUser(reactionUser.user);
        LabeledAvatarView avatarView = (LabeledAvatarView) binding.labeledUserAvatar;
        User avatarUser = reactionUser.user;
        String image = avatarUser != null ? avatarUser.image : null;
        String collaborationUserType = avatarUser != null ? avatarUser.getCollaborationUserType() : null;
        PerCollaborator avatarLoader = adapter.avatarLoader;
        User badgeOwner = reactionUser.user;
        UserBadge badge;
        Integer backgroundColorRes;
        // The avatar background comes from the user's badge; no user or no badge leaves it null.
        if (badgeOwner != null && (badge = badgeOwner.getBadge()) != null) {
            backgroundColorRes = badge.getAvatarBackgroundColorRes();
        } else {
            backgroundColorRes = null;
        }
        // The online dot shows only for other users whose getOnlineIndicatorVisibility returns 0.
        boolean showOnlineIndicator = !isCurrentUser && avatarUser != null && avatarUser.getOnlineIndicatorVisibility() == 0;
        String representingColor = avatarUser != null ? avatarUser.getRepresentingColor() : null;
        User labelOwner = reactionUser.user;
        // The display name doubles as the avatar label, and it is empty when there is no user.
        LabeledAvatarView.bindWithCollaborationLookup(avatarView, image, collaborationUserType, avatarLoader, backgroundColorRes, showOnlineIndicator, representingColor, labelOwner != null ? labelOwner.getDisplayName() : "");
    }


    /**
     * viewType is ignored; every row uses the same layout and binding.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringFormatter.inflate(parent, R.layout.list_item_reaction_user, parent, false);

        // Tracks the first required view that could not be found
        int missingId = R.id.labeledUserAvatar;
        LabeledAvatarView labeledUserAvatar = (LabeledAvatarView) FlowCollector.findChildViewById(view, R.id.labeledUserAvatar);

        if (labeledUserAvatar != null) {
            missingId = R.id.reactionView;
            ReactionsView reactionView = (ReactionsView) FlowCollector.findChildViewById(view, R.id.reactionView);

            if (reactionView != null) {
                missingId = R.id.userName;
                TextView userName = (TextView) FlowCollector.findChildViewById(view, R.id.userName);

                if (userName != null) {
                    ListItemBinding binding = new ListItemBinding((LinearLayout) view, labeledUserAvatar, reactionView, userName);
                    return new ReactionUserViewHolder(this, binding);
                }
            }
        }

        // Reached when any of the three views is absent. The message names the first one missing,
        // so a layout with labeledUserAvatar but no reactionView reports reactionView even if
        // userName is also absent.
        MultiTaskHandler.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
