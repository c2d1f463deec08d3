/*
 * Stateless outcome of a goal checkup, shared through one instance.
 */
package app.goals.checkup;

public final class CompleteOutcome extends CheckupOutcome {
    public static final CompleteOutcome INSTANCE = new CompleteOutcome();
}
