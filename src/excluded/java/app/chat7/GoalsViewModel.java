/*
 * Backs a goal-picking flow. The constructor rejects null dependencies, creates the LiveData
 * holders, seeds hasGoals with StartEvent and starts a loading coroutine whose failures go to
 * GoalsExceptionHandler variant 1. After that, onGoalToggled handles each tap: it tracks a select
 * or deselect analytics event, adopts the caller's map as the selection, and republishes whether
 * the map is empty and its size against a limit. GoalsExceptionHandler also writes to hasGoals,
 * events and finishEvent.
 */
package app.chat7;

import adapters.GoalItem;
import analytics.AnalyticsManager;
import analytics.EventSink;
import com.bralador.bralador.managers.server.user_journey.models.Goal;
import com.bralador.bralador.ui.views.InputData;
import coroutines.CoroutineLauncher;
import app.analytics.events.DeselectGoalTapped;
import app.analytics.events.SelectGoalTapped;
import app.goals3.GoalsData;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import app.feature.SingleLiveEvent;
import logging.LogFacade;
import app.chat6.ConfigDependency;
import app.chat6.GoalsRepository;
import app.chat6.UserRepository;

public final class GoalsViewModel extends ScopedViewModel {
    public List goals;
    public final GoalsData goalsApi;
    public final GoalsRepository goalsRepository;
    public final UserRepository userRepository;
    public final ConfigDependency configDependency;
    public final EventSink analytics;
    public final LogFacade logger;
    public final boolean editable;
    public Map selectedGoals;
    public final androidx.lifecycle.MutableLiveData isLoading;
    public final androidx.lifecycle.MutableLiveData hasGoals;
    public final SingleLiveEvent events;
    public final androidx.lifecycle.MutableLiveData finishEvent;
    public final androidx.lifecycle.MutableLiveData updateCount;
    public final androidx.lifecycle.MutableLiveData messageEvent;
    public final androidx.lifecycle.MutableLiveData navigation;
    public final androidx.lifecycle.i_2 initJob;
    public final String sourceTag;

    public GoalsViewModel(GoalsData goalsData, GoalsRepository goalsRepository, UserRepository userRepository, ConfigDependency configDependency, EventSink eventSink, LogFacade logFacade, boolean editable) {
        // getClass() throws NullPointerException on a null argument, so a missing dependency fails
        // here before any field is set; editable is a primitive and needs no check.
        goalsData.getClass();
        goalsRepository.getClass();
        userRepository.getClass();
        configDependency.getClass();
        eventSink.getClass();
        logFacade.getClass();
        this.goalsApi = goalsData;
        this.goalsRepository = goalsRepository;
        this.userRepository = userRepository;
        this.configDependency = configDependency;
        this.analytics = eventSink;
        this.logger = logFacade;
        this.editable = editable;
        this.selectedGoals = new LinkedHashMap<>();
        this.isLoading = new androidx.lifecycle.MutableLiveData();
        // hasGoals starts at StartEvent, the same value onGoalToggled passes for an empty
        // selection.
        androidx.lifecycle.MutableLiveData hasGoalsData = new androidx.lifecycle.MutableLiveData();
        hasGoalsData.k(LoadEvents.StartEvent);
        this.hasGoals = hasGoalsData;
        this.events = new SingleLiveEvent();
        this.finishEvent = new androidx.lifecycle.MutableLiveData();
        this.updateCount = new androidx.lifecycle.MutableLiveData();
        this.messageEvent = new androidx.lifecycle.MutableLiveData();
        this.navigation = new androidx.lifecycle.MutableLiveData();
        this.initJob = androidx.lifecycle.p1_2.m(null, new SuspendTaskRunner(this, null, 5), 3);
        // Failures of this launch go to handler variant 1, which logs and hands FinishState(false)
        // to finishEvent.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), new GoalsExceptionHandler(this, 1), null, new SuspendTaskRunner(this, null, 4), 2);
        this.sourceTag = "add_goals";
    }

    /**
     * item.selected alone decides which analytics event is tracked; it is never checked against
     * the selected map. The cast requires the injected EventSink to be an AnalyticsManager;
     * otherwise a ClassCastException is thrown before any state changes.
     */
    public final void onGoalToggled(Map selected, int limit, GoalItem item) {
        boolean isSelected = item.selected;
        Goal goal = item.goal;
        String source = this.sourceTag;
        EventSink eventSink = this.analytics;
        if (isSelected) {
            SelectGoalTapped selectEvent = new SelectGoalTapped(goal.getId(), goal.getTitle(), source);
            ((AnalyticsManager) eventSink).track(selectEvent);
        } else {
            DeselectGoalTapped deselectEvent = new DeselectGoalTapped(goal.getId(), goal.getTitle(), source);
            ((AnalyticsManager) eventSink).track(deselectEvent);
        }
        // The map is kept by reference, so later changes the caller makes to it show through
        // selectedGoals.
        this.selectedGoals = selected;
        // For example, two entries give StopEvent and an empty map gives StartEvent.
        LoadEvents state = !selected.isEmpty() ? LoadEvents.StopEvent : LoadEvents.StartEvent;
        this.hasGoals.k(state);
        // With two entries and limit 3, InputData(2, 3) goes to updateCount; limit is not compared
        // with the size here.
        InputData counter = new InputData(selected.size(), limit);
        this.updateCount.k(counter);
    }
}
