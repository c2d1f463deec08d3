package app.di

import app.api.ApiClient
import app.api.ApiRepository
import preferences.DeviceInfo
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import logging.LogFacade
import conversations.ChatSessionManager
import bu.ComponentParams
import app.notifications.NotificationManager
import pusher.FeatureFlags
import com.google.gson.Gson
import cs.DispatcherHolder
import cu.NamedQualifier
import dh.NetworkConfig
import fu.ComponentScope
import hk.LifecycleState
import app.chat.storage.EventQueue
import app.chat.storage.EventReporter
import app.chat.storage.EventTracker
import app.startup.CurrentUserChecker
import app.feature.CommunityFlowLauncher
import app.feature.ContextHolder
import app.chat2.SettingsStore
import analytics.PushSettings
import buddy.api.RegistrationApi
import app.feed.ShareHelper
import mq.NotificationDataStore
import app.callbacks4.MessageReportHandler
import app.chat3.CommunityRepository
import app.mediapicker.MediaPicker
import app.dispatch4.AuthManager
import oq.ValidationProvider
import app.network.api.ChatApi
import app.network.api.CommunityApi
import app.network.api.MessagesApi
import app.network.api.PushApi
import app.network.api.UserApi
import app.chat.query.SessionApi
import app.chat.query.SessionStore
import app.chat6.ChatDependency
import app.chat6.ChatRoomRepository
import app.chat6.ChatRoomSource
import app.chat6.CommunityViewModel
import app.chat6.ConfigDependency
import app.chat6.ConfigSource
import app.chat6.EventRepository
import app.chat6.Executor2
import app.chat6.GoalsCheckupRepository
import app.chat6.GoalsRepository
import app.chat6.JourneyStepsCache
import app.chat6.MentionParser
import app.chat6.MessageStore
import app.chat6.PusherAuthenticator
import app.chat6.RegistrationRepository
import app.chat6.ServiceBundle
import app.chat6.UserRepository
import ui.chat.ChatDialog
import util.date.DateFormatter
import app.support2.appContext
import app.support2.appInstance
import app.network.api.ChatRoomApi
import chat5.ChatInteractor
import chat5.MediaUploader
import um.ApplicationLogger
import app.common.TimeProvider
import app.network.api2.ConfigApi
import app.session.GoalsApi
import user.access.ImageLoader
import xr.WorkScope
import xr.newSupervisorJob
import xr.scopeOf
import app.chat9.ChatItem
import app.chat9.MediaRepository

/**
 * Dependency definition whose created instance is selected by [index].
 */
class ServiceFactory2(
    @JvmField val index: Int
) : Function2<ComponentScope, ComponentParams, Any> {
    /**
     * Each index builds one type. Any index without its own branch, including negative ones,
     * yields an ApiRepository.
     */
    override fun invoke(scope: ComponentScope, params: ComponentParams): Any {
        return when (index) {
            0 -> ServiceBundle(
                scope.resolve(null, null, SessionStore::class),
                scope.resolve(null, null, SessionApi::class),
                scope.resolve(null, null, UserApi::class),
                scope.resolve(null, null, ApiClient::class),
                scope.resolve(null, null, SettingsStore::class),
                scope.resolve(null, null, EventTracker::class),
                scope.resolve(null, null, EventQueue::class),
                scope.resolve(null, null, DateFormatter::class),
                scope.resolve(null, null, FeatureFlags::class),
                scope.resolve(null, null, DeviceInfo::class),
                scope.resolve(null, null, LogFacade::class)
            )
            1 -> ChatRoomRepository(
                scope.resolve(null, null, ApiClient::class),
                scope.resolve(null, null, DeviceInfo::class),
                scope.resolve(null, null, LogFacade::class)
            )
            2 -> GoalsRepository(scope.resolve(null, null, GoalsApi::class))
            3 -> ChatInteractor(
                scope.resolve(null, null, UserRepository::class),
                scope.resolve(null, null, EventReporter::class),
                scope.resolve(null, null, LogFacade::class),
                scope.resolve(null, null, SessionStore::class),
                scope.resolve(null, null, JourneyStepsCache::class),
                scope.resolve(null, null, GoalsCheckupRepository::class),
                scope.resolve(null, null, SettingsStore::class),
                scope.resolve(null, null, DateFormatter::class),
                scope.resolve(null, null, FeatureFlags::class)
            )
            4 -> RegistrationRepository(
                scope.resolve(null, null, SettingsStore::class),
                scope.resolve(null, null, UserApi::class),
                scope.resolve(null, null, RegistrationApi::class),
                scope.resolve(null, null, FeatureFlags::class),
                scope.resolve(null, null, AuthManager::class),
                scope.resolve(null, null, LogFacade::class)
            )
            5 -> {
                // The coroutine scope comes from the caller's parameters at position 0, not from
                // the container. Each session manager runs on whatever scope its requester
                // supplies.
                val coroutineScope: WorkScope = params.elementAt(0, WorkScope::class)
                ChatSessionManager(
                    scope.resolve(null, null, SessionStore::class),
                    scope.resolve(null, null, EventReporter::class),
                    coroutineScope,
                    scope.resolve(null, null, LogFacade::class),
                    scope.resolve(null, null, MediaUploader::class)
                )
            }
            6 -> PusherAuthenticator(
                scope.resolve(null, null, PushApi::class),
                scope.resolve(null, null, FeatureFlags::class),
                scope.resolve(null, null, PushSettings::class),
                scope.resolve(null, null, LogFacade::class),
                scope.appContext()
            )
            7 -> ChatRoomSource(
                scope.resolve(null, null, ChatRoomApi::class),
                scope.resolve(null, null, ConfigSource::class)
            )
            8 -> MessageStore(
                scope.resolve(null, null, MessagesApi::class),
                scope.resolve(null, null, MediaUploader::class),
                scope.resolve(null, null, LogFacade::class),
                scope.resolve(null, null, Gson::class),
                scope.resolve(null, null, MentionParser::class)
            )
            9 -> CommunityViewModel(
                scope.resolve(null, null, CommunityApi::class),
                scope.resolve(null, null, LogFacade::class),
                scope.resolve(null, null, FeatureFlags::class),
                scope.resolve(null, null, JourneyStepsCache::class),
                scope.resolve(null, null, SessionStore::class),
                scope.resolve(null, null, SettingsStore::class),
                scope.resolve(null, null, CurrentUserChecker::class),
                scope.resolve(null, null, CommunityRepository::class)
            )
            10 -> ConfigDependency(
                scope.resolve(null, null, ConfigApi::class),
                scope.resolve(null, null, LogFacade::class)
            )
            11 -> ChatDependency(scope.resolve(null, null, ChatApi::class))
            // The UserRepository is also a dependency of the ChatInteractor (index 3) and
            // LifecycleState (index 24). Its constructor must not require either of them, or
            // resolution would loop.
            12 -> UserRepository(
                scope.resolve(null, null, GoalsCheckupRepository::class),
                scope.resolve(null, null, CurrentUserChecker::class),
                scope.resolve(null, null, UserApi::class),
                scope.resolve(null, null, LogFacade::class),
                scope.resolve(null, null, FeatureFlags::class),
                scope.resolve(null, null, DateFormatter::class)
            )
            // Built with the application instance rather than a plain context.
            13 -> ApplicationLogger(
                scope.appInstance(),
                scope.resolve(null, null, LogFacade::class)
            )
            14 -> NotificationDataStore(scope.resolve(null, null, LogFacade::class))
            15 -> MediaRepository(
                scope.resolve(null, null, MediaUploader::class),
                scope.resolve(null, null, LogFacade::class)
            )
            16 -> NotificationManager(
                scope.resolve(null, null, NotificationDataStore::class),
                scope.resolve(null, null, Executor2::class),
                scope.resolve(null, null, DeviceInfo::class),
                scope.resolve(null, null, LogFacade::class)
            )
            // Built on the application context rather than an activity, so it can outlive any
            // single screen.
            17 -> ContextHolder(scope.appContext())
            18 -> MediaPicker(
                scope.appContext(),
                scope.resolve(null, null, ValidationProvider::class)
            )
            19 -> ValidationProvider(scope.appContext())
            20 -> CommunityFlowLauncher()
            // "clipboard" is the platform's clipboard service name, and the cast relies on that
            // service being a ClipboardManager.
            21 -> scope.appContext().getSystemService("clipboard") as ClipboardManager
            22 -> {
                // Scope on the main dispatcher whose children fail independently
                val mainDispatcher = DispatcherHolder.main
                // Every call creates its own supervisor job, so scopes built by separate calls
                // never cancel one another.
                val job = newSupervisorJob()
                scopeOf(mainDispatcher + job)
            }
            23 -> {
                // Parameters are read by position, so callers must pass exactly five in this
                // order: Activity, Pair of index and ChatItem, callback, report handler, listener.
                // Reordering them makes a lookup get the wrong type.
                val activity: Activity = params.elementAt(0, Activity::class)
                val pair: Pair<Int, ChatItem> = params.elementAt(1, Pair::class)
                val callback: Function0<Unit> = params.elementAt(2, Function0::class)
                val reportHandler: MessageReportHandler = params.elementAt(3, MessageReportHandler::class)
                val listener: Function2<Any?, Any?, Unit> = params.elementAt(4, Function2::class)
                // The pair's first value is the item's index and its second the item itself. Both
                // go to the dialog separately.
                val itemIndex = pair.first
                val item = pair.second
                val communityRepository: CommunityRepository = scope.resolve(null, null, CommunityRepository::class)
                val imageLoader: ImageLoader = scope.resolve(null, null, ImageLoader::class)
                ChatDialog(communityRepository, activity, item, reportHandler, callback, listener, itemIndex, imageLoader)
            }
            24 -> LifecycleState(
                scope.resolve(null, NamedQualifier("applicationCoroutineScope"), WorkScope::class),
                scope.resolve(null, null, EventRepository::class),
                scope.resolve(null, null, UserRepository::class)
            )
            25 -> ShareHelper()
            26 -> TimeProvider()
            27 -> DeviceInfo(
                scope.appContext(),
                scope.resolve(null, null, LogFacade::class)
            )
            28 -> {
                val networkConfig: NetworkConfig = scope.resolve(null, null, NetworkConfig::class)
                val context = scope.appContext()
                // The file name "Preferences" selects the stored data. Android returns the same
                // instance for the same name, and renaming it starts from an empty store.
                // MODE_PRIVATE limits access to this app.
                context.getSharedPreferences("Preferences", Context.MODE_PRIVATE)
            }
            else -> ApiRepository(scope.resolve(null, null, ApiClient::class))
        }
    }
}
