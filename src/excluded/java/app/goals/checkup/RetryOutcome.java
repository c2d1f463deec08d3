/*
 * Stateless outcome of a goal checkup, shared through one instance.
 */
package app.goals.checkup;

public final class RetryOutcome extends CheckupOutcome {
    public static final RetryOutcome INSTANCE = new RetryOutcome();
}
