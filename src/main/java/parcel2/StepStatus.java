/*
 * Three-state enum, not parcelable, whose entries list is built once from values() and shared by
 * every getEntries call.
 */
package parcel2;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;


public enum StepStatus {
    COMPLETE,
    NEXT,
    PENDING;

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
