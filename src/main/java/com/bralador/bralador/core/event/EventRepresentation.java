/*
 * Holds a subscriber object together with its delivery thread type and a display name. Equality
 * and hashing use only the listener, so a probe built with from(listener) matches any stored entry
 * for the same object, whatever its type or name.
 */
package com.bralador.bralador.core.event;

/**
 * Representation of an event listener.
 *
 */

public class EventRepresentation {

    public Object listener;
    public EventType type;
    public String objectName;

    public EventRepresentation(Object listener, EventType type, String objectName) {
        this.listener = listener;
        this.type = type;
        this.objectName = objectName;
    }

    public static EventRepresentation from(Object listener) {
        return new EventRepresentation(listener, null, null);
    }

    @Override
    public int hashCode() {
        return listener.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof EventRepresentation)) return super.equals(obj);
        EventRepresentation q = (EventRepresentation) obj;
        return listener.equals(q.listener);
    }
}
