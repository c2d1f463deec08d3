/*
 * The base for value events with a caller-supplied parameter map and defaultList tags.
 */
package app.analytics3;

import java.util.Map;

public abstract class MapValueEventType extends AnalyticsEventType {

    public MapValueEventType(final String name, final Map parameters) {
        super(name, parameters, defaultList);
    }
}
