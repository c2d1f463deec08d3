/*
 * Callback for a menu action chosen on a user within a conversation.
 */
package com.bralador.bralador.fragments.chat.events;

import com.bralador.bralador.managers.server.users.models.User;

public interface ConversationMenuListener {

    void onMenuItemSelected(User user, String action);
}
