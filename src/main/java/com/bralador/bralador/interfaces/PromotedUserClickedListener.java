/*
 * Callback for two separate clicks: one promoted user, or the see-all entry.
 */
package com.bralador.bralador.interfaces;

import com.bralador.bralador.managers.server.users.models.WorkingPromotedUser;

public interface PromotedUserClickedListener {
    void onPromotedUserClicked(WorkingPromotedUser promotedUser);
    void onSeeAllPromotedUsersClicked();
}
