package app.survey2;

import androidx.lifecycle.ViewModelKt;

import analytics.EventSink;
import app.chat6.ContentSync;
import app.chat6.MessageStore;
import app.chat7.ScopedViewModel;
import app.profile.avatar.CommunityLoadCoroutine;
import coroutines.CoroutineLauncher;
import flow.MutableLiveState;
import flow.RepositoryFactory;
import flow.SharedFlowWrapper;
import logging.LogFacade;
import pusher.AnalyticsTracker;

public final class WellnessProfileViewModel extends ScopedViewModel implements WellnessProfileState {
    /**
     * TAG takes the simple name of the WellnessProfileState interface, not of this class.
     */
    public static final String TAG = WellnessProfileState.class.getSimpleName();
    public final MutableLiveState loadingFlow;
    public final LogFacade logger;
    public final ContentSync profileRepository;
    public final MutableLiveState surveyEvents;
    public final SharedFlowWrapper surveyFlow;
    public final MessageStore surveyRepository;
    public final MutableLiveState surveyState;
    public final SharedFlowWrapper surveyStateFlow;
    public final AnalyticsTracker surveyStore;
    public final EventSink userStore;
    public final MutableLiveState loading;

    /**
     * All five dependencies are required. Each getClass() call throws NullPointerException on a
     * null argument before any field is set.
     */
    public WellnessProfileViewModel(MessageStore messageStore, ContentSync contentSync, AnalyticsTracker analyticsTracker, EventSink eventSink, LogFacade logFacade) {
        messageStore.getClass();
        contentSync.getClass();
        analyticsTracker.getClass();
        eventSink.getClass();
        logFacade.getClass();
        this.surveyRepository = messageStore;
        this.profileRepository = contentSync;
        this.surveyStore = analyticsTracker;
        this.userStore = eventSink;
        this.logger = logFacade;
        // surveyEvents starts as null, meaning no pending navigation. The fragment's collector
        // sets it back to null after handling each event.
        this.surveyEvents = RepositoryFactory.create(null);
        this.surveyFlow = new SharedFlowWrapper(this.surveyEvents);
        this.loading = RepositoryFactory.create(Boolean.FALSE);
        // loadingFlow is the same object as loading, not a separate read-only copy.
        this.loadingFlow = this.loading;
        this.surveyState = RepositoryFactory.create(InitialSurveyState.instance);
        this.surveyStateFlow = new SharedFlowWrapper(this.surveyState);
        // Both loads start at construction in the view model's scope. Only the first one is given
        // SurveyErrorHandler kind 0, which turns its failures into a ProfileError state. The
        // second load gets no handler here.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), new SurveyErrorHandler(this,0), null, new CommunityLoadCoroutine(this, false, null, 4), 2);
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new SurveyLoadCoroutine(this,null, 0), 3);
    }
}
