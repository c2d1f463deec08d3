/*
 * Defines one shared event for the dismiss rating button on the private chat screen, with screen
 * "private_chat" passed to its base type.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class DismissRatingButtonEvent extends PrivateChatEventBase {
  public static final DismissRatingButtonEvent dismissRatingButton = new DismissRatingButtonEvent(
      "btn_dismiss_rating_scr_private_chat",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "private_chat")));

  public DismissRatingButtonEvent(String id, LinkedHashMap<String, String> params) {
    super(id, params);
  }
}
