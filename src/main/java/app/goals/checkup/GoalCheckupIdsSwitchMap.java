/*
 * Lookup table from GoalCheckupQuestionerIds ordinal to a switch case number.
 * CHAT_WITH_USER_WITH_GOALS, POSTS, EXPLORE_COMMUNITIES, COACH and ACHIEVED map to 1 through 5 in
 * that order, and all other ids stay 0. For example, POSTS maps to 2.
 */
package app.goals.checkup;

import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupQuestionerIds;

public abstract class GoalCheckupIdsSwitchMap {
    public static final int[] $SwitchMap$com$bralador$bralador$managers$server$user_journey$models$GoalCheckupQuestionerIds;

    static {
        int[] iArr = new int[GoalCheckupQuestionerIds.values().length];
        // Each entry sits in its own try block. A constant missing at runtime then leaves only its
        // own entry at 0 and does not stop the rest from being filled.
        try {
            iArr[GoalCheckupQuestionerIds.CHAT_WITH_USER_WITH_GOALS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[GoalCheckupQuestionerIds.POSTS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[GoalCheckupQuestionerIds.EXPLORE_COMMUNITIES.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[GoalCheckupQuestionerIds.COACH.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[GoalCheckupQuestionerIds.ACHIEVED.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$com$bralador$bralador$managers$server$user_journey$models$GoalCheckupQuestionerIds = iArr;
    }
}
