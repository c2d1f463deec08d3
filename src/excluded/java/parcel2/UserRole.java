package parcel2;

import enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import app.support2.AppUtils;

/**
 * Restored by name when LoyaltyStatus is read, so renaming a constant breaks that lookup.
 */
public enum UserRole {
    NONE,
    TRAINEE,
    TRAINING_COMPLETE,
    RECLAIM_TRAINEE,
    HELPER,
    RECLAIM_HELPER;

    private static final EnumEntries entries = AppUtils.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
