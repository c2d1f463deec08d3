/*
 * Maps an annotation on a class or field to a delivery mode: UiEvent queues to the main looper,
 * BackgroundEvent to a background thread, and Event runs inline.
 */
package events;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public enum EventType {

    UiEvent(UiEvent.class),
    BackgroundEvent(BackgroundEvent.class),
    Event(Event.class);

    private Class<? extends Annotation> type;

    EventType(Class<? extends Annotation> type) {
        this.type = type;
    }

    /**
     * Checks constants in declaration order, so a class annotated with both UiEvent and
     * BackgroundEvent resolves to UiEvent, and an unannotated class gets Event.
     */
    public static EventType valueOf(Class clazz) {
        for (EventType eventType : EventType.values()) {
            if (clazz.isAnnotationPresent(eventType.type)) {
                return eventType;
            }
        }
        return Event;
    }

    public static EventType valueOf(Field field) {
        for (EventType eventType : EventType.values()) {
            if (field.isAnnotationPresent(eventType.type)) {
                return eventType;
            }
        }
        return Event;
    }
}
