/*
 * Keeps the onboarding journey screen's data. A state flow starts at IdleState and an event flow
 * starts at DismissEvent, and each is exposed through a SharedFlowWrapper. Goal items are handed
 * out in slices tracked by totalCount and loadedCount, and further fields hold the current
 * challenge and goal selection. MyJourneyClickListener posts new states through postState, which
 * passes them to the underlying MutableLiveState.
 */
package app.onboarding.journey;

import flow.MutableLiveState;
import flow.SharedFlowWrapper;
import flow.RepositoryFactory;

import app.chat6.JourneyStepsCache;
import app.chat6.GoalsRepository;
import app.chat7.ScopedViewModel;
import app.goals3.GoalsData;
import app.dto.challenge.OnBoardingDto;
import preferences.GeneralPreferences;
import analytics.EventSink;

import java.util.ArrayList;

public final class MyJourneyViewModel extends ScopedViewModel {
    public final JourneyStepsCache api;
    public final GoalsRepository repository;
    public final EventSink analytics;
    public final GeneralPreferences config;
    public final MutableLiveState stateFlow;
    public final SharedFlowWrapper state;
    public final MutableLiveState eventFlow;
    public final SharedFlowWrapper events;
    public int totalCount;
    /**
     * Index into goalItems of the first item not yet posted. It starts at 0 and the load-more
     * click moves it forward.
     */
    public int loadedCount;
    public final ArrayList goalItems;
    public GoalsData selectedGoal;
    public String challengeId;
    public String challengeTitle;
    public String userId;
    public OnBoardingDto pendingChallenge;
    public String locale;

    public MyJourneyViewModel(JourneyStepsCache api, GoalsRepository repository, EventSink analytics, GeneralPreferences config) {
        super();
        api.getClass();
        repository.getClass();
        analytics.getClass();
        config.getClass();
        this.api = api;
        this.repository = repository;
        this.analytics = analytics;
        this.config = config;
        stateFlow = RepositoryFactory.create(IdleState.instance);
        state = new SharedFlowWrapper(stateFlow);
        eventFlow = RepositoryFactory.create(DismissEvent.instance);
        events = new SharedFlowWrapper(eventFlow);
        // goalItems is final, so the same list instance stays in place for the whole life of the
        // view model.
        goalItems = new ArrayList<>();
    }

    public final void postState(ExperienceState state) {
        MutableLiveState flow = stateFlow;
        flow.getClass();
        flow.updateState(null, state);
    }
}
