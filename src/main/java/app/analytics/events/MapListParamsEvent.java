/*
 * Abstract base that hands a name, a params map and a tag list unchanged to ScreenListEvent.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

public abstract class MapListParamsEvent extends ScreenListEvent {

    public MapListParamsEvent(String name, Map params, List tags) {
        super(name, params, tags);
    }
}
