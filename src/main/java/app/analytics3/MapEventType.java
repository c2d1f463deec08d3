/*
 * The base for events with a caller-supplied parameter map, always tagged with defaultList.
 */
package app.analytics3;

import java.util.Map;

public abstract class MapEventType extends AnalyticsEventType {

    public MapEventType(final String name, final Map parameters) {
        super(name, parameters, defaultList);
    }
}
