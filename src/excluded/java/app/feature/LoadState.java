package app.feature;

import org.jetbrains.annotations.NotNull;

import fr.EnumEntries;

/**
 * getEntries returns the constants in declaration order.
 */
public enum LoadState {
    SUCCESS,
    ERROR,
    LOADING;

    private static final EnumEntries<LoadState> $ENTRIES = ub.e_2.l(values());

    @NotNull
    public static EnumEntries<LoadState> getEntries() {
        return $ENTRIES;
    }
}
