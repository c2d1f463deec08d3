/*
 * Callback handed the list of chat rooms loaded for onboarding.
 */
package com.bralador.bralador.managers.server.chat.events;

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;

import java.util.List;

public interface OnBoardingLoadedListener {
    void onBoardingChatsLoaded(List<ChatRoom> onBoardingChatRooms);
}
