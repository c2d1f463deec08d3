/*
 * Callback pairing a chat message with the metadata describing the users who reacted to it.
 */
package com.bralador.bralador.managers.server.users.events;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.metadata.ReactionsUsersMetaData;

public interface ReactingUsersReceivedListener {
    void onReactingUsersReceived(ChatMessage message, ReactionsUsersMetaData metaData);
}
