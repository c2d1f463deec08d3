package chat.callbacks;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;

/**
 * Callbacks for chat messages.
 */
public interface ChatMessageListener {

    /**
     * Called when a chat message is received.
     *
     * @param chatMessage chat message
     */
    void onChatMessage(ChatMessage chatMessage);

    /**
     * Called when the chat session is closed.
     */
    void onChatClosed();
}
