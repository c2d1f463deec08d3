/*
 * A runtime-visible annotation naming a value encoding, which is "binary" unless set.
 */
package app.headers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValueEncoding {
    String encoding() default "binary";
}
