/*
 * Data-less starting goals state, shared as INSTANCE; GoalsViewModel seeds its flow with it.
 */
package app.goals2;

public final class GoalsIdle extends GoalsState {
    public static final GoalsIdle INSTANCE = new GoalsIdle();
}
