/*
 * Defines one shared event for showing the reactions guide on the community feed screen, with the
 * secondary list added by its base.
 */
package app.analytics.events;

import java.util.LinkedHashMap;

import kotlin.Pair;

public final class ShowReactionsGuideEvent extends CommunityFeedBaseEvent {
  public static final ShowReactionsGuideEvent showReactionsGuide = new ShowReactionsGuideEvent(
      "show_reactions_guide_scr_comm_feed",
      kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "community_feed")));

  public ShowReactionsGuideEvent(String id, LinkedHashMap<String, String> params) {
    super(id, params);
  }
}
