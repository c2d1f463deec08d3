/*
 * Loads the current user's journey steps from UserJourneyService and hands them to one
 * caller-supplied JourneyListener, or, through getMyUserJourney, to every JourneyListener on the
 * EventBus. The journeyStepsResponses list works as a cache: getMyUserJourneyFirstTime replays it
 * without a network call when it is non-empty. getMyUserJourney and onLoggedOut clear it, so the
 * next load goes to the server.
 */
package com.bralador.bralador.managers.server.user_journey;

import com.bralador.bralador.R;
import com.bralador.bralador.core.event.EventBus;
import com.bralador.bralador.core.event.EventSender;
import com.bralador.bralador.managers.interfaces.ToastManager;
import com.bralador.bralador.managers.server.base.BaseCallback;
import com.bralador.bralador.managers.server.interfaces.LoginListener;
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponse;

import java.util.ArrayList;
import java.util.List;

public class UserJourneyManagerImpl implements JourneyManager, LoginListener, EventSender {

	private final UserJourneyService mUserJourneyService;
	private final ToastManager mToastManager;

	private List<JourneyStepsResponse> journeyStepsResponses = new ArrayList<>();

	public UserJourneyManagerImpl(ToastManager toastManager,
	                              UserJourneyService userJourneyService) {
		mToastManager = toastManager;
		mUserJourneyService = userJourneyService;
		EventBus.getInstance().register(this);
	}

	@Override public void onLoggedOut() {
		journeyStepsResponses.clear();
	}

	@Override
	public void getMyUserJourney() {
		// Clearing first forces the call below down the network branch instead of replaying the
		// cached list.
		journeyStepsResponses.clear();

		getMyUserJourneyFirstTime(list -> {
			// Rebroadcasts the result to all JourneyListener implementations instead of a single
			// caller.
			sendEvent(JourneyListener.class, journeyListener -> journeyListener.onJourneyStepsReceived(list));
		});
	}

	@Override
	public void getMyUserJourneyFirstTime(final JourneyListener journeyListener) {
		if (journeyStepsResponses.isEmpty()) {
			mUserJourneyService.myUserJourney().enqueue(new BaseCallback<List<JourneyStepsResponse>>() {
				@Override
				public void onSuccess(List<JourneyStepsResponse> journeys) {
					super.onSuccess(journeys);
					// The listener may be null; the request is still made and only the delivery is
					// skipped.
					if (journeyListener != null)
						journeyListener.onJourneyStepsReceived(journeys);
				}

				@Override
				public void onFailure(Throwable t) {
					super.onFailure(t);
					mToastManager.showToast(R.string.connection_error);
					// On failure the listener still gets a call, with an empty list rather than
					// null, after the connection-error toast.
					if (journeyListener != null)
						journeyListener.onJourneyStepsReceived(new ArrayList<>());
				}
			});
		} else {
			if (journeyListener != null) {
				journeyListener.onJourneyStepsReceived(journeyStepsResponses);
			}
		}
	}
}
