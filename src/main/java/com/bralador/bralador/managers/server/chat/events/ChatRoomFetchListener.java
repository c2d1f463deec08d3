/*
 * Callback handed a single chat room once it has been fetched.
 */
package com.bralador.bralador.managers.server.chat.events;

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;

public interface ChatRoomFetchListener {
    void onChatRoomFetched(ChatRoom room);
}
