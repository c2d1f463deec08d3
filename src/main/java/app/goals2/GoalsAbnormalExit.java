/*
 * Goals state for an early exit, carrying the MainScreen deep link; GoalsStateCollector opens the
 * final step with it and finishes the activity.
 */
package app.goals2;

import app.deeplink.MainScreen;

public final class GoalsAbnormalExit extends GoalsState {
    public final MainScreen deepLink;

    public GoalsAbnormalExit(MainScreen deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality and hash follow deepLink only; a null link would make both of them throw.
        if (this != o) {
            if (o instanceof GoalsAbnormalExit) {
                GoalsAbnormalExit other = (GoalsAbnormalExit) o;
                if (deepLink.equals(other.deepLink)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return deepLink.hashCode();
    }

    @Override
    public final String toString() {
        return "GoalsAbnormalExit(deepLink=" + deepLink + ")";
    }
}
