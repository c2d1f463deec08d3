package parcel2;

import org.jetbrains.annotations.NotNull;

public enum QuestionType {
    NUMERIC_AND_TEXT_OPTIONS,
    TEXT_OPTIONS_ONLY,
    FREE_TEXT;

    /**
     * Built once at class init from values(), in declaration order.
     */
    private static final fr.a_2 entries = ub.e_2.l(values());

    @NotNull
    public static fr.a_2 getEntries() {
        return entries;
    }
}
