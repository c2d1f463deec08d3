package com.bralador.bralador.managers.storage.events;

import com.bralador.bralador.managers.storage.message.ChangeInfo;

/**
 * Receives a ChangeInfo that describes how the chat message store changed.
 */
public interface ChatMessageStoreUpdatedListener
{
    /**
     * Called when the chat message store has changed
     */
    void onChatMessageStoreUpdated(ChangeInfo changeInfo);
}
