/*
 * Lists the session actions a screen can offer, with NONE as an explicit fourth value. getEntries
 * returns a single EnumEntries list built once from values().
 */
package ui.community;

import kotlin.ResultKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum SessionAction {
    JOIN_GROUP,
    JOIN_LIVE_VIDEO_SESSION,
    BOOK_SESSION,
    NONE;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
