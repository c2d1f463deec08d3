/*
 * Journey-update callbacks, both default no-ops, so implementers override only the overload they
 * need.
 */
package com.bralador.bralador.managers.server.user_journey;

import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponse;

public interface UserJourneyUpdateListener {

	default void onUserJourneyUpdated() {}

	default void onUserJourneyUpdated(JourneyStepsResponse journeyStepsResponse){}

}
