/*
 * Two display modes, THRESHOLD and DATA, with a Kotlin EnumEntries list built once from values()
 * and returned by getEntries.
 */
package app.ui.journey;

import org.jetbrains.annotations.NotNull;

public enum ViewMode {
    THRESHOLD,
    DATA;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
