/*
 * Backs the welcome flow as a scoped view model. The constructor stores its dependencies, tracks
 * an opening analytics event, resolves the 17+ dialog flag from a boolean resource and launches a
 * start-up coroutine in its own scope. onState runs each ViewModelRequest in a new coroutine in
 * that scope, and onEvent passes screen events straight to the tracker.
 */
package app.ui.welcome;

import androidx.lifecycle.p1_2;

import flow.ChannelWrapper;

import flow.MutableFlow;

import flow.RepositoryFactory;

import app.analytics.events.ScreenListEvent;

import app.chat2.AppSessionStore;

import app.chat6.ConfigDependency;

import app.chat6.DefaultConfigDependency;

import app.chat6.RegistrationRepository;

import app.chat7.ScopedViewModel;

import app.community.ui.ErrorLogHandler;

import app.coroutines2.CoroutineTask;

import analytics.AnalyticsManager;

import analytics.EventFactory;

import analytics.EventSink;

import logging.LogFacade;

import preferences.GeneralPreferences;

import com.bralador.bralador.R;

import com.bralador.bralador.managers.server.bralador.RegistrationFlow;

import coroutines.CoroutineLauncher;

public final class RegistrationController extends ScopedViewModel implements RegistrationActions {
    public final GeneralPreferences defaultConfig;
    public final MutableFlow events;
    public final ChannelWrapper eventsHolder;
    public final AppSessionStore repository;
    public RegistrationFlow registrationFlow;
    /**
     * Starts true, but the constructor overwrites it with the show_17_plus_dialog resource value.
     */
    public boolean showSeventeenPlusDialog;
    public boolean showWelcome;
    public final RegistrationRepository view;
    public final LogFacade analytics;
    public final EventSink tracker;

    public RegistrationController(ConfigDependency configDependency, RegistrationRepository registrationRepository, GeneralPreferences generalPreferences, AppSessionStore appSessionStore, LogFacade logFacade, EventSink eventSink) {
        // Each getClass call throws NullPointerException on a null argument, so a missing
        // dependency fails before any field is set.
        configDependency.getClass();
        registrationRepository.getClass();
        generalPreferences.getClass();
        appSessionStore.getClass();
        logFacade.getClass();
        eventSink.getClass();
        this.view = registrationRepository;
        this.defaultConfig = generalPreferences;
        this.repository = appSessionStore;
        this.analytics = logFacade;
        this.tracker = eventSink;
        this.events = RepositoryFactory.createShared(1, 0, null, 6);
        // Built after events because it wraps that same flow instance.
        this.eventsHolder = new ChannelWrapper(this.events);
        this.showWelcome = true;
        this.showSeventeenPlusDialog = true;
        EventFactory event = EventFactory.EVENT;
        event.getClass();
        ((AnalyticsManager) this.tracker).track(event);
        // The cast requires DefaultConfigDependency; any other ConfigDependency implementation
        // throws ClassCastException. configDependency is used only here and is not kept.
        DefaultConfigDependency dependency = (DefaultConfigDependency) configDependency;
        boolean show = dependency.context.getResources().getBoolean(R.bool.show_17_plus_dialog);
        dependency.logger.i(dependency.tag, "shouldShow17PlusDialog return : " + show);
        this.showSeventeenPlusDialog = show;
        // Launched last so the coroutine starts with every field, including the resolved dialog
        // flag, already set.
        CoroutineLauncher.launch(p1_2.k(this), new ErrorLogHandler(this), null, new CoroutineTask(this, null, 11), 2);
    }

    public final void onState(ViewModelRequest viewModelRequest) {
        // Each call starts its own coroutine, so several requests can be in flight at once and
        // this method does not fix their order.
        CoroutineLauncher.launch(p1_2.k(this), null, null, new CoroutineTask(this, viewModelRequest, null, 10), 3);
    }

    public final void onEvent(ScreenListEvent screenListEvent) {
        screenListEvent.getClass();
        ((AnalyticsManager) this.tracker).logEvent(screenListEvent);
    }
}
