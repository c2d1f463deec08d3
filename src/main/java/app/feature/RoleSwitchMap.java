/*
 * Maps each UserRole ordinal to a switch case number: MENTOR 1, SUPERVISOR 2, GUIDE 3, LEAD_HELPER
 * 4, HELPER 5, CEO 6, HELPER_TRAINEE 7 and MODERATOR 8.
 */
package app.feature;

import conversations.UserRole;

public abstract class RoleSwitchMap {
    public static final int[] $SwitchMap$app$users$UserRole;

    static {
        // Sized by the role count at run time, so any role not listed keeps 0. Each store catches
        // NoSuchFieldError, so a missing constant leaves its slot at 0 instead of failing class
        // setup.
        int[] iArr = new int[UserRole.values().length];
        try {
            iArr[UserRole.MENTOR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[UserRole.SUPERVISOR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[UserRole.GUIDE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[UserRole.LEAD_HELPER.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[UserRole.HELPER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[UserRole.CEO.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[UserRole.HELPER_TRAINEE.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[UserRole.MODERATOR.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        $SwitchMap$app$users$UserRole = iArr;
    }
}
