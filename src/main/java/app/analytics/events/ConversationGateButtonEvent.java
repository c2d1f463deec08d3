/*
 * Defines one shared event for the conversation gate button on the private chat screen, with
 * screen "private_chat" passed to its base type.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class ConversationGateButtonEvent extends PrivateChatEventBase {
  public static final ConversationGateButtonEvent conversationGateButton = new ConversationGateButtonEvent(
      "btn_conv_gate_scr_private_chat",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "private_chat")));

  public ConversationGateButtonEvent(String id, LinkedHashMap<String, String> params) {
    super(id, params);
  }
}
