/*
 * Base type for the journey screen states passed to MyJourneyViewModel.postState.
 */
package app.onboarding.journey;

public abstract class ExperienceState {
}
