/*
 * Precomputes a table from QuestionType ordinals to case numbers 1 to 3 for switch statements, and
 * types not listed keep the array default 0.
 */
package app.survey;

import parcel2.QuestionType;

// ========== Mapping Helpers ==========
public abstract class QuestionTypeMapping {
    public static final int[] $SwitchMap$questions$QuestionType;

    static {
        int[] is = new int[QuestionType.values().length];
        try {
            is[QuestionType.NUMERIC_AND_TEXT_OPTIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.FREE_TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[QuestionType.TEXT_OPTIONS_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$questions$QuestionType = is;
    }
}
