/*
 * Defines one shared event for showing the introduce prompt on the community feed screen, with the
 * secondary list from its base.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class ShowIntroduceEvent extends CommunityFeedBaseEvent {
  public static final ShowIntroduceEvent showIntroduce = new ShowIntroduceEvent(
      "show_introduce_scr_comm_feed",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "community_feed")));

  public ShowIntroduceEvent(String id, LinkedHashMap<String, String> params) {
    super(id, params);
  }
}
