/*
 * Kinds of parsed text entity, each carrying a type string equal to its constant name; for
 * example, USER_SLUG has type "USER_SLUG".
 */
package app.communityfeed;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EntityType {
    URL("URL"),
    EMAIL("EMAIL"),
    USER_SLUG("USER_SLUG"),
    HYPERLINK("HYPERLINK"),
    TEXT("TEXT");

    // Lookup by type string: ParsedTextTypeKt.asTextType.
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String type;

    EntityType(String type) {
        this.type = type;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Returns the string given to the constructor, never null.
     */
    @NotNull
    public final String getType() {
        return this.type;
    }
}
