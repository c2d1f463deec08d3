/*
 * Binds one user row in a tag suggestion list, showing the user's full name and an online
 * indicator. Both child views are looked up once in the constructor and reused on every bind. The
 * indicator is told whether the row is the current user, and the `PerCollaborator` value is passed
 * on to it unchanged.
 */
package com.bralador.bralador.fragments.chat.viewholders;

import android.view.View;
import android.widget.TextView;

import com.bralador.bralador.R;
import com.bralador.bralador.base.BaseViewHolder;
import com.bralador.bralador.managers.interfaces.UserManager;
import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator;
import com.bralador.bralador.ui.views.OnlineUserIndicatorView;

public class TagsViewHolder extends BaseViewHolder {

    protected TextView name;
    protected OnlineUserIndicatorView onlineUserIndicatorView;
    private UserManager userManager;

    public TagsViewHolder(View itemView, UserManager userManager) {
        super(itemView);
        this.userManager = userManager;
        onlineUserIndicatorView = itemView.findViewById(R.id.userOnlineIndicator);
        name = itemView.findViewById(R.id.name);
    }

    public void bindView(User user, PerCollaborator term) {
        name.setText(user.getFullName());
        // The current-user check is recomputed on each bind, so a recycled row never keeps the
        // previous user's flag.
        onlineUserIndicatorView.bindUser(user, userManager.isMe(user), term);
    }
}
