/*
 * Two-value enum for scroll direction. getEntries returns an EnumEntries list that is built once
 * from values() and reused.
 */
package app.wiring;

import kotlin.ResultKt;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum Orientation {
    Vertical,
    Horizontal;

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * This field is set during static initialisation, after the constants exist, so values() is
     * ready.
     */
    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
