/*
 * Callback that receives the chat messages loaded for one room, identified by its room id string.
 */
package com.bralador.bralador.managers.server.chat.events;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;

import java.util.List;

public interface ChatMessagesLoadedListener {
    void onChatMessagesLoaded(String roomId, List<ChatMessage> messages);
}
