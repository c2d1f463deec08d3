/*
 * Enumerates four reaction stages, from INIT through REACTED and PROCESSING to COMPLETED, and
 * exposes them as an EnumEntries list built once from values().
 */
package app.state;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum ReactionState
{
    INIT,
    REACTED,
    PROCESSING,
    COMPLETED;

    /**
     * Built once during class initialisation, so getEntries returns the same list on each call.
     */
    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
