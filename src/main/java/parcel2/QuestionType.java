/*
 * Defines three question kinds and exposes them through a Kotlin EnumEntries list built once from
 * values().
 */
package parcel2;

import org.jetbrains.annotations.NotNull;

public enum QuestionType {
    NUMERIC_AND_TEXT_OPTIONS,
    TEXT_OPTIONS_ONLY,
    FREE_TEXT;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
