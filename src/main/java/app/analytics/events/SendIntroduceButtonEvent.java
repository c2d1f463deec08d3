/*
 * Defines one shared event for the send introduce button on the community feed screen, with screen
 * "community_feed" and the secondary list from its base.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class SendIntroduceButtonEvent extends CommunityFeedBaseEvent {
  public static final SendIntroduceButtonEvent sendIntroduceButton = new SendIntroduceButtonEvent(
      "btn_send_introduce_scr_comm_feed",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "community_feed")));

  public SendIntroduceButtonEvent(String id, LinkedHashMap<String, String> params) {
    super(id, params);
  }
}
