/*
 * View model for the success story screen of one selected goal. At construction it publishes a
 * SelectedGoalItem built from the goal's id and title, and logs a view event. Nothing changes
 * after the constructor, so state holds that single item.
 */
package app.goals.checkup;

import androidx.lifecycle.MutableLiveData;

import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal;

import analytics.AnalyticsManager;
import analytics.EventSink;
import app.chat7.ScopedViewModel;
import app.chat6.GoalsRepository;
import app.chat6.UserRepository;
import logging.LogFacade;
import app.analytics3.ViewGoalsSuccessStoryEvent;

public final class SelectedGoalViewModel extends ScopedViewModel {
    public final EventSink analytics;
    public final GoalsRepository goalRepository;
    public final LogFacade logger;
    public final UserRepository preferences;
    public final SelectedGoal selectedGoal;
    public final String tag;
    public final MutableLiveData<SelectedGoalItem> state;
    public final String goalId;

    public SelectedGoalViewModel(GoalsRepository goalsRepository, UserRepository userRepository, EventSink eventSink, LogFacade logFacade, SelectedGoal selectedGoal) {
        super();
        this.goalRepository = goalsRepository;
        this.preferences = userRepository;
        this.analytics = eventSink;
        this.logger = logFacade;
        this.selectedGoal = selectedGoal;
        // The tag is the simple class name, "SelectedGoalViewModel".
        this.tag = SelectedGoalViewModel.class.getSimpleName();
        this.state = new MutableLiveData<>();
        String id = selectedGoal.getGoalId();
        // A null goal id is stored as "", so goalId itself is never null.
        this.goalId = id == null ? "" : id;
        // The item is built from the values read off selectedGoal. setValue here means the view
        // model must be constructed on the main thread.
        this.state.setValue(new SelectedGoalItem(selectedGoal.getGoalId(), selectedGoal.getTitle()));
        ((AnalyticsManager) eventSink).logEventWithProperties(ViewGoalsSuccessStoryEvent.EVENT);
    }
}
