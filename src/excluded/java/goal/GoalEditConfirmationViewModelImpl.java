/*
 * Holds what the goal-deletion confirmation flow needs: two repositories, a logger and tracker,
 * the goal id, a read-only flag, two SingleLiveEvent fields and a MutableLiveData title seeded
 * from s. GoalEditDeleteClickListener reads isReadOnly and tracker and launches work in its
 * viewModelScope, while GoalEditExceptionHandler logs under logTag and feeds deleteEvent.
 */
package goal;

import androidx.lifecycle.MutableLiveData;

import app.feature.SingleLiveEvent;

import app.chat6.GoalsRepository;
import app.chat6.UserRepository;

import app.chat7.ScopedViewModel;

import logging.LogFacade;

import analytics.EventSink;

public final class GoalEditConfirmationViewModelImpl extends ScopedViewModel {
    public final SingleLiveEvent deleteEvent;
    public final SingleLiveEvent dismissEvent;
    public final GoalsRepository goal;
    public final String goalId;
    public final boolean isReadOnly;
    public final LogFacade logger;
    public final String logTag;
    public final UserRepository repository;
    public final androidx.lifecycle.MutableLiveData titleState;
    public final EventSink tracker;

    public GoalEditConfirmationViewModelImpl(final GoalsRepository goal, final UserRepository repository, final LogFacade logger, final EventSink tracker, final String s, final String goalId, final boolean isReadOnly) {
        // Each getClass() call throws NullPointerException on a null argument, so all six
        // reference parameters must be non-null before any field is assigned.
        goal.getClass();
        repository.getClass();
        logger.getClass();
        tracker.getClass();
        s.getClass();
        goalId.getClass();
        this.goal = goal;
        this.repository = repository;
        this.logger = logger;
        this.tracker = tracker;
        this.goalId = goalId;
        this.isReadOnly = isReadOnly;
        // A fixed literal, so log lines from every instance share one tag.
        this.logTag = "GoalEditConfirmationViewModelImpl";
        this.dismissEvent = new SingleLiveEvent();
        this.deleteEvent = new SingleLiveEvent();
        (this.titleState = new androidx.lifecycle.MutableLiveData()).k(s);
    }
}
