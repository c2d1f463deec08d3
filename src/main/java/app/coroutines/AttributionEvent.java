package app.coroutines;

import java.util.Collections;

/**
 * An attribution event as the analytics actors receive it: the event name and its parameter map.
 */
public class AttributionEvent {
    public Object name;
    public Object parameters;

    public AttributionEvent(String name) {
        this(5, name, Collections.emptyMap());
    }

    public AttributionEvent(int kind, Object name, Object parameters) {
        this.name = name;
        this.parameters = parameters;
    }
}
