/*
 * Survey effect that carries a deep link and an onboarding flag, compared by value: two instances
 * are equal only when both fields match.
 */
package app.survey;

import app.deeplink.BaseParcelable;

public final class AnimationStep extends SurveyEffect {
    public final BaseParcelable deepLink;
    public final boolean isFromOnBoarding;

    public AnimationStep(BaseParcelable baseParcelable, boolean isFromOnBoarding) {
        this.deepLink = baseParcelable;
        this.isFromOnBoarding = isFromOnBoarding;
    }

    public final String toString() {
        return "AnimationStep(deepLink=" + this.deepLink + ", isFromOnBoarding=" + this.isFromOnBoarding + ")";
    }

    public final int hashCode() {
        // Hash is 31 times the deep link's hash plus the flag's hash, e.g. a flag of true adds
        // 1231. A null deepLink makes this and equals throw NullPointerException.
        return Boolean.hashCode(this.isFromOnBoarding) + (deepLink.hashCode() * 31);
    }

    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof AnimationStep)
                    && deepLink.equals(((AnimationStep) other).deepLink)
                    && this.isFromOnBoarding == ((AnimationStep) other).isFromOnBoarding;
        } else {
            return true;
        }
    }
}
