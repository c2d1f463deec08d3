/*
 * Binds one row of the reaction user list: the user's avatar, name and reactions. It asks
 * CurrentUserChecker whether the row is the signed-in user, and hands image loading to the given
 * PerCollaborator through LabeledAvatarView.
 */
package app.reactions;

import android.view.View;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.server.chat.models.ReactionUser;
import com.bralador.bralador.ui.views.LabeledAvatarView;
import com.bralador.bralador.ui.views.reactions.ReactionsView;

import app.startup.CurrentUserChecker;
import parcel.PerCollaborator;

public final class ReactionUserViewHolder extends ReactionBaseViewHolder {

    public final TextView userNameView;
    public final PerCollaborator avatarLoader;
    public final ReactionsView reactionsView;
    public final LabeledAvatarView avatarView;
    public final CurrentUserChecker userMatcher;

    public ReactionUserViewHolder(View itemView, CurrentUserChecker currentUserMatcher, PerCollaborator avatarLoader) {
        super(itemView);
        this.userMatcher = currentUserMatcher;
        this.userNameView = itemView.findViewById(R.id.userName);
        this.avatarView = itemView.findViewById(R.id.labeledUserAvatar);
        this.reactionsView = itemView.findViewById(R.id.reactionView);
        this.avatarLoader = avatarLoader;
    }

    @Override
    public void bindUser(ReactionUser user) {
        // Computed before the null checks below; a null user is never the same user, because
        // isSameUser returns false for null.
        boolean isSameUser = userMatcher.isSameUser(user.user);
        // A missing user binds an empty avatar and an empty name.
        String avatarUrl = user.user != null ? user.user.getImage() : null;
        String userType = user.user != null ? user.user.getCollaborationUserType() : null;
        // The overlay color is passed only when the user has a badge, and is null otherwise.
        Integer avatarOverlayColor = user.user != null && user.user.getBadge() != null ? user.user.getBadge().getAvatarBackgroundColorRes() : null;
        // The online indicator is never shown on the signed-in user's own row, even when their
        // visibility is VISIBLE.
        boolean showOnlineIndicator = !isSameUser && user.user != null && user.user.getOnlineIndicatorVisibility() == View.VISIBLE;
        String userName = user.user != null ? user.user.getDisplayName() : "";
        LabeledAvatarView.bindWithCollaborationLookup(avatarView, avatarUrl, userType, avatarLoader, avatarOverlayColor, showOnlineIndicator,
                user.user != null ? user.user.getRepresentingColor() : null, userName);
        // Reactions come from the row item rather than from its user, so they are set even when
        // the user is missing.
        reactionsView.setReactions(user.reactions);
        userNameView.setText(userName);
    }
}
