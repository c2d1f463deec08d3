/*
 * Survey effect that ends the survey toward a MainScreen destination and carries an onboarding
 * flag. Equality requires both fields to match, and the hash is 31 times the destination's hash
 * plus the flag's hash.
 */
package app.survey;

import app.deeplink.MainScreen;

public final class ExitStep extends SurveyEffect {
    public final MainScreen deepLink;
    public final boolean isFromOnBoarding;

    public ExitStep(MainScreen mainScreen, boolean isFromOnBoarding) {
        this.deepLink = mainScreen;
        this.isFromOnBoarding = isFromOnBoarding;
    }

    public final String toString() {
        return "Exit(deepLink="
                + this.deepLink
                + ", isFromOnBoarding="
                + this.isFromOnBoarding
                + ")";
    }

    public final int hashCode() {
        // Neither this nor equals guards deepLink, so a null destination throws
        // NullPointerException here.
        return Boolean.hashCode(this.isFromOnBoarding) + (deepLink.hashCode() * 31);
    }

    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ExitStep)
                    && deepLink.equals(((ExitStep) other).deepLink)
                    && this.isFromOnBoarding == ((ExitStep) other).isFromOnBoarding;
        } else {
            return true;
        }
    }
}
