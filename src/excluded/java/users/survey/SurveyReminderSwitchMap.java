/*
 * Maps ReminderType ordinals to switch case numbers. HUMANA_SURVEY_REMINDER maps to 1, and every
 * other type stays 0.
 */
package users.survey;

import com.bralador.bralador.managers.server.users.models.ReminderType;

public abstract class SurveyReminderSwitchMap {
    public static final int[] $SwitchMap$com$bralador$bralador$managers$server$users$models$ReminderType = new int[ReminderType.values().length];

    static {
        // A missing constant is swallowed, which leaves its slot at 0.
        try {
            $SwitchMap$com$bralador$bralador$managers$server$users$models$ReminderType[ReminderType.HUMANA_SURVEY_REMINDER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
    }
}
