package app.ui.journey;

import org.jetbrains.annotations.NotNull;

public enum ViewMode {
    THRESHOLD,
    DATA;

    /**
     * Built once from values(), so getEntries returns the same instance on every call.
     */
    private static final fr.a_2 $ENTRIES = ub.e_2.l(values());

    @NotNull
    public static fr.a_2 getEntries() {
        return $ENTRIES;
    }
}
