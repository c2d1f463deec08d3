/*
 * Contract for loading the current user's journey steps, with a default log tag.
 */
package com.bralador.bralador.managers.server.user_journey;

public interface JourneyManager {

	default String getTag() { return "JourneyManager"; }

	void getMyUserJourney();

	void getMyUserJourneyFirstTime(JourneyListener journeyListener);
}
