/*
 * Callback for loaded feed chat rooms whose default body ignores the list unless an implementer
 * overrides it.
 */
package com.bralador.bralador.managers.server.chat.events;

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;

import java.util.List;

public interface ChatRoomLoadedListener {
    default void onFeedChatsLoaded(List<ChatRoom> updatedChatRooms) {

    }
}
