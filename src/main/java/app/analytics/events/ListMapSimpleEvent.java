package app.analytics.events;

import java.util.List;
import java.util.Map;

/**
 * Base of an event that names its params and its type list itself; it adds no params or defaults.
 */
public abstract class ListMapSimpleEvent extends TrackingEvent {

    public ListMapSimpleEvent(String name, Map params, List tags) {
        super(name, params, tags);
    }
}
