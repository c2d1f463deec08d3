/*
 * Abstract base forwarding a name, any Map of params and a tag list to TrackingEvent.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

public abstract class MapListTrackedEvent extends TrackingEvent {
    public MapListTrackedEvent(String name, Map params, List tags) {
        super(name, params, tags);
    }
}
