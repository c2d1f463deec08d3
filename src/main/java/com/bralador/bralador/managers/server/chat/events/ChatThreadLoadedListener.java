/*
 * Callback for loaded chat threads whose default body ignores the list unless an implementer
 * overrides it.
 */
package com.bralador.bralador.managers.server.chat.events;

import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread;

import java.util.List;

public interface ChatThreadLoadedListener {
    default void onChatThreadsLoaded(List<ChatThread> threads) {

    }
}
