/*
 * The base for screen events. The name-only constructor passes an empty map, and both constructors
 * use defaultList tags.
 */
package app.analytics3;

import java.util.Map;

public abstract class ScreenEventType extends AnalyticsEventType {

    public ScreenEventType(final String name) {
        this(name, kotlin.collections.MapsKt.emptyMap());
    }

    public ScreenEventType(final String name, final Map parameters) {
        super(name, parameters, defaultList);
    }
}
