package ui.community;

import app.support2.AppUtils;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum SessionAction {
    JOIN_GROUP,
    JOIN_LIVE_VIDEO_SESSION,
    BOOK_SESSION,
    NONE;

    /**
     * Built once from values(), so every call returns the same entries.
     */
    private static final EnumEntries $ENTRIES = AppUtils.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
