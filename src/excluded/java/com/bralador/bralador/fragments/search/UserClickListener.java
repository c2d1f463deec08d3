/*
 * Handles taps on a user search row. The listener is built with its holder, the user and an action
 * code, and onClick forwards that user to the holder's chatMessageSender as either a connect call
 * or a message call.
 */
package com.bralador.bralador.fragments.search;

import android.view.View;

import com.bralador.bralador.managers.server.users.models.User;

public final class UserClickListener implements View.OnClickListener {

    public final MatchUserViewHolder viewHolder;

    public final User user;

    // 0 connects with the user, anything else opens a message to them
    public final int action;

    public UserClickListener(MatchUserViewHolder viewHolder, User member, int action) {
        this.action = action;
        this.viewHolder = viewHolder;
        this.user = member;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                User user = this.user;
                viewHolder.chatMessageSender.onConnectUser(user);
                return;
            }
            default: {
                User user = this.user;
                viewHolder.chatMessageSender.onMessageUser(user);
                return;
            }
        }
    }
}
