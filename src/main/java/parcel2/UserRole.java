/*
 * Six roles, restored by name when LoyaltyStatus is read from a parcel; entries are cached once
 * from values().
 */
package parcel2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;



public enum UserRole {
    NONE,
    TRAINEE,
    TRAINING_COMPLETE,
    RECLAIM_TRAINEE,
    HELPER,
    RECLAIM_HELPER;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
