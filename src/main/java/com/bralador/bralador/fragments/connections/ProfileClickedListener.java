/*
 * Profile-tap callbacks for a promoted or a regular user. Both default to doing nothing, so
 * implementers override only what they need.
 */
package com.bralador.bralador.fragments.connections;

import com.bralador.bralador.managers.server.users.models.PromotedUser;
import com.bralador.bralador.managers.server.users.models.User;

public interface ProfileClickedListener {
    default void onProfileClicked(PromotedUser promotedUser) {};
    default void onProfileClicked(User user) {};
}
