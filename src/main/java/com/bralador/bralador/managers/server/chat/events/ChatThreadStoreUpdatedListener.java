/*
 * Callback with no arguments, signalled when the chat thread store has been updated.
 */
package com.bralador.bralador.managers.server.chat.events;

public interface ChatThreadStoreUpdatedListener {
    void onChatThreadStoreUpdated();
}
