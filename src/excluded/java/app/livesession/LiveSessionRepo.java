/*
 * Holds a list-of-sessions state and runs its loading work on a background coroutine scope. The
 * constructor sets up every flow, channel and cache before any call. initiate and
 * refreshMySessions launch FilterSessionsCoroutine variants in that scope, each with its own
 * SessionErrorHandler. refresh suspends its caller until its coroutine ends. sessionsState starts
 * as an empty list and is exposed through sessionsFlow.
 */
package app.livesession;

import androidx.lifecycle.t_2;
import androidx.lifecycle.MutableLiveData;

import channels.ChannelSource;

import app.chat2.ChatManager;

import concurrency.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import concurrency.DispatcherProvider;
import kotlinx.coroutines.ParentJob;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import dispatch.BackgroundDispatcher;
import dispatch.DefaultDispatcher;

import extensions.ModifierExtensions;

import app.feature.LruTimedCache;

import flow.ChannelWrapper;
import flow.MutableFlow;
import flow.MutableLiveState;
import flow.RepositoryFactory;
import flow.SharedFlowWrapper;
import flow.TransformedFlow;

import kotlin.collections.EmptyList;

import logging.LogFacade;

import app.network.api.ZenneNiaApi;

import pusher.AnalyticsTracker;

import app.chat6.Executor2;

import scopes.LaunchScope;

public final class LiveSessionRepo {
    public final Executor2 realtimeClient;
    public final ZenneNiaApi sessionApi;
    public final ChannelSource channel;
    public final ChatManager connectivity;
    public final LruTimedCache pollingInterval;
    public final AnalyticsTracker eventBus;
    public final LaunchScope scope;
    public final MutableFlow events;
    public final TransformedFlow eventsFlow;
    public final LogFacade logger;
    public final t_2 lifecycleObserver;
    public final kotlinx.coroutines.CoroutineScope retryDelay;
    /**
     * When true, initiate returns without launching anything. SessionErrorHandler kind 0 sets it
     * back to false after a failure, so a later initiate call launches again.
     */
    public boolean initiated;
    public final androidx.lifecycle.MutableLiveData lock;
    public final MutableLiveState sessionsState;
    public final SharedFlowWrapper sessionsFlow;

    public LiveSessionRepo(ZenneNiaApi zenneNiaApi, AnalyticsTracker eventBus, Executor2 executor2, LogFacade logFacade, ChatManager chatManager) {
        this.sessionApi = zenneNiaApi;
        this.eventBus = eventBus;
        this.realtimeClient = executor2;
        this.logger = logFacade;
        this.connectivity = chatManager;
        ParentJob parentJob = CoroutineLauncher.newParentJob();
        DefaultDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        BackgroundDispatcher backgroundDispatcher = BackgroundDispatcher.INSTANCE;
        // The scope combines a new parent job with the background dispatcher, so coroutines
        // launched in it run off the calling thread under that one job.
        this.scope = CoroutineLauncher.scopeOf(kotlin.coroutines.e_2.c(parentJob, backgroundDispatcher));
        this.sessionsState = RepositoryFactory.mutableState(kotlin.collections.EmptyList.INSTANCE);
        this.sessionsFlow = new SharedFlowWrapper(this.sessionsState);
        // limitedParallelism(1) gives a view of the background dispatcher that runs at most one
        // task at a time.
        this.retryDelay = backgroundDispatcher.limitedParallelism(1);
        this.pollingInterval = new LruTimedCache(1, 30000L);
        MutableFlow eventFlow = RepositoryFactory.mutableShared(1, 0, null, 6);
        this.events = eventFlow;
        this.eventsFlow = new TransformedFlow(RepositoryFactory.asFlow(new ChannelWrapper(eventFlow)), 1);
        this.lock = new androidx.lifecycle.MutableLiveData();
        this.channel = ModifierExtensions.createChannel(0, 7, null);
        this.lifecycleObserver = new t_2(this, 9);
    }

    /**
     * withContext switches to the background dispatcher and suspends the caller until the
     * coroutine built from force and this repo finishes, then returns that coroutine's result.
     */
    public final Object refresh(boolean force, ContinuationImpl continuation) {
        DefaultDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
        return CoroutineLauncher.withContext(BackgroundDispatcher.INSTANCE, new SyncZenneNiaCoroutine(force, this, null), continuation);
    }

    public final void initiate() {
        if (this.initiated) {
            return;
        }
        SessionErrorHandler sessionErrorHandler = new SessionErrorHandler(this, 0);
        CoroutineLauncher.launch(this.scope, sessionErrorHandler, null, new FilterSessionsCoroutine(this, null, 2), 2);
    }

    /**
     * Unlike initiate, this does not check initiated, so each call launches
     * FilterSessionsCoroutine kind 3 again; failures go to handler kind 2, which only logs.
     */
    public final void refreshMySessions() {
        SessionErrorHandler sessionErrorHandler = new SessionErrorHandler(this, 2);
        CoroutineLauncher.launch(this.scope, sessionErrorHandler, null, new FilterSessionsCoroutine(this, null, 3), 2);
    }
}
