/*
 * Lists the three row kinds of the helpers feed. Each constant's intValue (0, 1 or 2) is the view
 * type the adapter returns and later maps back to a constant when it creates holders.
 */
package app.helpers.feed;

import kotlin.enums.EnumEntries;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;

public enum HelpersFeedItemType {

    INTRO(0), ITEM(1), LAST(2);

    @NotNull
    public static final Companion Companion = new Companion();
    private final int intValue;
    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    HelpersFeedItemType(int intValue) {
        this.intValue = intValue;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getIntValue() {
        return intValue;
    }
}
