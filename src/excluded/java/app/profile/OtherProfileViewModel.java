package app.profile;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import flow.s0_2;

import app.analytics.events.OtherProfileScreenEvent;
import app.callbacks6.ActionDispatcher;
import app.chat2.ChatManager;
import app.chat6.ConfigDependency;
import app.chat6.GoalsRepository;
import app.chat6.JourneyStepsCache;
import app.chat6.MessageStore;
import app.chat6.RegistrationRepository;
import app.chat6.UserRepository;
import app.chat7.ScopedViewModel;
import app.feature.SingleLiveEvent;
import app.lifecycle.ObserverAdapter;
import analytics.AnalyticsManager;
import analytics.EventSink;
import logging.LogFacade;

import java.util.List;

/**
 * Holds the profile screen's LiveData states and event channel; construction wires userLiveData
 * and logs the screen event.
 */
public final class OtherProfileViewModel extends ScopedViewModel implements ProfileEvent {
    public final androidx.lifecycle.MutableLiveData uiState;

    public final androidx.lifecycle.y0_2 userLiveData;
    public final androidx.lifecycle.MutableLiveData blockState;
    public final androidx.lifecycle.MutableLiveData flagState;
    public final SingleLiveEvent eventFlow;
    public final as.y0_2 eventChannel;

    public List pendingActions;
    public final s0_2 eventFlowReceiver;


    public final androidx.lifecycle.MutableLiveData actionResult;
    public final MessageStore userRepository;
    public final JourneyStepsCache profileRepository;
    public final GoalsRepository sessionStore;
    public final ConfigDependency settings;
    public final ChatManager networkMonitor;
    public final String userId;

    public final LogFacade logger;
    public final EventSink analytics;
    public final RegistrationRepository preferences;

    public final androidx.lifecycle.MutableLiveData watchlistState;
    public final androidx.lifecycle.MutableLiveData helperState;
    public final String tag;

    /**
     * Hands a UserLoadCoroutine, built from str and z, to xr.f0_2.A; no handle to it is kept.
     */
    public final void launchUserAction(String str, boolean z) {
        xr.f0_2.A(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new UserLoadCoroutine(this, str, z, null, 1), 3);
    }

    public OtherProfileViewModel(
            MessageStore actionRepository,
            UserRepository userRepository,

            JourneyStepsCache profileRepository,
            GoalsRepository sessionStore,
            ConfigDependency settings,
            ChatManager networkMonitor,
            String userId,
            LogFacade logger,
            EventSink analytics,
            RegistrationRepository preferences) {
        super();
        // Each null argument throws NullPointerException before any field is assigned.
        actionRepository.getClass();
        userRepository.getClass();
        profileRepository.getClass();
        sessionStore.getClass();
        settings.getClass();
        networkMonitor.getClass();
        userId.getClass();
        logger.getClass();
        analytics.getClass();
        preferences.getClass();

        // The userRepository field holds actionRepository; the userRepository parameter is not
        // stored and is only read below as the source for userLiveData.
        this.userRepository = actionRepository;
        this.profileRepository = profileRepository;
        this.sessionStore = sessionStore;
        this.settings = settings;
        this.networkMonitor = networkMonitor;
        this.userId = userId;
        this.logger = logger;
        this.analytics = analytics;
        this.preferences = preferences;
        this.tag = OtherProfileViewModel.class.getSimpleName();

        uiState = new androidx.lifecycle.MutableLiveData();
        userLiveData = new androidx.lifecycle.y0_2();
        blockState = new androidx.lifecycle.MutableLiveData();
        flagState = new androidx.lifecycle.MutableLiveData();
        eventFlow = new SingleLiveEvent();
        actionResult = new androidx.lifecycle.MutableLiveData();
        this.watchlistState = new androidx.lifecycle.MutableLiveData();
        this.helperState = new androidx.lifecycle.MutableLiveData();
        eventChannel = as.z0_2.b(1, 0, null, 6);
        // Wraps eventChannel, so the channel must be created first.
        eventFlowReceiver = new s0_2(eventChannel);

        // userLiveData follows the repository's userLiveData through an ActionDispatcher in mode
        // 14; this source is added once per instance.
        userLiveData.l(userRepository.userLiveData, new ObserverAdapter(new ActionDispatcher(this, 14), 18));
        // The cast requires the EventSink to be an AnalyticsManager; any other implementation
        // throws ClassCastException.
        AnalyticsManager manager = (AnalyticsManager) analytics;
        OtherProfileScreenEvent otherProfileScreenEvent = OtherProfileScreenEvent.instance;
        // Logged on every construction, so each new view model records one screen event.
        manager.logEventWithProperties(otherProfileScreenEvent);
    }
}
