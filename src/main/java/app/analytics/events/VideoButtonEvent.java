/*
 * Defines one shared event for the video button on the loyalty screen. Its params come from mapOf,
 * a read-only map, and it gets the shared secondary id list.
 */
package app.analytics.events;

import kotlin.Pair;
import java.util.List;
import java.util.Map;

import app.analytics3.AnalyticsEventType;

public final class VideoButtonEvent extends ListedParamsEvent {
  public VideoButtonEvent(String id, Map<String, String> params, List<String> secondaryEventIds) {
    super(id, params, secondaryEventIds);
  }

  public static final VideoButtonEvent videoButton = new VideoButtonEvent(
      "btn_video_scr_loyalty", kotlin.collections.MapsKt.mapOf(new Pair("screen", "loyalty")),
      AnalyticsEventType.secondaryList);
}
