/*
 * Callback delivering one fetched chat message, tagged with the UiThreadEventListener annotation.
 */
package com.bralador.bralador.managers.server.users.events;

import com.bralador.bralador.core.event.UiThreadEventListener;
import com.bralador.bralador.managers.server.chat.models.ChatMessage;

@UiThreadEventListener
public interface MessageFetchListener {

	void onMessageFetched(ChatMessage message);
}
