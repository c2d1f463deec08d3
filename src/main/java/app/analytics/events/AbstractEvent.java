/*
 * Passes name, parameters and the caller's type list unchanged to TrackingEvent.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

public abstract class AbstractEvent extends TrackingEvent {
    public AbstractEvent(String name, Map params, List types) {
        super(name, params, types);
    }
}
