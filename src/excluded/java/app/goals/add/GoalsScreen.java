/*
 * A screen state that carries GoalsData and compares by value. Two instances are equal when they
 * are the same object or both hold equal goalsData, and hashCode and toString follow goalsData.
 */
package app.goals.add;

import app.goals3.GoalsData;

public final class GoalsScreen extends app.goals.add.ScreenState {

    public final GoalsData goalsData;

    public GoalsScreen(GoalsData goalsData) {
        this.goalsData = goalsData;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this != obj) {
            if (!(obj instanceof GoalsScreen)) {
                return false;
            }
            // goalsData must be non-null, or both equals and hashCode throw NullPointerException.
            if (!goalsData.equals(((GoalsScreen) obj).goalsData)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.goalsData.hashCode();
    }

    @Override
    public final String toString() {
        return "GoalsScreen(goalsData=" + this.goalsData + ")";
    }
}
