/*
 * Marks fields whose values subscribe under eventName, and superclasses whose fields are scanned.
 */
package events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {

    String eventName() default "";
}
