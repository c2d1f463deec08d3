/*
 * Maps each UserBadge constant to a fixed case number from 1 to 8 through its ordinal. Code can
 * then branch on these numbers whatever order the constants are declared in.
 */
package com.bralador.bralador.managers.server.users.models;

public abstract class UserBadgeSwitchMap {

    /**
     * Indexed by UserBadge ordinal; for example, the slot at MODERATOR.ordinal() holds 4, and any
     * badge not listed below holds 0.
     */
    public static final int[] $SwitchMap$com$bralador$bralador$managers$server$users$models$UserBadge;

    static {
        // Sized to the current number of badges, so every ordinal is a valid index.
        int[] map = new int[UserBadge.values().length];
        // Each assignment sits in its own try block, so a constant missing at runtime throws
        // NoSuchFieldError and skips only its own entry, leaving that slot at 0.
        try {
            map[UserBadge.HELPER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserBadge.LEAD_HELPER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserBadge.HELPER_TRAINEE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserBadge.MODERATOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserBadge.GUIDE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserBadge.SUPERVISOR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserBadge.MENTOR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserBadge.CEO.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // Published only after every entry is filled.
        $SwitchMap$com$bralador$bralador$managers$server$users$models$UserBadge = map;
    }
}
