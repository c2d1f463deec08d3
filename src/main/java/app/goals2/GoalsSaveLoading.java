/*
 * Data-less goals state for a save in progress: every instance is equal, each hashes as
 * Boolean.hashCode(true), and it makes GoalsStateCollector put the button into loading.
 */
package app.goals2;

public final class GoalsSaveLoading extends GoalsState {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoalsSaveLoading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "GoalsSaveLoading(isLoading=true)";
    }
}
