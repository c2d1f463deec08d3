/*
 * Value object for the achieved answer of a goal checkup, carrying how many achievements were
 * counted and whether this is the first time in the session. Its equals, hashCode and toString all
 * use the same three fields, so equal instances hash alike.
 */
package app.goals.checkup;

import com.bralador.bralador.managers.server.user_journey.models.GoalCheckupQuestionerIds;

import tracking.HashUtils;
import util.EventParams;

public final class AchievedOption extends CheckupOption {
    public final int achievedCount;
    public final boolean isFirstTimeInSession;
    public final GoalCheckupQuestionerIds optionId;

    /**
     * Both the inherited option and optionId are fixed to ACHIEVED here, so only the count and the
     * session flag can differ between instances.
     */
    public AchievedOption(int i, boolean z) {
        super(GoalCheckupQuestionerIds.ACHIEVED);
        this.optionId = GoalCheckupQuestionerIds.ACHIEVED;
        this.achievedCount = i;
        this.isFirstTimeInSession = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not an AchievedOption, null included, is unequal.
        if (!(obj instanceof AchievedOption)) {
            return false;
        }
        AchievedOption achievedOption = (AchievedOption) obj;
        // optionId is always ACHIEVED, so in practice equality comes down to achievedCount and
        // isFirstTimeInSession.
        return this.optionId == achievedOption.optionId && this.achievedCount == achievedOption.achievedCount && this.isFirstTimeInSession == achievedOption.isFirstTimeInSession;
    }

    @Override
    public final int hashCode() {
        // The option id hash is multiplied by 31 before being combined with the count through
        // HashUtils. The boolean hash is then added, matching the fields compared in equals.
        int hashCombineInt = HashUtils.hashCombineInt(this.achievedCount, this.optionId.hashCode() * 31, 31);
        return Boolean.hashCode(this.isFirstTimeInSession) + hashCombineInt;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Achieved(optionId=");
        stringBuilder.append(this.optionId);
        stringBuilder.append(", achievedCount=");
        stringBuilder.append(this.achievedCount);
        stringBuilder.append(", isFirstTimeInSession=");
        // EventParams.finishWithBoolean receives the closing ")" and the flag to finish the
        // string.
        return EventParams.finishWithBoolean(")", stringBuilder, this.isFirstTimeInSession);
    }
}
