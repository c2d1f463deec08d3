/*
 * Callback with no arguments, signalled when chat thread messages have been updated.
 */
package com.bralador.bralador.managers.server.chat.events;

public interface ChatThreadMessagesUpdatedListener {
    void onChatThreadMessagesUpdated();
}
