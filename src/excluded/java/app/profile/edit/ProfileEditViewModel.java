/*
 * Holds the profile edit screen's state and its dependencies. stateFlow starts at InitialState and
 * is exposed through state, and emitState is the write path for new SkipViewHolder values.
 * Construction logs an EditProfileScreenEvent, so each view model instance records one screen
 * event.
 */
package app.profile.edit;

import app.api.ActivityPresenterHolder;

import app.chat6.UserRepository;

import app.chat7.ScopedViewModel;

import app.startup.CurrentUserChecker;

import app.analytics.events.EditProfileScreenEvent;

import analytics.AnalyticsManager;
import analytics.EventSink;

import flow.MutableLiveState;
import flow.RepositoryFactory;
import flow.SharedFlowWrapper;

public final class ProfileEditViewModel extends ScopedViewModel {
    public final EventSink analytics;
    public final UserRepository dispatcher;
    public final ActivityPresenterHolder profileApi;
    public final MutableLiveState stateFlow;
    public final SharedFlowWrapper state;
    public final CurrentUserChecker userHolder;

    public ProfileEditViewModel(ActivityPresenterHolder ksMentorApiService, CurrentUserChecker userHolder, UserRepository dispatcher, EventSink analytics) {
        this.profileApi = ksMentorApiService;
        this.userHolder = userHolder;
        this.dispatcher = dispatcher;
        this.analytics = analytics;
        MutableLiveState mutableState = RepositoryFactory.mutableState(InitialState.INSTANCE);
        this.stateFlow = mutableState;
        this.state = new SharedFlowWrapper(mutableState);
        EditProfileScreenEvent event = EditProfileScreenEvent.EVENT;
        event.getClass();
        ((AnalyticsManager) analytics).logEventWithProperties(event);
    }

    /**
     * Takes the view model explicitly and replaces the current state through updateState;
     * collectors of state then receive the new value.
     */
    public static final void emitState(ProfileEditViewModel profileEditViewModel, SkipViewHolder skipViewHolder) {
        MutableLiveState mutableLiveState = profileEditViewModel.stateFlow;
        mutableLiveState.getClass();
        mutableLiveState.updateState(null, skipViewHolder);
    }
}
