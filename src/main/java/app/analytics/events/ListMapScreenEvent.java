/*
 * Abstract base that forwards a name, a params map and a tag list unchanged to ScreenListEvent.
 */
package app.analytics.events;

import java.util.List;
import java.util.Map;

public abstract class ListMapScreenEvent extends ScreenListEvent {

    public ListMapScreenEvent(String name, Map params, List tags) {
        super(name, params, tags);
    }
}
