/*
 * Holds the progress screen's state in a mutable value that starts as LoadingState and is exposed
 * through the state wrapper. Construction logs the screen event to the tracker and launches a
 * worker in the view model's scope, with errors routed to ErrorLogHandler. updateState replaces
 * the current state.
 */
package app.midezo.progress;

import analytics.AnalyticsManager;
import analytics.Tracker;

import app.analytics.events.HelperCertScreen;
import app.chat6.PopupRepoHolder;
import app.chat7.ScopedViewModel;
import app.community.ui.ErrorLogHandler;
import app.coroutines.SuspendStateWorker;

import com.bralador.bralador.network.response.ProgressSteps;

import flow.MutableLiveState;
import flow.RepositoryFactory;
import flow.SharedFlowWrapper;

import logging.LogFacade;

import tasks.TaskLauncher;

public final class ProgressViewModel extends ScopedViewModel implements ProgressActions {

    public ProgressSteps progressSteps;
    public final LogFacade repository;
    public final Tracker tracker;
    public final PopupRepoHolder router;
    public final MutableLiveState mutableState;
    public final SharedFlowWrapper state;

    public ProgressViewModel(LogFacade repository, Tracker tracker, PopupRepoHolder router) {
        super();
        this.repository = repository;
        this.tracker = tracker;
        this.router = router;
        this.mutableState = RepositoryFactory.create(new LoadingState());
        this.state = new SharedFlowWrapper(this.mutableState);
        ((AnalyticsManager) tracker).logEventWithProperties(HelperCertScreen.INSTANCE);
        TaskLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), new ErrorLogHandler(this), null, new SuspendStateWorker(this, null, 23), 2);
    }

    public final void updateState(ProgressState progressState) {
        // Retries compare-and-set against a freshly read value until it succeeds, so the new state
        // replaces whatever value is current, even when other writers run concurrently.
        while (!this.mutableState.compareAndSet(this.mutableState.getValue(), progressState)) {
        }
    }
}
