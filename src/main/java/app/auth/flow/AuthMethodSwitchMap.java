/*
 * Maps each AuthProvider ordinal to a fixed case number (GOOGLE 1, PASSWORD 2, PHONE 3), so a
 * switch on the enum stays correct if it is reordered. Other providers map to 0, and a constant
 * that no longer exists is skipped through the NoSuchFieldError catch.
 */
package app.auth.flow;

import app.auth.AuthProvider;

public abstract class AuthMethodSwitchMap {
    public static final int[] $SwitchMap$app$auth$AuthProvider = new int[AuthProvider.values().length];

    static {
        try {
            $SwitchMap$app$auth$AuthProvider[AuthProvider.GOOGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$auth$AuthProvider[AuthProvider.PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$auth$AuthProvider[AuthProvider.PHONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
