/*
 * Single-instance NavigationEvent that MyJourneyViewModel uses as the starting value of its event
 * flow.
 */
package app.onboarding.journey;

public final class DismissEvent extends NavigationEvent {
    public static final DismissEvent instance = new DismissEvent();
}
