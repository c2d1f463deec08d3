/*
 * Runtime-visible marker that EventType maps to delivery on the bus's background thread.
 */
package events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BackgroundEvent {
}
