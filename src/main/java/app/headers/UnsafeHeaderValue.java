/*
 * A runtime-visible annotation that lists header values, with a flag, false by default, that
 * allows values outside ASCII.
 */
package app.headers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UnsafeHeaderValue {
    String[] value();

    boolean allowUnsafeNonAsciiValues() default false;
}
