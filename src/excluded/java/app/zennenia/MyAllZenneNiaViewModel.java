/*
 * View model for the user's mentored sessions list. sessionsLiveData is derived from
 * liveSessionRepo.dataFlow through p1_2 helpers and SwitchingCallback(this, 21), and a coroutine
 * started in the view model scope runs ContinuationDispatch(this, null, 7), with ErrorLogHandler
 * catching its failures. actionsLiveData and messageEvents are dispatchers bound to this view
 * model, and navigationEvents is a SingleLiveEvent.
 */
package app.zennenia;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.p1_2;

import analytics.EventSink;
import coroutines.CoroutineLauncher;
import app.auth.flow.SwitchingCallback;
import app.chat7.ScopedViewModel;
import app.community.ui.ErrorLogHandler;
import app.continuations.ContinuationDispatch;
import app.coroutine.LambdaDispatcher;
import app.feature.SingleLiveEvent;
import app.feed.SessionGroupMapper;
import app.livesession.LiveSessionRepo;
import logging.LogFacade;
import app.tracking.AnalyticsTracker;
import app.wiring.FunctionDispatcher;

public final class MyAllZenneNiaViewModel extends ScopedViewModel {
    public final AnalyticsTracker analyticsTracker;
    public final LogFacade eventBus;
    public final LiveSessionRepo sessionsRepository;
    public final SessionGroupMapper sessionsApi;
    public final EventSink sessionsState;
    public final LambdaDispatcher actionsLiveData;
    public final FunctionDispatcher messageEvents;
    public final MediatorLiveData sessionsLiveData;
    public final SingleLiveEvent navigationEvents;

    public MyAllZenneNiaViewModel(LiveSessionRepo liveSessionRepo, SessionGroupMapper sessionGroupMapper, EventSink eventSink, LogFacade logFacade, AnalyticsTracker analyticsTracker) {
        // Each getClass call is a null check; a null argument throws NullPointerException before
        // any field is set.
        liveSessionRepo.getClass();
        sessionGroupMapper.getClass();
        eventSink.getClass();
        logFacade.getClass();
        analyticsTracker.getClass();
        this.sessionsRepository = liveSessionRepo;
        this.sessionsApi = sessionGroupMapper;
        this.sessionsState = eventSink;
        this.eventBus = logFacade;
        this.analyticsTracker = analyticsTracker;
        this.navigationEvents = new SingleLiveEvent();
        this.sessionsLiveData = p1_2.q(p1_2.b(liveSessionRepo.dataFlow), new SwitchingCallback(this, 21));
        // The coroutine starts during construction, after sessionsLiveData and navigationEvents
        // are assigned but before actionsLiveData and messageEvents.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), new ErrorLogHandler(this), null, new ContinuationDispatch(this, null, 7), 2);
        this.actionsLiveData = new LambdaDispatcher(this, 18);
        this.messageEvents = new FunctionDispatcher(this, 9);
    }
}
