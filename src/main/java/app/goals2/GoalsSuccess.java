/*
 * Goals state for a completed load, carrying the GoalsData whose goals list GoalsStateCollector
 * copies into the goals adapter.
 */
package app.goals2;

import app.goals3.GoalsData;

public final class GoalsSuccess extends GoalsState {
    public final GoalsData data;

    public GoalsSuccess(GoalsData data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GoalsSuccess) {
                GoalsSuccess other = (GoalsSuccess) o;
                // Equality and hash defer to data, so two successes with equal GoalsData compare
                // equal.
                if (data.equals(other.data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return data.hashCode();
    }

    @Override
    public final String toString() {
        return "GoalsSuccess(data=" + data + ")";
    }
}
