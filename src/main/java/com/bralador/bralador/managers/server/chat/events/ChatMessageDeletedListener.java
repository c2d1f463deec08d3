/*
 * Callback interface signalled, with no arguments, when chat messages have been deleted.
 */
package com.bralador.bralador.managers.server.chat.events;

public interface ChatMessageDeletedListener {
    void onChatMessagesDeleted();
}
