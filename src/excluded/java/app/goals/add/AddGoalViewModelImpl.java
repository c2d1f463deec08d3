/*
 * Sets up the add-goal screen: it keeps two repositories, an analytics sink and a logger, and
 * creates a one-shot event channel and a mutable live state. It then launches one coroutine in the
 * view model's scope. Finally it logs a community-select screen view tagged "add_goals", which
 * needs the sink to be an AnalyticsManager or the cast throws ClassCastException.
 */
package app.goals.add;

import analytics.AnalyticsManager;
import analytics.EventSink;

import androidx.lifecycle.ViewModelKt;

import app.analytics3.ViewSelectCommunityScreen;
import app.chat6.ChatDependency;
import app.chat6.GoalsRepository;
import app.chat7.ScopedViewModel;
import app.community.ui.EffectHandler;
import app.feature.SingleLiveEvent;

import logging.LogFacade;

import coroutines.CoroutineLauncher;

public final class AddGoalViewModelImpl extends ScopedViewModel {
    public final GoalsRepository communitiesUseCase;
    public final EventSink analytics;
    public final ChatDependency goalsUseCase;
    public final androidx.lifecycle.MutableLiveData state;
    public final LogFacade logger;
    public final String tag;
    public final SingleLiveEvent events;

    public AddGoalViewModelImpl(
            GoalsRepository communitiesUseCase,
            ChatDependency goalsUseCase,
            EventSink analytics,
            LogFacade logger) {
        this.communitiesUseCase = communitiesUseCase;
        this.goalsUseCase = goalsUseCase;
        this.analytics = analytics;
        this.logger = logger;
        // CoroutineErrorHandler uses this tag when it logs failures.
        this.tag = "AddGoalViewModelImpl";
        this.events = new SingleLiveEvent();
        this.state = new androidx.lifecycle.MutableLiveData();

        // The handler is built with kind 1, so it takes its default branch: a failure in this
        // coroutine is logged at error level as "Failed to retrieve communities".
        CoroutineLauncher.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                new CoroutineErrorHandler(this, 1),
                null,
                new EffectHandler(this, null, 16),
                2);
        ((AnalyticsManager) analytics).logEventWithProperties(new ViewSelectCommunityScreen("add_goals"));
    }
}
