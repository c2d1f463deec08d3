/*
 * Callback for opening a chat room, either from a view or together with a specific message. The
 * message variant is a default no-op, so implementers override it only when they need it.
 */
package com.bralador.bralador.fragments.chat.events;

import android.view.View;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom;

public interface OnChatRoomSelectedListener {

    void onChatRoomSelected(ChatRoom chatRoom, View view);

    default void onChatRoomSelectedWithChatMessage(String chatRoomId, ChatMessage chatMessage) {

    }
}
