/*
 * View model behind the goals checkup dialog. Construction starts a coroutine task (mode 0) whose
 * failures are handled by GoalsCheckupErrorHandler mode 1, and it records a view event.
 * selectOption stores the chosen status in pendingOption and starts a second task (mode 1), whose
 * failures reset the tracker and outcome states to Idle. Screen state is published through three
 * LiveData fields, and one-off signals go through checkupEvent.
 */
package app.goals.checkup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions;

import analytics.AnalyticsManager;
import analytics.EventSink;
import app.chat7.ScopedViewModel;
import coroutines.CoroutineLauncher;
import app.chat6.GoalsRepository;
import app.chat6.UserRepository;
import app.goals3.GoalStatus;
import app.feature.SingleLiveEvent;
import logging.LogFacade;
import app.analytics3.ViewGoalsCheckupDialogFromHomeEvent;

public final class GoalsCheckupViewModelImpl extends ScopedViewModel {
    public final EventSink analytics;
    public final GoalsRepository goalRepository;
    public final LogFacade logger;
    public final UserRepository preferences;
    public final String tag;
    public final SingleLiveEvent checkupEvent;
    /**
     * Unlike the other two states, this one starts with no value, so observers see nothing until
     * it is set.
     */
    public final MutableLiveData<CheckupDataState> optionsLiveData = new MutableLiveData<>();
    public final MutableLiveData<CheckupDataState> trackerLiveData;
    public final MutableLiveData<CheckupDataState> outcomeLiveData;
    /**
     * Starts as NONE and is overwritten on every selectOption call.
     */
    public GoalStatus pendingOption;
    public String selectedGoalId;
    public final DisplayOptions displayOptions;

    public GoalsCheckupViewModelImpl(GoalsRepository goalsRepository, UserRepository userRepository, EventSink eventSink, LogFacade logFacade, DisplayOptions displayOptions) {
        super();
        this.goalRepository = goalsRepository;
        this.preferences = userRepository;
        this.analytics = eventSink;
        this.logger = logFacade;
        this.displayOptions = displayOptions;
        // Fixed tag passed with every log line from this view model and its error handlers.
        this.tag = "GoalsCheckupViewModelImpl";
        this.checkupEvent = new SingleLiveEvent();
        CheckupDataState idle = CheckupDataState.Idle;
        this.trackerLiveData = new MutableLiveData<>(idle);
        this.outcomeLiveData = new MutableLiveData<>(idle);
        this.pendingOption = GoalStatus.NONE;
        this.selectedGoalId = "";
        // All fields are assigned before this launch, because the task and handler receive this
        // instance.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new GoalsCheckupErrorHandler(this, 1), null, new GoalsCheckupTask(this, null, 0), 2);
        // The EventSink passed in must be an AnalyticsManager, or this cast throws
        // ClassCastException.
        AnalyticsManager analyticsManager = (AnalyticsManager) eventSink;
        analyticsManager.logEventWithProperties(ViewGoalsCheckupDialogFromHomeEvent.EVENT);
    }

    public final void selectOption(GoalStatus goalStatus) {
        // The status is stored before the launch, so it is in place when the mode 1 task starts.
        // Repeated taps each launch a new task.
        this.pendingOption = goalStatus;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new GoalsCheckupErrorHandler(this, 0), null, new GoalsCheckupTask(this, null, 1), 2);
    }
}
