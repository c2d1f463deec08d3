package app.survey2;

import androidx.lifecycle.ViewModelKt;

import analytics.EventSink;
import app.network.api.SurveyApi;
import app.network.api.UserApi;
import app.chat7.ScopedViewModel;
import app.profile.avatar.CommunityLoadCoroutine;
import com.bralador.bralador.sockets.PusherManager;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import logging.LogFacade;

public final class WellnessProfileViewModel extends ScopedViewModel implements WellnessProfileState {
    /**
     * TAG takes the simple name of the WellnessProfileState interface, not of this class.
     */
    public static final String TAG = WellnessProfileState.class.getSimpleName();
    public final MutableStateFlow<Boolean> loadingFlow;
    public final LogFacade logger;
    public final SurveyApi surveyApi;
    public final MutableStateFlow<SurveyNavigationEvent> surveyEvents;
    public final StateFlow<SurveyNavigationEvent> surveyFlow;
    public final UserApi userApi;
    public final MutableStateFlow<ProfileState> surveyState;
    public final StateFlow<ProfileState> surveyStateFlow;
    public final PusherManager pusherManager;
    public final EventSink eventSink;
    public final MutableStateFlow<Boolean> loading;

    /**
     * All five dependencies are required. Each getClass() call throws NullPointerException on a
     * null argument before any field is set.
     */
    public WellnessProfileViewModel(UserApi userApi, SurveyApi surveyApi, PusherManager pusherManager, EventSink eventSink, LogFacade logFacade) {
        userApi.getClass();
        surveyApi.getClass();
        pusherManager.getClass();
        eventSink.getClass();
        logFacade.getClass();
        this.userApi = userApi;
        this.surveyApi = surveyApi;
        this.pusherManager = pusherManager;
        this.eventSink = eventSink;
        this.logger = logFacade;
        // surveyEvents starts as null, meaning no pending navigation. The fragment's collector
        // sets it back to null after handling each event.
        this.surveyEvents = StateFlowKt.MutableStateFlow(null);
        this.surveyFlow = FlowKt.asStateFlow(this.surveyEvents);
        this.loading = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // loadingFlow is the same object as loading, not a separate read-only copy.
        this.loadingFlow = this.loading;
        this.surveyState = StateFlowKt.MutableStateFlow(InitialSurveyState.instance);
        this.surveyStateFlow = FlowKt.asStateFlow(this.surveyState);
        // The profile load and the collection of survey events start at construction in the view
        // model's scope. Only the load is given SurveyErrorHandler kind 0, which turns its failures
        // into a ProfileError state. The collection gets no handler here.
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), new SurveyErrorHandler(this,0), null, new CommunityLoadCoroutine(this, false, 4), 2);
        CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new SurveyLoadCoroutine(this, 0), 3);
    }

    /**
     * Loads the evaluation survey and asks the fragment to open it. SurveyErrorHandler kind 1 logs a
     * failure and clears the loading flag.
     */
    @Override
    public final void getSurvey() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new SurveyErrorHandler(this, 1), null, new SurveyLoadCoroutine(this, 1), 2);
    }
}
