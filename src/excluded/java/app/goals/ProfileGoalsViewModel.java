/*
 * Holds the state of the profile goals screen for one user. The constructor checks its
 * dependencies and userId for null and creates a state store and a single-event channel. It then
 * launches a background job in the view model scope, with errors passed to ErrorLogHandler, and
 * finally builds the goals change handler. goals and scrollPosition are mutable fields that keep
 * list data and scroll position on the view model.
 */
package app.goals;

import androidx.lifecycle.ViewModelKt;

import analytics.EventSink;

import app.chat6.GoalsRepository;
import app.chat7.ScopedViewModel;
import app.feature.SingleLiveEvent;
import app.bralador.coroutine.BackgroundSuspendLambda;
import app.community.ui.ErrorLogHandler;
import logging.LogFacade;
import coroutines.CoroutineLauncher;

import java.util.List;

public final class ProfileGoalsViewModel extends ScopedViewModel {
    public final GoalsRepository profileRepository;
    public final LogFacade goalsService;
    public final EventSink analytics;
    public final String userId;
    public final boolean isMyProfile;
    public final androidx.lifecycle.y0_2 stateStore;
    public final SingleLiveEvent eventChannel;
    public List goals;
    public int scrollPosition;
    public final GoalsChangeHandler goalsLoader;

    public ProfileGoalsViewModel(GoalsRepository profileRepository, LogFacade goalsService, EventSink analytics, String userId, boolean isMyProfile) {
        profileRepository.getClass();
        goalsService.getClass();
        analytics.getClass();
        // Each of these must be non-null, because getClass() throws NullPointerException
        // otherwise.
        userId.getClass();
        super();
        this.profileRepository = profileRepository;
        this.goalsService = goalsService;
        this.analytics = analytics;
        this.userId = userId;
        this.isMyProfile = isMyProfile;
        stateStore = new androidx.lifecycle.y0_2();
        eventChannel = new SingleLiveEvent();
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), new ErrorLogHandler(this), null, new BackgroundSuspendLambda(this, null, 26), 2);
        goalsLoader = new GoalsChangeHandler(this, 0);
    }
}
