package app.chat7;

import analytics.AnalyticsManager;
import analytics.EventSink;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.y0_2;
import androidx.lifecycle.MutableLiveData;
import app.analytics3.AttrOnboardCompletedEvent;
import app.chat2.PopUpDialogsManager;
import chat5.ChatRepository;
import chat5.ChatRepository2;
import app.chat6.ChatDependency;
import app.chat6.ConfigDependency;
import app.chat6.ConfigSource;
import app.chat6.NetworkClient;
import app.chat6.NotificationHandler;
import app.chat6.Tagged;
import app.chat6.UserRepository;
import app.community.ui.ErrorLogHandler;
import app.coroutines.MultiStepSuspendLambda;
import app.deeplink.DeepLinkNavigator;
import app.deeplink.Marker;
import app.di.ModuleLambda;
import app.feature.SingleLiveEvent;
import app.livesession.LiveSessionRepo;
import app.notifications.NotificationScope;
import app.recommendations.bar.FunctionObserver;
import com.bralador.bralador.network.response.UserConfigFlags;
import logging.LogFacade;
import org.joda.time.DateTime;
import preferences.GeneralPreferences;
import pu.d_2;
import pusher.AnalyticsTracker;
import pusher.PusherChannels;
import user.access.UserPermissions;
import xr.f0_2;

/**
 * Startup screen state. Construction performs every startup side effect and may end early in the
 * push token check.
 */
public final class StartupViewModel extends ScopedViewModel implements ChatPayload {
    public final NetworkClient session;
    public final AnalyticsTracker userStore;
    public final EventSink analytics;
    public final ConfigDependency sessionManager;
    public final ChatDependency config;
    public final PopUpDialogsManager notifier;
    public final LogFacade networkHelper;
    public final ChatRepository chatRepository;
    public final GeneralPreferences preferences;
    public final Marker userStatus;
    public final String tag;
    public final as.t0_2 stateFlow;
    public final y0_2 resultLive;
    public final y0_2 flagsLive;
    public final SingleLiveEvent events;
    public final y0_2 loadingLive;
    public androidx.lifecycle.MutableLiveData flags;

    public StartupViewModel(
            Tagged notificationHandler,
            NetworkClient networkClient,
            AnalyticsTracker userStore,
            EventSink analytics,
            ConfigDependency sessionManager,
            UserPermissions permissionManager,
            ChatDependency config,
            LiveSessionRepo liveSessionRepo,
            PopUpDialogsManager notifier,
            LogFacade networkHelper,
            UserRepository userRepository,
            ChatRepository chatRepository,
            GeneralPreferences preferences,
            Marker userStatus,
            NotificationScope authManager,
            boolean isFirstRun
    ) {
        session = networkClient;
        this.userStore = userStore;
        this.analytics = analytics;
        this.sessionManager = sessionManager;
        this.config = config;
        this.notifier = notifier;
        this.networkHelper = networkHelper;
        this.chatRepository = chatRepository;
        this.preferences = preferences;
        this.userStatus = userStatus;

        tag = ChatPayload.class.getSimpleName();

        StartupViewModel viewModel = this;
        stateFlow = as.z0_2.v(
                ((ChatRepository2) chatRepository).loadingFlow,
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                new as.h1_2(1000L, Long.MAX_VALUE),
                false
        );

        resultLive = new y0_2();
        flagsLive = new y0_2();
        events = new SingleLiveEvent();
        loadingLive = new y0_2();
        flags = new androidx.lifecycle.MutableLiveData();
        ((NotificationHandler) notificationHandler).enabled = false;

        // The onboarding event and the first-run hook happen only when isFirstRun is true, once
        // per view model.
        if (isFirstRun) {
            ((AnalyticsManager) analytics).logEvent(AttrOnboardCompletedEvent.EVENT);
            liveSessionRepo.onFirstRun();
        }

        ((ConfigSource) sessionManager).pending = null;

        // Each value from the subscription source reaches flagsLive through UiCallbackFunction
        // kind 1.
        androidx.lifecycle.MutableLiveData subscriptionLiveData = ((PusherChannels) userStore).subscriptionLiveData;
        UiCallbackFunction subscriptionCallback = new UiCallbackFunction(viewModel, 1);

        flagsLive.l(
                subscriptionLiveData,
                new FunctionObserver(subscriptionCallback, 16)
        );

        // Defaults to not banned while the flags source holds no value yet.
        boolean isBanned = false;
        UserConfigFlags flagsData = (UserConfigFlags) ((ConfigSource) permissionManager.flagsSource).userConfigFlags.d();
        if (flagsData != null) {
            isBanned = flagsData.isBanned();
        }

        // Replaces the empty holder created above, so observers must read flags after
        // construction.
        flags = new androidx.lifecycle.MutableLiveData(isBanned);

        f0_2.A(
                androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel),
                new ForegroundErrorHandler(viewModel, 2),
                null,
                new NotificationsRefreshLambda(viewModel, null, 3),
                2
        );

        // resultLive takes values from both the user source and the deep link source. Whichever
        // emits last wins.
        androidx.lifecycle.MutableLiveData userLiveData = userRepository.userLiveData;
        ModuleLambda moduleLambda = new ModuleLambda(viewModel);
        resultLive.l(userLiveData, new FunctionObserver(moduleLambda, 16));

        androidx.lifecycle.MutableLiveData deepLinkLiveData = ((DeepLinkNavigator) userStatus).deepLinkLiveData;
        UiCallbackFunction deepLinkCallback = new UiCallbackFunction(viewModel, 0);
        resultLive.l(deepLinkLiveData, new FunctionObserver(deepLinkCallback, 16));

        // Loading is set before the token check, because the early return below skips every line
        // after it.
        loadingLive.k(Boolean.TRUE);

        DateTime lastTokenUpdate = null;
        // -1 means no update time was ever stored. Any other value becomes lastTokenUpdate.
        long timestamp = preferences.getPreferences("preferences_general_data").getLong("_last_updated_push_token_date_", -1L);

        if (timestamp != -1L) {
            lastTokenUpdate = new DateTime(timestamp);
        }

        String pushToken = preferences.getPreferences("preferences_general_data").getString("pushNotificationToken", null);
        // The early return is possible only when both a stored token and an update time exist. If
        // either is missing, the refresh always runs.
        if (pushToken != null && lastTokenUpdate != null) {
            DateTime currentMonth = new DateTime();
            DateTime nextMonth = currentMonth.q(currentMonth.c().z().i(1, currentMonth.d()));
            if (nextMonth.b(lastTokenUpdate) < 0) {
                // Keep this the last step: anything placed after the refresh launch would be
                // skipped here too.
                return;
            }
        }

        // Launched in authManager's scope rather than this view model's scope.
        f0_2.A(
                authManager.scope,
                new ErrorLogHandler(authManager),
                null,
                new MultiStepSuspendLambda(authManager, null, 10),
                2
        );
    }

    @Override
    public final void e() {
        d_2 job = session.pendingCall;
        if (job != null) {
            job.cancel();
        }
    }
}
