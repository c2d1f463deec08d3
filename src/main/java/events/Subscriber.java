/*
 * Wraps a registered object with its delivery mode and a label; equality and hashing use only the
 * wrapped object, so an object occupies one slot per event set and can be removed with a bare
 * wrapper.
 */
package events;

public final class Subscriber {

    public final Object subscriber;
    public final EventType eventType;
    public final String eventName;

    public Subscriber(Object subscriber, EventType eventType, String eventName) {
        this.subscriber = subscriber;
        this.eventType = eventType;
        this.eventName = eventName;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != null && o instanceof Subscriber) {
            Subscriber other = (Subscriber) o;
            return this.subscriber.equals(other.subscriber);
        }
        // Falls back to Object identity, which is false for any non-Subscriber argument.
        return super.equals(o);
    }

    @Override
    public final int hashCode() {
        return subscriber.hashCode();
    }

}
