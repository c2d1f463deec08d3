/*
 * Where buildItems places the placeholder row: at the front, at the end, or not at all. buildItems
 * switches on the ordinals, so the order of these constants matters.
 */
package app.feed;

import kotlin.enums.EnumEntries;


import org.jetbrains.annotations.NotNull;

public enum InsertPosition {
    FIRST,
    LAST,
    NONE;

    private static final EnumEntries $ENTRIES;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
