package app.coroutines;

import java.util.Collections;

/**
 * An attribution event as the analytics actors receive it: extra holds the event name and payload
 * its parameter map.
 */
public class AttributionEvent {
    public Object extra;
    public Object payload;

    public AttributionEvent(String name) {
        this(5, name, Collections.emptyMap());
    }

    public AttributionEvent(int kind, Object extra, Object payload) {
        this.extra = extra;
        this.payload = payload;
    }
}
