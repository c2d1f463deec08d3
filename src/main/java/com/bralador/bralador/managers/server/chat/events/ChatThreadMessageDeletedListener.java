/*
 * Callback handed the single chat message that was removed from a chat thread.
 */
package com.bralador.bralador.managers.server.chat.events;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;

public interface ChatThreadMessageDeletedListener {
    void onChatThreadMessageDeleted(ChatMessage message);
}
