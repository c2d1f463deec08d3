/*
 * Shows one user row in a reactions list: the online indicator, that user's reactions and the full
 * name. It overrides only the ReactionUser form of bindView, so binding a count to this holder
 * does nothing.
 */
package com.bralador.bralador.fragments.reactiones;

import android.view.View;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.managers.server.chat.models.ReactionUser;
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;
import com.bralador.bralador.ui.views.reactions.ReactionsView;

public class ReactionUserViewHolder extends ReactionViewHolder {

    private final UserManager mUserManager;
    protected OnlineUserIndicatorView userIndicatorView;
    protected ReactionsView reactionsView;
    public TextView userName;

    private PerCollaborator perCollaborator;

    public ReactionUserViewHolder(View itemView,
                                  UserManager userManager,
                                  PerCollaborator perCollaborator) {
        super(itemView);
        mUserManager = userManager;
        userName = (TextView) itemView.findViewById(R.id.userName);
        userIndicatorView = (OnlineUserIndicatorView) itemView.findViewById(R.id.userOnlineIndicator);
        reactionsView = (ReactionsView) itemView.findViewById(R.id.reactionView);

        this.perCollaborator = perCollaborator;
    }

    @Override
    public void bindView(ReactionUser reactionUser) {
        // The user reference goes to isMe and to the indicator before the null check below, so
        // those calls also see a null user.
        userIndicatorView.bindUser(reactionUser.user, mUserManager.isMe(reactionUser.user), perCollaborator);
        reactionsView.setReactions(reactionUser.reactions);
        // With no user, the name is left unset, so a recycled row keeps the previous name.
        if (reactionUser.user != null)
            userName.setText(reactionUser.user.getFullName());
    }
}
