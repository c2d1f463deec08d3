/*
 * Callback handed the chat room loaded for a chat with a user.
 */
package com.bralador.bralador.managers.server.chat.events;

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;

public interface ChatWithUserListener {
    void onChatWithUserLoaded(ChatRoom chatRoom);
}
