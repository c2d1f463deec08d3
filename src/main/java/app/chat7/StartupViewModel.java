/*
 * Sets up the main navigation screen's state when constructed. This covers an unread-filter flow,
 * live data for unread conversations, unviewed notifications, navigation events and loading, and a
 * search flag read from config. The constructor also clears onboarding state and, on a first run,
 * sends an attribution event. It starts a notifications refresh coroutine and asks for a push
 * token unless a stored token was updated within the last month. Later, pusher events update the
 * notifications count, and release hands cleanup to the notifications repository.
 */
package app.chat7;

import analytics.AnalyticsManager;
import analytics.EventSink;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import app.analytics3.AttrOnboardCompletedEvent;
import chat5.ChatRepository;
import app.deeplink.BaseParcelable;
import app.deeplink.DeepLinkNavigator;
import app.deeplink.DeepLinkHandler;
import app.feature.SingleLiveEvent;
import com.bralador.bralador.activities.MainNavActivity;
import com.bralador.bralador.managers.PopUpDialogsManager;
import com.bralador.bralador.managers.notifications.NotificationDisplayManager;
import com.bralador.bralador.managers.server.users.models.PrivateNotification;
import com.bralador.bralador.network.response.UserConfigFlags;
import com.bralador.bralador.repositories.ConfigRepo;
import com.bralador.bralador.repositories.MyCommunitiesRepo;
import com.bralador.bralador.repositories.MyUserRepo;
import com.bralador.bralador.repositories.NotificationsRepo;
import com.bralador.bralador.repositories.PushNotificationManager;
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo;
import com.bralador.bralador.sockets.PusherManager;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import logging.LogFacade;
import org.joda.time.DateTime;
import preferences.GeneralPreferences;

public final class StartupViewModel extends ScopedViewModel {
    public final NotificationsRepo notificationsService;
    public final PusherManager pusherManager;
    public final EventSink analytics;
    public final ConfigRepo configRepo;
    /**
     * The same object as configRepo.
     */
    public final ConfigRepo config;
    public final MyCommunitiesRepo myCommunitiesRepo;
    public final PopUpDialogsManager popUpDialogsManager;
    public final LogFacade logger;
    public final ChatRepository chatRepository;
    public final GeneralPreferences preferences;
    public final DeepLinkHandler deepLinkNavigator;
    public final String tag;
    public final StateFlow<Boolean> isFilterUnreadSelected;
    /** Unread conversations count. */
    public final MediatorLiveData<Integer> resultLive;
    /** Unviewed notifications count. */
    public final MediatorLiveData<Integer> flagsLive;
    public final SingleLiveEvent<BaseParcelable> events;
    /** True once the screen may apply its intent. */
    public final MediatorLiveData<Boolean> loadingLive;
    public final MutableLiveData<MainNavActivity.MainTab> tabChanged = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> titleChanged = new MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData flags;

    public StartupViewModel(
            PushNotificationManager notificationHandler,
            NotificationsRepo networkClient,
            PusherManager pusherManager,
            EventSink analytics,
            ConfigRepo configRepo,
            MyCommunitiesRepo myCommunitiesRepo,
            MentorsSessionsRepo liveSessionRepo,
            PopUpDialogsManager popUpDialogsManager,
            LogFacade logger,
            MyUserRepo userRepository,
            ChatRepository chatRepository,
            GeneralPreferences preferences,
            DeepLinkHandler deepLinkNavigator,
            NotificationDisplayManager authManager,
            boolean isFirstRun
    ) {
        notificationsService = networkClient;
        this.pusherManager = pusherManager;
        this.analytics = analytics;
        this.configRepo = configRepo;
        this.config = configRepo;
        this.myCommunitiesRepo = myCommunitiesRepo;
        this.popUpDialogsManager = popUpDialogsManager;
        this.logger = logger;
        this.chatRepository = chatRepository;
        this.preferences = preferences;
        this.deepLinkNavigator = deepLinkNavigator;

        tag = "MainNavViewModel";

        StartupViewModel viewModel = this;
        // The flow stays active for one second after its last collector leaves, keeps its last
        // value with no expiry, and reports false until the repository emits a value.
        isFilterUnreadSelected = FlowKt.stateIn(
                chatRepository.isFilterUnreadSelected(),
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                SharingStarted.Companion.WhileSubscribed(1000L, Long.MAX_VALUE),
                false
        );

        resultLive = new MediatorLiveData<>();
        flagsLive = new MediatorLiveData<>();
        events = new SingleLiveEvent<>();
        loadingLive = new MediatorLiveData<>();
        // This instance is discarded when flags is reassigned below with the search flag, so it is
        // not the field's value once construction ends.
        flags = new androidx.lifecycle.MutableLiveData();
        notificationHandler.setIsInOnboarding(false);
        // The chat popUpDialogsManager's onboarding flag (its isActive, set from its start) clears here too.
        ((app.chat6.NotificationHandler) org.koin.java.KoinJavaComponent.get(app.chat6.AppNotifier.class)).isActive = false;

        // analytics must be an AnalyticsManager for this cast to succeed on a first run.
        if (isFirstRun) {
            ((AnalyticsManager) analytics).sendAttributionEvent(AttrOnboardCompletedEvent.EVENT);
            liveSessionRepo.refreshMyZenneNia();
        }

        // Onboarding data is cleared on every construction, not only on the first run.
        configRepo.clearOnBoardingData();

        // Each value from the unread rooms source is the unread conversations count.
        androidx.lifecycle.LiveData<Integer> subscriptionLiveData = pusherManager.getUnreadPersonalRoomsCount();

        resultLive.addSource(
                subscriptionLiveData,
                count -> resultLive.setValue(count)
        );

        // Defaults to no search while the flags source holds no value yet.
        boolean canSearch = false;
        // getValue gives a one-time snapshot, so later changes to the config flags do not reach
        // flags.
        UserConfigFlags flagsData = configRepo.getUserConfigFlags().getValue();
        if (flagsData != null) {
            canSearch = flagsData.getCanUseAppSearch();
        }

        flags = new androidx.lifecycle.MutableLiveData(canSearch);

        // The refresh runs in the platform viewModelScope, not in the scope from ScopedViewModel.
        BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                // Any failure is logged as text only, with no throwable attached.
                new ForegroundErrorHandler(viewModel, 2),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new NotificationsRefreshLambda(viewModel, null, 3)
        );

        // flagsLive also listens to the user source and the deep link source, which keep them
        // active while the notifications badge is observed.
        androidx.lifecycle.LiveData userLiveData = userRepository.getMyUser();
        // Values from the user source are ignored.
        flagsLive.addSource(userLiveData, user -> { });

        androidx.lifecycle.LiveData<BaseParcelable> deepLinkLiveData = ((DeepLinkNavigator) deepLinkNavigator).deepLinkLiveData;
        // A null link does nothing; any other is posted as a navigation event.
        flagsLive.addSource(deepLinkLiveData, deepLink -> {
            if (deepLink != null) {
                events.setValue(deepLink);
            }
        });

        // Loading is set to true straight away, before the push token check below.
        loadingLive.setValue(Boolean.TRUE);

        DateTime lastTokenUpdate = null;
        // A missing timestamp reads as -1, which leaves lastTokenUpdate null and so always leads
        // to the token request.
        long timestamp = preferences.getPreferences("preferences_general_data").getLong("_last_updated_push_token_date_", -1L);

        if (timestamp != -1L) {
            lastTokenUpdate = new DateTime(timestamp);
        }

        String pushToken = preferences.getPreferences("preferences_general_data").getString("pushNotificationToken", null);
        // With both a token and a stored update time, the request is skipped when the update is
        // newer than one month ago. An update ten days old compares after now minus a month and
        // returns early, while one forty days old falls through to the request.
        if (pushToken != null && lastTokenUpdate != null) {
            DateTime currentMonth = new DateTime();
            DateTime nextMonth = currentMonth.minusMonths(1);
            if (nextMonth.compareTo(lastTokenUpdate) < 0) {
                return;
            }
        }

        // Runs in authManager rather than in this view model's scope.
        authManager.getPushNotificationToken();
    }

    /** A pusher on-site notification carries the new unviewed notifications count. */
    public final void onPusherEvent(PrivateNotification event) {
        // LiveData setValue must be called on the main thread, so this method has to run there.
        flagsLive.setValue(event.unViewedNotificationCount);
    }

    @Override
    public final void release() {
        // Only notificationsService.onCleared runs here; the base class's cancellation of scope is
        // not called.
        notificationsService.onCleared();
    }
}
