/*
 * Stateless outcome of a goal checkup, shared through one instance.
 */
package app.goals.checkup;

public final class DismissOutcome extends CheckupOutcome {
    public static final DismissOutcome INSTANCE = new DismissOutcome();
}
