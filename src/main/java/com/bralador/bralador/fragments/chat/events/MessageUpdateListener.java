/*
 * Callback delivering an updated message for the item at an adapter position.
 */
package com.bralador.bralador.fragments.chat.events;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;

public interface MessageUpdateListener {

    void onMessageUpdated(int position, ChatMessage chatMessage);
}
