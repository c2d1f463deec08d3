/*
 * Defines one shared event for a button on the thread chat screen; the preset passes its own
 * screen map and mask 4 to its base type.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class AllReactionsButtonEvent extends ThreadChatEventBase {
  public static final AllReactionsButtonEvent allReactionsButton = new AllReactionsButtonEvent(
      "btn_all_reactions_scr_thread_chat", kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "thread_chat")), 4);

  public AllReactionsButtonEvent(String id, LinkedHashMap<String, String> params, int mask) {
    super(id, params, mask);
  }
}
