/*
 * Builds a table from SettingsOption ordinal to case numbers 1 through 9. The options map in this
 * order: sign out, delete account, rate us, contact us, feature request, community guidelines,
 * FAQ, about us, terms. Any option not listed keeps 0.
 */
package io;

import app.settings.SettingsOption;

public abstract class SettingsItemSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized to values().length so every ordinal has a slot, and Java zero-fills
        // it, so 0 means no case.
        int[] iArr = new int[SettingsOption.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 and the others still fill.
        try {
            iArr[SettingsOption.SIGN_OUT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SettingsOption.DELETE_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[SettingsOption.RATE_US.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[SettingsOption.CONTACT_US.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[SettingsOption.FEATURE_REQUEST.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[SettingsOption.COMMUNITY_GUIDELINES.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[SettingsOption.FREQUENTLY_ASKED_QUESTIONS.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[SettingsOption.ABOUT_US.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[SettingsOption.TERMS_AND_PRIVACY.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
