/*
 * Abstract base passing a name, a params map and a tag list straight to TrackingEvent.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

public abstract class ListedParamsEvent extends TrackingEvent {

    public ListedParamsEvent(String name, Map params, List tags) {
        super(name, params, tags);
    }
}
