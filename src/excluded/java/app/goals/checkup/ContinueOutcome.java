/*
 * Stateless outcome of a goal checkup, shared through one instance.
 */
package app.goals.checkup;

public final class ContinueOutcome extends CheckupOutcome {
    public static final ContinueOutcome INSTANCE = new ContinueOutcome();
}
