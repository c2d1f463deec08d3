/*
 * Static defaults for scrolling: a NullableHolder wrapping ActionFunction(9) and one
 * DefaultScrollConfig.
 */
package app.wiring;

import app.coroutines.ActionFunction;
import runtime.NullableHolder;

public abstract class ScrollDefaults {
    public static final NullableHolder scrollSpec;
    public static final DefaultScrollConfig defaults;

    static {
        scrollSpec = new NullableHolder(new ActionFunction(9));
        defaults = new DefaultScrollConfig();
    }
}
