// Not compiled: the branches of app.di.GlobalHolder.invoke (and the helpers only they call) whose classes
// are not built yet (their decompiled class names have no built counterpart in src/main/java yet,
// or the class waits in src/excluded/java). Moved here verbatim with their index numbers, so those
// indices fall to the throwing branch of GlobalHolder; a branch goes back into the `when` once its classes build.

package app.di

import app.alerts.AlertSettings
import app.cache.ChatCacheManager
import app.chat.AppNavigator
import app.chat.DebugChatThread
import app.chat.query.ChatApi
import app.chat.query.ChatThreadApi
import app.chat2.ChatManager
import app.chat2.PopUpDialogsManager
import app.chat4.ChatRoomDisplay
import app.chat4.ChatThreadDisplay
import app.chat4.CompositeChatDisplay
import app.chat6.ChatDependency
import app.chat6.ConfigStore
import app.chat6.HelperFeedStore
import app.chat6.JourneyStepsCache
import app.chat6.MessageStore
import app.chatsync.ChatSyncManager
import app.common.NetworkStatus
import app.common.SettingsStore
import app.common.ToastPresenter
import app.config.current
import app.expiration.ExpirationPolicy
import app.feature.TrackGroupRequest
import app.lifecycle2.AppLifecycleTracker
import app.lifecycle2.AppStateForwarder
import app.lifecycle2.AppStateProvider
import app.livesession.LiveSessionRepo
import app.notifications.ChatThreadManager
import app.notifications.NotificationHandler
import app.notifications.NotificationScope
import app.popup.PopupHost
import app.prefs.PrefsConfig
import app.presenter.ChatCachePresenter
import app.search.SearchApi
import app.state2.IntroStateHolder
import app.sync.PresenceStore
import app.sync.UserPresenceUpdater
import app.threading2.AuthRepositoryInterface
import chat.ChatMessageSender
import chat5.ChatRepository
import com.bralador.bralador.fragments.search.SearchDataSource
import com.bralador.bralador.managers.diimpls.gsonconverter.JsonConverter
import pusher.AnalyticsTracker
import ui.ScreenTracker
import util.date.DateFormatter

// when (index) {
        2 -> scope.resolveFromGraph3(it)
        /**
         * Each index n calls resolveFromGraph(n + 1); for example, index 4 calls resolveFromGraph5
         * and gets a CurrentUserChecker. Indices 0, 1, 3, 6, 10, 13, 16, 22, 23 and 28 have no
         * branch here and reach the else branch.
         */
        4 -> scope.resolveFromGraph5(it)
        5 -> scope.resolveFromGraph6(it)
        7 -> scope.resolveFromGraph8(it)
        8 -> scope.resolveFromGraph9(it)
        9 -> scope.resolveFromGraph10(it)
        11 -> scope.resolveFromGraph12(it)
        12 -> scope.resolveFromGraph13(it)
        14 -> scope.resolveFromGraph15(it)
        15 -> scope.resolveFromGraph16(it)
        17 -> scope.resolveFromGraph18(it)
        18 -> scope.resolveFromGraph19(it)
        19 -> scope.resolveFromGraph20(it)
        20 -> scope.resolveFromGraph21(it)
        21 -> scope.resolveFromGraph22(it)
        24 -> scope.resolveFromGraph25(it)
        25 -> scope.resolveFromGraph26(it)
        26 -> scope.resolveFromGraph27(it)
        27 -> scope.resolveFromGraph28(it)
        else -> scope.resolveFromGraph30(it)
// }

    fun Scope.resolveFromGraph3(it: DefinitionParameters): Any =
        get<BraladorDb>(null, null).liveSessionDao()

    /**
     * This definition builds the CurrentUserChecker for index 4. It reads PrefsConfig, which index
     * 5 builds. ChatSyncManager (index 11) and ChatManager (index 24) ask for this checker in
     * turn.
     */
    fun Scope.resolveFromGraph5(it: DefinitionParameters): Any {
        // Resolved only for its side effects; the instance is not used.
        get<EventSink>(null, null)
        val logFacade = get<LogFacade>(null, null)
        // SYNCHRONIZED makes the initializer run at most once, even when several threads touch the
        // value first. The others block until it is done, so nothing is built here until the
        // checker first reads it.
        val lazyDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ScopeInitializer(this, 6))
        val userApi = get<UserApi>(null, null)
        val prefsConfig = get<PrefsConfig>(null, null)
        return CurrentUserChecker(logFacade, lazyDependency, userApi, prefsConfig)
    }

    /**
     * Stores the current user as JSON in the preferences; an empty user is the default value.
     */
    fun Scope.resolveFromGraph6(it: DefinitionParameters): Any {
        val logFacade = get<LogFacade>(null, null)
        val preferences = get<SharedPreferences>(null, null)
        val gsonConverter = get<JsonConverter>(null, null)
        val user = User("")
        val prefsConfig = PrefsConfig()
        // The converter is attached to the config before the preference value is built, so both
        // hold the same JsonConverter.
        prefsConfig.jsonConverter = gsonConverter
        // The default JSON is computed once, when the definition runs, and stays fixed for this
        // PrefsConfig instance.
        val defaultUserJson = gsonConverter.gson.toJson(user)
        // The preference key is a fixed literal; any other PrefsConfig built with the same
        // SharedPreferences and key reads the same stored entry.
        prefsConfig.currentUser = PrefsValue(logFacade, preferences, "BraladorUser_CurrentUser", defaultUserJson)
        return prefsConfig
    }

    fun Scope.resolveFromGraph8(it: DefinitionParameters): Any {
        // Resolved only for its side effects; the instance is not used.
        get<NetworkStatus>(null, null)
        // UserPresenceUpdater needs only the PresenceStore, the same type ChatManager asks for in
        // index 24.
        val presenceStore = get<PresenceStore>(null, null)
        return UserPresenceUpdater(presenceStore)
    }

    /**
     * Builds the composite display with one display per [ChatType].
     */
    fun Scope.resolveFromGraph9(it: DefinitionParameters): Any {
        // Resolved only for its side effects; the instance is not used.
        get<SettingsStore>(null, null)
        val chatManager = get<ChatManager>(null, null)
        val context = androidContext()
        // The map is assigned to the delegate before any entry is put in, so the delegate holds
        // the map object itself; three entries follow.
        val display = CompositeChatDisplay()
        val displays = HashMap<ChatType, Any>()
        display.delegate = displays
        // The PERSONAL entry is a second CompositeChatDisplay, this one built around the
        // ChatManager from index 24.
        displays[ChatType.PERSONAL] = CompositeChatDisplay(chatManager)
        displays[ChatType.GROUP] = ChatRoomDisplay()
        // The Android context is resolved for every call but used only by the THREAD display.
        displays[ChatType.THREAD] = ChatThreadDisplay(context)
        return display
    }

    fun Scope.resolveFromGraph10(it: DefinitionParameters): Any {
        // The result is discarded, but Koin's androidContext still fails at once if the
        // application was started without an Android context.
        androidContext()
        return ScreenTracker(get<LogFacade>(null, null))
    }

    /**
     * ChatSyncManager needs ChatManager (index 24) and CurrentUserChecker (index 4). Resolving it
     * therefore builds or fetches both of those first.
     */
    fun Scope.resolveFromGraph12(it: DefinitionParameters): Any =
        ChatSyncManager(
            get<EventSink>(null, null),
            get<ChatManager>(null, null),
            get<LogFacade>(null, null),
            get<ChatApi>(null, null),
            get<CurrentUserChecker>(null, null),
            get<DateFormatter>(null, null),
            get<AppUtils>(null, null),
        )

    fun Scope.resolveFromGraph13(it: DefinitionParameters): Any {
        // The context is discarded here, as in index 9; only the four resolved services reach the
        // presenter.
        androidContext()
        return ChatCachePresenter(
            get<ChatCacheManager>(null, null),
            get<ChatManager>(null, null),
            get<AnalyticsTracker>(null, null),
            get<DateFormatter>(null, null),
        )
    }

    /**
     * TrackGroupRequest takes eleven dependencies, in this order. AppStateForwarder comes from the
     * else branch and ChatSyncManager from index 11; a failure in any one of them stops the rest.
     */
    fun Scope.resolveFromGraph15(it: DefinitionParameters): Any =
        TrackGroupRequest(
            get<AppStateForwarder>(null, null),
            get<LogFacade>(null, null),
            get<GoalsRepository>(null, null),
            get<JourneyStepsCache>(null, null),
            get<ChatSyncManager>(null, null),
            get<LiveSessionRepo>(null, null),
            get<ChatDependency>(null, null),
            get<ConfigStore>(null, null),
            get<HelperFeedStore>(null, null),
            get<ClientPopupState>(null, null),
            get<MessageStore>(null, null),
        )

    /**
     * Exposes the lifecycle tracker under its [AppStateProvider] interface.
     */
    fun Scope.resolveFromGraph16(it: DefinitionParameters): Any {
        // No new object is built; the declared type only narrows whatever the AppLifecycleTracker
        // definition (index 25) yields.
        val provider: AppStateProvider = get<AppLifecycleTracker>(null, null)
        return provider
    }

    /**
     * The Android context goes first, followed by six resolved services in constructor order.
     */
    fun Scope.resolveFromGraph18(it: DefinitionParameters): Any =
        NotificationHandler(
            androidContext(),
            get<NotificationPoster>(null, null),
            get<NotificationApi>(null, null),
            get<LogFacade>(null, null),
            get<AuthRepositoryInterface>(null, null),
            get<NotificationScope>(null, null),
            get<AlertSettings>(null, null)
        )

    /**
     * The dependencies are resolved one by one in source order, so a missing definition stops the
     * call before PopUpDialogsManager is constructed.
     */
    fun Scope.resolveFromGraph19(it: DefinitionParameters): Any {
        val clientPopupState = get<ClientPopupState>(null, null)
        val popupHost = get<PopupHost>(null, null)
        val appLifecycleTracker = get<AppLifecycleTracker>(null, null)
        val eventSink = get<EventSink>(null, null)
        val logFacade = get<LogFacade>(null, null)
        return PopUpDialogsManager(clientPopupState, popupHost, appLifecycleTracker, eventSink, logFacade)
    }

    /**
     * ChatRepository and ChatMessageSender (index 20) both ask for MessageStore.
     */
    fun Scope.resolveFromGraph20(it: DefinitionParameters): Any =
        ChatRepository(
            get<MessageStore>(null, null),
            get<ExpirationPolicy>(null, null),
            get<AnalyticsTracker>(null, null),
        )

    /**
     * DateFormatter is also asked for by ChatSyncManager, ChatCachePresenter and ChatManager.
     */
    fun Scope.resolveFromGraph21(it: DefinitionParameters): Any =
        ChatMessageSender(
            get<MessageStore>(null, null),
            get<IntroStateHolder>(null, null),
            get<DateFormatter>(null, null),
        )

    /**
     * Only the logger is needed here; no Android context is taken.
     */
    fun Scope.resolveFromGraph22(it: DefinitionParameters): Any =
        ToastPresenter(
            get<LogFacade>(null, null),
        )

    /**
     * This definition builds the ChatManager for index 24. Indices 8, 11, 12 and 26 resolve it
     * through their own get calls.
     */
    fun Scope.resolveFromGraph25(it: DefinitionParameters): Any {
        val logFacade = get<LogFacade>(null, null)
        val chatThreadApi = get<ChatThreadApi>(null, null)
        val chatApi = get<ChatApi>(null, null)
        val userApi = get<UserApi>(null, null)
        val imageManager = get<ImageManager>(null, null)
        val presenceStore = get<PresenceStore>(null, null)
        val currentUserChecker = get<CurrentUserChecker>(null, null)
        // This is the same deferral pattern as index 4, with a different argument, so the lazy
        // dependency is not built while ChatManager is constructed.
        val lazyDependency = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ScopeInitializer(this, 7))
        // Resolved only for its side effects; the instance is not used.
        get<DateFormatter>(null, null)
        // The constructor takes eight arguments, with the lazy value last; DateFormatter is
        // resolved but not passed on.
        return ChatManager(
            logFacade,
            chatThreadApi,
            chatApi,
            userApi,
            imageManager,
            presenceStore,
            currentUserChecker,
            lazyDependency
        )
    }

    /**
     * androidApplication() throws if Koin was started without an Android context. The tracker
     * feeds AppStateProvider (index 15), PopUpDialogsManager (index 18) and AppStateForwarder
     * (else branch).
     */
    fun Scope.resolveFromGraph26(it: DefinitionParameters): Any =
        AppLifecycleTracker(
            androidApplication(),
            get<LogFacade>(null, null)
        )

    /**
     * ChatThreadManager combines the ChatManager from index 24 with three other resolved services.
     */
    fun Scope.resolveFromGraph27(it: DefinitionParameters): Any =
        ChatThreadManager(
            get<ChatManager>(null, null),
            get<ChatSender>(null, null),
            get<ChatThreadApi>(null, null),
            get<LifeChallengeApi>(null, null),
        )

    /**
     * SearchDataSource needs nothing but the SearchApi.
     */
    fun Scope.resolveFromGraph28(it: DefinitionParameters): Any =
        SearchDataSource(get<SearchApi>(null, null))

    /**
     * This branch runs for every index without its own branch, including negative values and
     * values above 28. Any such index therefore yields an AppStateForwarder wrapped around the
     * tracker.
     */
    fun Scope.resolveFromGraph30(it: DefinitionParameters): Any =
        AppStateForwarder(
            get<AppLifecycleTracker>(null, null),
        )
