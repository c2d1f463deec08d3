/*
 * Holds the goals onboarding screen state in a flow seeded with GoalsIdle, wraps that flow as
 * sharedState, and logs a show-screen analytics event once per instance on creation.
 */
package app.goals2;

import analytics.AnalyticsManager;
import analytics.EventSink;

import app.analytics.events.GoalsShowScreen;

import app.chat6.GoalsRepository;
import app.chat6.UserRepository;

import app.chat7.ScopedViewModel;

import app.dto.challenge.OnBoardingDto;

import flow.k1_2;
import flow.t0_2;
import flow.z0_2;

public final class GoalsViewModel extends ScopedViewModel implements GoalsContract {
    /**
     * Written by GoalsStateCollector when an OnBoardingDto arrives; null until then.
     */
    public OnBoardingDto goalsData;
    public final GoalsRepository coordinator;
    public final EventSink store;
    public final UserRepository dispatcher;
    public final k1_2 stateFlow;
    public final t0_2 sharedState;

    public GoalsViewModel(GoalsRepository coordinator, EventSink store, UserRepository dispatcher) {
        this.coordinator = coordinator;
        this.store = store;
        this.dispatcher = dispatcher;
        this.stateFlow = z0_2.c(GoalsIdle.INSTANCE);
        this.sharedState = new t0_2(this.stateFlow);
        // The store must be an AnalyticsManager, or the cast below throws during construction.
        GoalsShowScreen event = new GoalsShowScreen("onboarding");
        ((AnalyticsManager) store).logEventWithProperties(event);
    }

    public final void emitState(GoalsState state) {
        k1_2 stateFlow = this.stateFlow;
        stateFlow.m(null, state);
    }
}
