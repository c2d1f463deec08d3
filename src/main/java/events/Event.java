package events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Delivered on the posting thread; EventType falls back to it when no other annotation is present.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Event {
}
