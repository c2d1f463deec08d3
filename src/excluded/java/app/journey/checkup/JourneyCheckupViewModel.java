/*
 * Builds the journey checkup view model by storing the goals repository, steps cache and log
 * facade, fixing its log tag, and starting background work during construction.
 */
package app.journey.checkup;

import androidx.lifecycle.ViewModelKt;

import app.chat6.ErrorHandlerDispatcher;
import app.chat6.JourneyStepsCache;
import app.chat6.GoalsRepository;

import app.chat7.ScopedViewModel;

import ui.community.MultiTaskLambda;

import logging.LogFacade;

import coroutines.CoroutineLauncher;

public final class JourneyCheckupViewModel extends ScopedViewModel {
    public final LogFacade analytics;
    public final GoalsRepository repository;

    public final String tag;
    public final JourneyStepsCache userProvider;

    /**
     * The constructor launches MultiTaskLambda right away, so work starts as soon as the view
     * model is built. Exceptions go to ErrorHandlerDispatcher.
     */
    public JourneyCheckupViewModel(GoalsRepository andzApiClient, JourneyStepsCache dataStore, LogFacade analyticsService) {
        this.repository = andzApiClient;
        this.userProvider = dataStore;
        this.analytics = analyticsService;
        this.tag = "JourneyCheckupViewModel";

        ErrorHandlerDispatcher errorHandler = new ErrorHandlerDispatcher(this);
        // The work runs in viewModelScope, so clearing the view model cancels it. MultiTaskLambda
        // receives this instance after every field above is assigned, so the launched code sees
        // them set.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), errorHandler, null, new MultiTaskLambda(this, null, 3), 2);
    }
}
