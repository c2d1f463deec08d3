/*
 * Builds a table from AuthProvider ordinal to case number, GOOGLE to 1 and PHONE to 2, which
 * SettingsSubtitleProvider reads to choose a sign-in label.
 */
package io;

import app.auth.AuthProvider;

public abstract class AuthProviderSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[AuthProvider.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is caught so its slot
        // stays 0 instead of failing class setup.
        try {
            iArr[AuthProvider.GOOGLE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AuthProvider.PHONE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
