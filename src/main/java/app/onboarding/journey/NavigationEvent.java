/*
 * Base type for journey events such as DismissEvent and FinalAnimationEvent, which are held by
 * MyJourneyViewModel's event flow.
 */
package app.onboarding.journey;

public abstract class NavigationEvent {
}
