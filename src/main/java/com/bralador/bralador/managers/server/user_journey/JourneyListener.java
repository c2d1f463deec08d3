/*
 * Receives the loaded journey steps; UserJourneyManagerImpl calls it directly and also sends it as
 * an EventBus event.
 */
package com.bralador.bralador.managers.server.user_journey;

import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponse;

import java.util.List;

public interface JourneyListener {

	void onJourneyStepsReceived(List<JourneyStepsResponse> journeySteps);

}
