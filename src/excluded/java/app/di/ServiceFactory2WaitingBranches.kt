// Not compiled: the branches of app.di.ServiceFactory2.invoke (and the helpers only they call) whose classes
// are not built yet (their decompiled class names have no built counterpart in src/main/java yet,
// or the class waits in src/excluded/java). Moved here verbatim with their index numbers, so those
// indices fall to the throwing branch of ServiceFactory2; a branch goes back into the `when` once its classes build.

package app.di

import analytics.PushSettings
import app.api.ApiClient
import app.api.ApiRepository
import app.callbacks4.MessageReportHandler
import app.chat.query.SessionApi
import app.chat.query.SessionStore
import app.chat.storage.EventQueue
import app.chat.storage.EventReporter
import app.chat.storage.EventTracker
import app.chat2.SettingsStore
import app.chat3.CommunityRepository
import app.chat6.ChatDependency
import app.chat6.ChatRoomRepository
import app.chat6.ChatRoomSource
import app.chat6.CommunityViewModel
import app.chat6.ConfigDependency
import app.chat6.ConfigSource
import app.chat6.EventRepository
import app.chat6.Executor2
import app.chat6.GoalsCheckupRepository
import app.chat6.JourneyStepsCache
import app.chat6.MentionParser
import app.chat6.MessageStore
import app.chat6.PusherAuthenticator
import app.chat6.UserRepository
import app.chat9.ChatItem
import app.chat9.MediaRepository
import app.common.TimeProvider
import app.dispatch4.AuthManager
import app.feed.ShareHelper
import app.network.api.ChatApi
import app.network.api.CommunityApi
import app.network.api.MessagesApi
import app.network.api.PushApi
import app.network.api2.ConfigApi
import app.notifications.NotificationManager
import app.session.GoalsApi
import buddy.api.RegistrationApi
import chat5.ChatInteractor
import chat5.MediaUploader
import conversations.ChatSessionManager
import dh.NetworkConfig
import hk.LifecycleState
import mq.NotificationDataStore
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import preferences.DeviceInfo
import pusher.FeatureFlags
import ui.chat.ChatDialog
import um.ApplicationLogger
import user.access.ImageLoader
import util.date.DateFormatter
import xr.WorkScope
import kotlinx.coroutines.CoroutineScope

// when (index) {
            1 -> ChatRoomRepository(
                scope.get(ApiClient::class, null, null),
                scope.get(DeviceInfo::class, null, null),
                scope.get(LogFacade::class, null, null)
            )
            /**
             * Each arm builds one object for its index by looking up every dependency in scope by
             * type, with no qualifier and no parameters, in the constructor's argument order.
             * Indices 0, 7, 12 and 17 to 22 have no arm here and reach the else arm, which builds
             * an ApiRepository.
             */
            2 -> GoalsRepository(scope.get(GoalsApi::class, null, null))
            /**
             * ChatInteractor takes nine looked-up dependencies and nothing from params, so it gets
             * its collaborators only from the scope's bindings.
             */
            3 -> ChatInteractor(
                scope.get(UserRepository::class, null, null),
                scope.get(EventReporter::class, null, null),
                scope.get(LogFacade::class, null, null),
                scope.get(SessionStore::class, null, null),
                scope.get(JourneyStepsCache::class, null, null),
                scope.get(GoalsCheckupRepository::class, null, null),
                scope.get(SettingsStore::class, null, null),
                scope.get(DateFormatter::class, null, null),
                scope.get(FeatureFlags::class, null, null)
            )
            /**
             * SettingsStore and FeatureFlags are requested here as in index 3; whether both arms
             * get the same instance depends on how those types are bound in the scope.
             */
            4 -> RegistrationRepository(
                scope.get(SettingsStore::class, null, null),
                scope.get(UserApi::class, null, null),
                scope.get(RegistrationApi::class, null, null),
                scope.get(FeatureFlags::class, null, null),
                scope.get(AuthManager::class, null, null),
                scope.get(LogFacade::class, null, null)
            )
            5 -> {
                // The WorkScope is not looked up but taken from the caller's parameters at
                // position 0, so a call for index 5 must pass it first. It becomes
                // ChatSessionManager's third argument.
                val coroutineScope: WorkScope = params.elementAt(0, WorkScope::class)
                ChatSessionManager(
                    scope.get(SessionStore::class, null, null),
                    scope.get(EventReporter::class, null, null),
                    coroutineScope,
                    scope.get(LogFacade::class, null, null),
                    scope.get(MediaUploader::class, null, null)
                )
            }
            /**
             * Besides four lookups, this arm passes the application context from
             * scope.appContext() as the last argument.
             */
            6 -> PusherAuthenticator(
                scope.get(PushApi::class, null, null),
                scope.get(FeatureFlags::class, null, null),
                scope.get(PushSettings::class, null, null),
                scope.get(LogFacade::class, null, null),
                scope.appContext()
            )
            8 -> MessageStore(
                scope.get(MessagesApi::class, null, null),
                scope.get(MediaUploader::class, null, null),
                scope.get(LogFacade::class, null, null),
                scope.get(Gson::class, null, null),
                scope.get(MentionParser::class, null, null)
            )
            /**
             * Eight lookups, among them SessionStore, JourneyStepsCache and SettingsStore, which
             * index 3 also requests.
             */
            9 -> CommunityViewModel(
                scope.get(CommunityApi::class, null, null),
                scope.get(LogFacade::class, null, null),
                scope.get(FeatureFlags::class, null, null),
                scope.get(JourneyStepsCache::class, null, null),
                scope.get(SessionStore::class, null, null),
                scope.get(SettingsStore::class, null, null),
                scope.get(CurrentUserChecker::class, null, null),
                scope.get(CommunityRepository::class, null, null)
            )
            10 -> ConfigDependency(
                scope.get(ConfigApi::class, null, null),
                scope.get(LogFacade::class, null, null)
            )
            11 -> ChatDependency(scope.get(ChatApi::class, null, null))
            /**
             * Uses scope.appInstance(), not the scope.appContext() that indices 6 and 27 pass.
             */
            13 -> ApplicationLogger(
                scope.appInstance(),
                scope.get(LogFacade::class, null, null)
            )
            14 -> NotificationDataStore(scope.get(LogFacade::class, null, null))
            15 -> MediaRepository(
                scope.get(MediaUploader::class, null, null),
                scope.get(LogFacade::class, null, null)
            )
            /**
             * NotificationDataStore is looked up by type here; index 14 is the arm that constructs
             * that type.
             */
            16 -> NotificationManager(
                scope.get(NotificationDataStore::class, null, null),
                scope.get(Executor2::class, null, null),
                scope.get(DeviceInfo::class, null, null),
                scope.get(LogFacade::class, null, null)
            )
            23 -> {
                // Index 23 reads five caller parameters by position: the Activity at 0, the Pair
                // at 1, the callback at 2, the report handler at 3 and the two-argument listener
                // at 4.
                val activity: Activity = params.elementAt(0, Activity::class)
                val pair: Pair<Int, ChatItem> = params.elementAt(1, Pair::class)
                val callback: Function0<Unit> = params.elementAt(2, Function0::class)
                val reportHandler: MessageReportHandler = params.elementAt(3, MessageReportHandler::class)
                val listener: Function2<Any?, Any?, Unit> = params.elementAt(4, Function2::class)
                // The Pair carries the item's index first and the ChatItem second. For example, a
                // pair of 3 and an item puts 3 in ChatDialog's seventh argument.
                val itemIndex = pair.first
                val item = pair.second
                val communityRepository: CommunityRepository = scope.get(CommunityRepository::class, null, null)
                val imageLoader: ImageLoader = scope.get(ImageLoader::class, null, null)
                // Arguments follow ChatDialog's order, not the order they were read. The report
                // handler is passed fourth and the callback fifth, although the callback was read
                // before the report handler.
                ChatDialog(communityRepository, activity, item, reportHandler, callback, listener, itemIndex, imageLoader)
            }
            /**
             * The CoroutineScope lookup carries the string qualifier applicationCoroutineScope, so
             * it takes the binding registered under that name rather than an unqualified
             * CoroutineScope.
             */
            24 -> LifecycleState(
                scope.get(CoroutineScope::class, NamedQualifier("applicationCoroutineScope"), null),
                scope.get(EventRepository::class, null, null),
                scope.get(UserRepository::class, null, null)
            )
            /**
             * ShareHelper and TimeProvider take no dependencies; each run of these arms constructs
             * a new instance.
             */
            25 -> ShareHelper()
            26 -> TimeProvider()
            /**
             * DeviceInfo, which indices 1 and 16 request, is built here from the application
             * context and LogFacade.
             */
            27 -> DeviceInfo(
                scope.appContext(),
                scope.get(LogFacade::class, null, null)
            )
            28 -> {
                val networkConfig: NetworkConfig = scope.get(NetworkConfig::class, null, null)
                // The arm's value is its last expression: the SharedPreferences file named
                // Preferences, opened in private mode, rather than a constructed class.
                val context = scope.appContext()
                context.getSharedPreferences("Preferences", Context.MODE_PRIVATE)
            }
            else -> ApiRepository(scope.get(ApiClient::class, null, null))
// }
