/*
 * Three load states: success, error and loading. getEntries returns an entries list built once
 * from values() in declaration order.
 */
package app.feature;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum LoadState {
    SUCCESS,
    ERROR,
    LOADING;

    private static final EnumEntries<LoadState> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LoadState> getEntries() {
        return $ENTRIES;
    }
}
