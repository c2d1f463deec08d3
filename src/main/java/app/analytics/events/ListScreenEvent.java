/*
 * Abstract base that forwards an id, params and a caller-chosen secondary id list to the screen
 * list base unchanged.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

public abstract class ListScreenEvent extends ScreenListEvent {
  public ListScreenEvent(String id, Map<String, String> params, List<String> secondaryEventIds) {
    super(id, params, secondaryEventIds);
  }
}
