package app.communityfeed;

import org.jetbrains.annotations.NotNull;

import support.EnumUtils;

import kotlin.enums.EnumEntries;

/**
 * Kinds of parsed text entities. Each constant's type string equals its name.
 */
public enum EntityType {
    URL("URL"),
    EMAIL("EMAIL"),
    USER_SLUG("USER_SLUG"),
    HYPERLINK("HYPERLINK"),
    TEXT("TEXT");

    @NotNull
    public static final ParsedTextTypeKt Companion = new ParsedTextTypeKt();
    /**
     * Built once from values() when the class initialises.
     */
    private static final EnumEntries entries = EnumUtils.enumEntries(values());

    @NotNull
    private final String type;

    EntityType(String str) {
        this.type = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }
}
