/*
 * Abstract base that forwards an id, params and a caller-chosen secondary id list to its parent
 * unchanged.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

public abstract class ListedEvent extends TrackingEvent {
  public ListedEvent(String id, Map<String, String> params, List<String> secondaryEventIds) {
    super(id, params, secondaryEventIds);
  }
}
