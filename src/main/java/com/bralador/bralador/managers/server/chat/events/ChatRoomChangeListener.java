/*
 * Callback that receives a list of updated chat rooms through one method and a list of updated
 * participation info through the other.
 */
package com.bralador.bralador.managers.server.chat.events;

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo;

import java.util.List;

public interface ChatRoomChangeListener {
    void onChatRoomsUpdated(List<ChatRoom> chatRooms);
    void onChatRoomsParticipationInfoUpdated(List<ParticipationInfo> participationInfos);
}
