/*
 * Implements all three user connection callbacks with empty bodies, so approved, sent and blocked
 * events are accepted and ignored, and a subclass can override only the ones it needs.
 */
package com.bralador.bralador.managers.server.chat.impls;

import com.bralador.bralador.managers.server.users.events.UserConnectionListener;
import com.bralador.bralador.managers.server.users.models.User;

public class UserConnectionListenerImpl implements UserConnectionListener {
    @Override
    public void onUserConnectionApproved(User user) {
    }

    @Override
    public void onUserConnectionSent(User user) {
    }

    @Override
    public void onUserConnectionBlocked(User user) {
    }
}
