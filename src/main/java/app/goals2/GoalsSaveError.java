/*
 * Goals state for a failed save, carrying the IOException; GoalsStateCollector responds by
 * resetting the save button and showing an error toast.
 */
package app.goals2;

import java.io.IOException;

public final class GoalsSaveError extends GoalsState {
    public final IOException throwable;

    public GoalsSaveError(IOException throwable) {
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GoalsSaveError) {
                GoalsSaveError other = (GoalsSaveError) o;
                // IOException keeps Throwable's identity-based equals, so two errors are equal
                // only when they hold the same exception object.
                if (throwable.equals(other.throwable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "GoalsSaveError(throwable=" + throwable + ")";
    }
}
