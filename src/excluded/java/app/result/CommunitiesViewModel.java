/*
 * Sets up the onboarding communities screen. Constructing the view model logs the onboarding
 * community screen event, then launches CommunitiesSuspendLambda in the view model scope with an
 * ErrorHandlerDispatcher for this view model as its context. io holds the mutable state and state
 * wraps it for observers.
 */
package app.result;

import analytics.AnalyticsManager;
import analytics.EventSink;

import androidx.lifecycle.ViewModelKt;

import chat.ChatRepository;
import app.chat6.ErrorHandlerDispatcher;

import coroutines.CoroutineLauncher;

import app.analytics.events.OnboardingCommunityScreenEvent;

import flow.MutableLiveState;
import flow.RepositoryFactory;
import flow.SharedFlowWrapper;

import app.chat7.ScopedViewModel;

public final class CommunitiesViewModel extends ScopedViewModel {
    public final ChatRepository data;
    public final EventSink eventSink;
    /**
     * state is built on this holder, so the two always refer to the same source.
     */
    public final MutableLiveState io;
    public final SharedFlowWrapper state;

    public CommunitiesViewModel(final ChatRepository chatRepository, final EventSink eventTracker) {
        this.data = chatRepository;
        this.eventSink = eventTracker;
        // The state starts as EmptyCommunitiesState.
        this.io = RepositoryFactory.create(EmptyCommunitiesState.INSTANCE);
        // This line needs io, so it must follow io's assignment.
        this.state = new SharedFlowWrapper(this.io);
        ((AnalyticsManager) eventTracker).logEventWithProperties(OnboardingCommunityScreenEvent.onboardingCommunityScreen);
        // Work is launched from the constructor, so io and state must already be assigned above.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), new ErrorHandlerDispatcher(this), null, new CommunitiesSuspendLambda(this, null, 1), 2);
    }
}
