/*
 * Shared singleton of c0_2 whose Y override always returns false.
 */
package app.feature;

import kc.c0_2;

public final class NoOpBehavior extends c0_2 {
    public static final NoOpBehavior INSTANCE = new NoOpBehavior();

    @Override
    public final boolean Y() {
        return false;
    }
}
