/*
 * Row kinds of the communities list, each carrying the int that RecyclerView receives as its view
 * type.
 */
package app.communities;

import org.jetbrains.annotations.NotNull;

public enum ItemType {
    HEADER(0),
    CATEGORY(1);

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Must stay unique: onCreateViewHolder scans values() in order and takes the first match, so a
     * duplicate would always resolve to the earlier constant.
     */
    private final int intValue;

    ItemType(int intValue) {
        this.intValue = intValue;
    }

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    public final int getIntValue() {
        return this.intValue;
    }

    /** The Kotlin enum's companion: nothing is called on it. */
    public static final class Companion {
    }
}
