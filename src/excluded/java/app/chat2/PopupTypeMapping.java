/*
 * Fills two lookup arrays once, when the class loads, indexed by enum ordinal. Each listed
 * PopupType gets a number from 1 to 11 in the order written, and PopupSource.WEB gets 1. Every
 * constant not listed reads 0.
 */
package app.chat2;

import app.popups.PopupSource;
import parcel2.PopupType;

// Switch tables from PopupType and PopupSource constants to case indices.
public abstract class PopupTypeMapping {
    public static final int[] $SwitchMap$app$popups$PopupType;
    public static final int[] $SwitchMap$app$popups$PopupSource;

    static {
        // Sized from values().length so every ordinal of the enum present at runtime has a slot,
        // including constants not named below.
        int[] table = new int[PopupType.values().length];
        try {
            // Each assignment has its own NoSuchFieldError guard, so a constant missing from the
            // runtime enum only leaves its own slot at 0 while the rest still fill in.
            table[PopupType.NO_POPUP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[PopupType.APP_QUESTIONNAIRE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[PopupType.UPDATE_JOURNEY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[PopupType.GOAL_CHECKUP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[PopupType.EVALUATION_SURVEY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[PopupType.HUMANA_SURVEY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            table[PopupType.ZIPCODE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            table[PopupType.HELPER_ENROLL_ACKNOWLEDGE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            table[PopupType.HELPER_TRAINEE_ENROLL_ACKNOWLEDGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            table[PopupType.ACTIONABLE_DIALOG.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            table[PopupType.TYPEFORM_SCREEN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$popups$PopupType = table;
        // Only WEB is mapped, so every other PopupSource ordinal reads 0.
        int[] sourceTable = new int[PopupSource.values().length];
        try {
            sourceTable[PopupSource.WEB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$popups$PopupSource = sourceTable;
    }
}
