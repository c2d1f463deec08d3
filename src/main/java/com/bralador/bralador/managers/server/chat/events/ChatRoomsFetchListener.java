/*
 * Callback handed fetched chat rooms as a Collection rather than a List.
 */
package com.bralador.bralador.managers.server.chat.events;

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;

import java.util.Collection;

public interface ChatRoomsFetchListener {
    void onChatRoomsFetched(Collection<ChatRoom> chatRooms);
}
