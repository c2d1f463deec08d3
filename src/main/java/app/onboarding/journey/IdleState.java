/*
 * Single-instance starting value of MyJourneyViewModel's state flow.
 */
package app.onboarding.journey;

public final class IdleState extends ExperienceState {
    public static final IdleState instance = new IdleState();
}
