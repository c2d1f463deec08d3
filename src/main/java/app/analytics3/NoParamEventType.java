/*
 * The base for events without parameters: an empty map and defaultList tags.
 */
package app.analytics3;

public abstract class NoParamEventType extends AnalyticsEventType {

    public NoParamEventType(final String name) {
        super(name, kotlin.collections.MapsKt.emptyMap(), defaultList);
    }
}
