/*
 * Maps each delivery mode to its marker annotation and chooses the mode for a subscriber class or
 * field by checking annotations in declaration order: UiEvent, then BackgroundEvent, then Event.
 * The first annotation present wins, and if none is present the result is Event.
 */
package com.bralador.bralador.core.event;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

public enum EventType {
    UiEvent(UiThreadEventListener.class),
    BackgroundEvent(BackgroundThreadEventListener.class),
    Event(AnyThreadEventListener.class);

    private Class<? extends Annotation> type;

    EventType(Class<? extends Annotation> type) {
        this.type = type;
    }

    public static EventType valueOf(Class clz) {
        for (EventType e : EventType.values()) {
            if (clz.isAnnotationPresent(e.type)) {
                return e;
            }
        }
        return EventType.Event;
    }

    public static EventType valueOf(Field field) {
        for (EventType e : EventType.values()) {
            if (field.isAnnotationPresent(e.type)) {
                return e;
            }
        }
        return EventType.Event;
    }
}
