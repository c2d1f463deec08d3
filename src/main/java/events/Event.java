package events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Delivered synchronously on the posting thread; also the type EventType gives an unannotated
 * subscriber.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Event {
}
