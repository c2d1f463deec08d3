/*
 * Base type that holds the question id of a checkup answer; AchievedOption passes ACHIEVED.
 */
package app.goals.checkup;

import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupQuestionerIds;

public abstract class CheckupOption {
    public final GoalCheckupQuestionerIds option;

    public CheckupOption(GoalCheckupQuestionerIds goalCheckupQuestionerIds) {
        this.option = goalCheckupQuestionerIds;
    }
}
