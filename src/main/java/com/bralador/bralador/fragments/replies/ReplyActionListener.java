/*
 * Reply callbacks with empty default bodies, so an implementer overrides only the events it
 * handles.
 */
package com.bralador.bralador.fragments.replies;

import com.bralador.bralador.managers.server.chat.models.ChatMessage;

public interface ReplyActionListener {

  default void onReplyToMessage(ChatMessage message) {}
  default void onReplyCancelled() {}
}
