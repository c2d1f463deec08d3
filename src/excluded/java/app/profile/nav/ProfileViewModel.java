/*
 * Drives the profile screen. The constructor wires the session's current user and the config
 * dependency's user updates into mediator LiveData, and the public methods turn taps into
 * navigation events or background work. Navigation leaves through navigationEvents: openAboutMe
 * posts AboutMeUpdateScreen, and onLoyaltyButtonClicked posts LoyaltyScreen or HelperCourse.
 * onLoyaltyButtonClicked does nothing while currentUserData holds no value. Analytics events go to
 * the EventSink cast to AnalyticsManager, and the two reclaim branches run as coroutines in the
 * ViewModel scope.
 */
package app.profile.nav;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.events.BecomeCertifiedMyProfileEvent;
import app.analytics.events.ReclaimHelperMyProfileEvent;
import app.analytics.events.ReclaimTraineeMyProfileEvent;
import app.analytics.events.TappedBecomeHelperFromMyProfileEvent;
import app.chat6.ConfigDependency;
import app.chat6.ConfigDependencyImpl;
import app.chat6.GoalsRepository;
import app.chat6.JourneyStepsCache;
import app.chat6.PopupRepoHolder;
import app.chat6.RegistrationRepository;
import app.chat6.UserRepository;
import app.chat7.ScopedViewModel;
import app.chat7.SectionKind;
import app.deeplink.Marker;
import app.feature.SingleLiveEvent;
import app.recommendations.bar.ObserverAdapter;

import analytics.AnalyticsManager;
import analytics.EventSink;

import com.bralador.bralador.managers.server.users.models.User;
import com.bralador.bralador.network.response.BasicLoyaltyInfo;

import coroutines.CoroutineLauncher;

import logging.LogFacade;

import loyalty.LoyaltyState;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ProfileViewModel extends ScopedViewModel implements ProfileContract {
    public final java.lang.String className;
    public final SingleLiveEvent navigationEvents;
    /**
     * Mediator fed by session.currentUser through a ProfileUserObserver constructed with 1.
     */
    public final MediatorLiveData userLiveData;
    public final MutableLiveData userTrigger;
    /**
     * Mediator with two sources, session.currentUser and the config dependency's userUpdates;
     * onLoyaltyButtonClicked reads its current value as a User.
     */
    public final MediatorLiveData currentUserData;
    public final MutableLiveData currentUserTrigger;
    public final MediatorLiveData loyaltyLiveData;
    public final MutableLiveData loyaltyTrigger;
    public List loadedList;
    public List pendingList;
    public final UserRepository session;
    public final JourneyStepsCache userRepository;
    public final GoalsRepository userDataSource;
    public final LogFacade analyticsTracker;
    public final ConfigDependency authService;
    public final PopupRepoHolder featureFlags;
    public final Marker loyaltyRepository;
    public final EventSink analytics;
    public final RegistrationRepository navigationRepository;
    
    @javax.inject.Inject()
    public ProfileViewModel(@org.jetbrains.annotations.NotNull()
    UserRepository session, @org.jetbrains.annotations.NotNull()
    JourneyStepsCache userRepository, @org.jetbrains.annotations.NotNull()
    GoalsRepository userDataSource, @org.jetbrains.annotations.NotNull()
    LogFacade analyticsTracker, @org.jetbrains.annotations.NotNull()
    ConfigDependency authService, @org.jetbrains.annotations.NotNull()
    PopupRepoHolder featureFlags, @org.jetbrains.annotations.NotNull()
    Marker loyaltyRepository, @org.jetbrains.annotations.NotNull()
    EventSink analytics, @org.jetbrains.annotations.NotNull()
    RegistrationRepository navigationRepository) {
        super();
        this.session = session;
        this.userRepository = userRepository;
        this.userDataSource = userDataSource;
        this.analyticsTracker = analyticsTracker;
        this.authService = authService;
        this.featureFlags = featureFlags;
        this.loyaltyRepository = loyaltyRepository;
        this.analytics = analytics;
        this.navigationRepository = navigationRepository;
        // Holds "ProfileViewModel", the simple name of this class.
        className = ProfileViewModel.class.getSimpleName();
        userLiveData = new MediatorLiveData();
        userTrigger = new MutableLiveData();
        currentUserData = new MediatorLiveData();
        currentUserTrigger = new MutableLiveData();
        loyaltyLiveData = new MediatorLiveData();
        loyaltyTrigger = new MutableLiveData();
        navigationEvents = new SingleLiveEvent();
        // The same LiveData feeds both mediators, each through its own ProfileUserObserver, so one
        // change to the current user reaches both.
        MutableLiveData currentUser = session.currentUser;
        ProfileUserObserver currentUserObserver = new ProfileUserObserver(this, 0);
        // MediatorLiveData forwards source changes only while it has active observers, so these
        // observers run once something observes currentUserData.
        currentUserData.addSource(currentUser, new ObserverAdapter(currentUserObserver, 19));
        ProfileUserObserver userObserver = new ProfileUserObserver(this, 1);
        userLiveData.addSource(currentUser, new ObserverAdapter(userObserver, 19));
        // The cast requires authService to be a ConfigDependencyImpl; any other implementation
        // throws ClassCastException here, during construction.
        MutableLiveData userUpdates = ((ConfigDependencyImpl) authService).userUpdates;
        ProfileUserObserver updatesObserver = new ProfileUserObserver(this, 2);
        currentUserData.addSource(userUpdates, new ObserverAdapter(updatesObserver, 19));
    }
    
    /**
     * LiveData.setValue must run on the main thread, so this method must be called from there.
     */
    public final void openAboutMe(SectionKind type) {
        AboutMeUpdateScreen event = new AboutMeUpdateScreen(type);
        navigationEvents.setValue(event);
    }

    public final void onLoyaltyButtonClicked() {
        // With no user yet, the method returns without tracking or navigating.
        User user = (User) currentUserData.getValue();
        if (user != null) {
            BasicLoyaltyInfo info = user.getBasicLoyaltyInfo();
            LoyaltyState state;
            if (info != null) {
                state = info.getState();
            } else {
                state = null;
            }
            // Maps the loyalty state to its branch; -1 when there is no state
            int branch;
            if (state == null) {
                branch = -1;
            } else {
                // The switch map turns the enum ordinal into a case number, so the branches below
                // follow the map's numbering, not the ordinals.
                branch = ProfileViewModelSwitchMaps.$SwitchMap$loyalty$LoyaltyState[state.ordinal()];
            }
            SingleLiveEvent events = navigationEvents;
            EventSink tracker = this.analytics;
            // Branch 1 takes the else block, while 2, 4 and 5 are handled inside; 3, -1 and any
            // other number fall through with no analytics and no navigation.
            if (branch != 1) {
                if (branch == 2) {
                    ReclaimHelperMyProfileEvent event = ReclaimHelperMyProfileEvent.INSTANCE;
                    ((AnalyticsManager) tracker).track(event);
                    // The task and callback are both built with 2 and run in viewModelScope, which
                    // is cancelled when the ViewModel is cleared; the return skips the remaining
                    // checks.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new ProfileActionCallback(this, 2), null, new ProfileActionTask(this, null, 2), 2);
                    return;
                }
                if (branch == 4) {
                    ReclaimTraineeMyProfileEvent event = ReclaimTraineeMyProfileEvent.INSTANCE;
                    ((AnalyticsManager) tracker).track(event);
                    // Same pattern as the helper reclaim, with task and callback built with 3.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new ProfileActionCallback(this, 3), null, new ProfileActionTask(this, null, 3), 2);
                    return;
                }
                if (branch == 5) {
                    BecomeCertifiedMyProfileEvent event = BecomeCertifiedMyProfileEvent.INSTANCE;
                    ((AnalyticsManager) tracker).track(event);
                    // Reaching branch 5 needs a non-null state, and that state was read from a
                    // non-null getBasicLoyaltyInfo() result.
                    String trainingUrl = user.getBasicLoyaltyInfo().getTrainingUrl();
                    // With a null URL the certification event is still tracked, but no navigation
                    // is posted.
                    if (trainingUrl != null) {
                        events.setValue(new HelperCourse(trainingUrl));
                        return;
                    }
                }
            } else {
                // The event carries the button name and a one-entry map from "screen" to
                // "my_profile".
                TappedBecomeHelperFromMyProfileEvent event = new TappedBecomeHelperFromMyProfileEvent("btn_become_helper_scr_my_profile", MapsKt.mapOf(new Pair<>("screen", "my_profile")), 4);
                ((AnalyticsManager) tracker).track(event);
                events.setValue(new LoyaltyScreen());
            }
        }
    }
}
