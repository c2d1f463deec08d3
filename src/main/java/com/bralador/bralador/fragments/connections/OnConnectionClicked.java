/*
 * Callbacks a connection row fires: one for its action button, one for a tap on the row.
 */
package com.bralador.bralador.fragments.connections;

import com.bralador.bralador.managers.server.users.models.User;

public interface OnConnectionClicked {
    void onConnectionClicked(User user);
    void onProfileClicked(User user);
}
