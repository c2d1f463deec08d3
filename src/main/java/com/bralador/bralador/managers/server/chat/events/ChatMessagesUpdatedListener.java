/*
 * Callback set for chat message changes: arrivals, no new messages, expiry up to an id, updates,
 * and older-page updates.
 */
package com.bralador.bralador.managers.server.chat.events;

public interface ChatMessagesUpdatedListener {

    void onChatMessagesArrived();

    void onNoNewChatMessages();

    void onChatMessagesExpired(String lastExpiredMessageId);

    void onChatMessagesUpdated();

    void onOlderChatMessagesUpdated();

}
