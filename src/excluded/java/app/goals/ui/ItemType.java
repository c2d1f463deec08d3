/*
 * The goals list row types, each with the int the adapter uses as its RecyclerView view type. The
 * adapter maps ints back by scanning values, so the three ints must stay distinct.
 */
package app.goals.ui;

import org.jetbrains.annotations.NotNull;

import app.enums.EnumEntryList;
import app.support2.EnumUtils;

public enum ItemType {

    ADD_GOAL(0), ITEM(1), ACHIEVED_ITEM(2);

    private static final EnumEntryList $ENTRIES = EnumUtils.enumEntries(values());

    @NotNull
    public static final ItemTypeCompanion Companion = new ItemTypeCompanion();

    private final int intValue;

    ItemType(final int intValue) {
        this.intValue = intValue;
    }

    @NotNull
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public final int getIntValue() {
        return intValue;
    }
}
