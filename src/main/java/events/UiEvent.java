/*
 * Runtime-visible marker for delivery on the main looper, or inline when posted from it.
 */
package events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UiEvent {

}
