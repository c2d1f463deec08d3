package com.bralador.bralador.core.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The subscriber field will automatically subscribe itself
 * <p>
 * The eventName property selects the event list, the default is all events
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface Subscriber {
    // The empty default puts the field's value on the all-events list.
    String eventName() default "";
}
