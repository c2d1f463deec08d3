/*
 * Shared scroll constants: a spring spec from AnimationSpecs.spring and one FontCallback instance.
 */
package app.wiring;

import animation.AnimationSpecs;
import animation.SpringSpec;

public final class ScrollConstants {
    public static final ScrollConstants INSTANCE = new ScrollConstants();
    public static final SpringSpec defaultSpec = AnimationSpecs.spring(0.0f, 0.0f, null, 7);
    public static final FontCallback callback = new FontCallback();
}
