package app.di

import android.content.ClipboardManager
import app.chat2.ChatCache
import app.chat2.ChatManager
import app.chat2.ToggleState
import app.chat3.ChatCoordinator
import app.dalridex.DalriDexViewModel
import app.communityfeed.CommunityFeedUIModel
import app.community.feed.CommunityFeedViewModel
import app.community.ui.CommunityInfoViewModel
import app.countryselect.CountryViewModel
import app.chat.feed.SyncRepository
import app.chat.query.ChatApi
import app.chat.query.ChatThreadApi
import app.chat.tasks.ScreenRepository
import chat.ChatMessageSender
import chat5.ChatRepository
import app.chat5.ChatMessageMediator
import app.chat6.ComponentBundle
import app.chat6.ConfigStore
import app.chat6.ConfigDependency
import app.chat6.ChatDependency
import app.chat6.Executor2
import app.chat6.GoalsCheckupRepository
import app.chat6.GoalsRepository
import app.chat6.HelperFeedStore
import app.chat6.JourneyStepsCache
import app.chat6.MentionParser
import app.chat6.MessagingService
import app.chat6.RegistrationRepository
import app.chat6.Tagged
import app.chat6.UserRepository
import app.chat7.ChatListViewModel2
import app.chat7.ChatRoomViewModel
import app.chat7.ChatRoomViewModel2
import app.chat7.ChatRoomWorkerViewModel
import app.chat7.ChatViewModel
import app.chat7.MembershipViewModel
import app.chat7.MembershipViewModel2
import app.chat7.ProfileViewModel
import app.chat7.SectionKind
import app.chat7.StartupViewModel
import app.chat7.UserJourneyItem
import app.chat9.ChatSupport
import app.common.ToastPresenter
import app.deeplink.BaseParcelable
import app.deeplink.Marker
import app.dispatch4.DatabaseHolder
import app.errors.ErrorReporter
import app.analytics3.Utils2
import app.feature.TrackGroupRequest
import app.goals.ui.GoalsViewModel
import app.livesession.LiveSessionRepo
import app.mentor.session.ChatSessionViewModel
import app.network.api.UserApi
import app.notifications.NotificationScope
import app.onboarding.MainNavViewModel
import app.profile.OtherProfileViewModel
import app.reviews.model.ReviewsViewModel
import app.reviews.model.UserReview
import app.startup.CurrentUserChecker
import app.state2.IntroStateHolder
import app.support2.AppUtils
import app.sync.UserPresenceUpdater
import app.tagusers.SearchViewModel
import app.threading2.TaskSource
import preferences.GeneralPreferences
import splash.SplashViewModel
import user.access.UserPermissions
import util.date.DateFormatter
import analytics.EventSink
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.notifications.PushNotificationPayload
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.managers.server.users.models.CollegeInfo
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.network.response.SessionStudent
import logging.LogFacade
import pusher.AnalyticsTracker
import sorting.ComponentParams
import styleables.ComponentScope
import ui.community.label.DeletedMessageLabel
import ui.community.message.DirectChatViewModel
import ui.community.message.Divider
import ui.community.message.ListDivider
import ui.community.message.LoadingIndicator
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.text.MatchResult
import kotlin.text.Regex
import kotlin.text.RegexOption
import compose.ComposeHelpers
import compose.Composer

class ServiceFactory3(
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored; only the second selects the factory.
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * The runtime type of the result depends on kind: a view model, a String, a list, Unit or a
     * CoroutineContext. Callers must cast it back to what their kind produces.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // Every branch casts p1 and p2 to the types it expects. Passing other types, or pairing a
        // kind with another kind's arguments, throws ClassCastException before anything is built.
        return when (kind) {
            // Kinds 0 to 20 take a ComponentScope and ComponentParams and return a new view model.
            // Position 0 is always read through Utils2.resolveByIndex with a Java class, and later
            // positions through params.elementAt. The caller's parameter order must match these
            // indexes, because a swap only surfaces as a cast failure here.
            0 -> {
                var scope = p1 as ComponentScope
                var params = p2 as ComponentParams
                ChatSessionViewModel(
                    Utils2.resolveByIndex(
                        scope,
                        params,
                        String::class.java,
                        0
                    ) as String,
                    scope.get(null, null, Executor2::class) as Executor2,
                    scope.get(null, null, ChatDependency::class) as ChatDependency,
                    scope.get(null, null, LiveSessionRepo::class) as LiveSessionRepo,
                    scope.get(null, null, EventSink::class) as EventSink,
                    scope.get(null, null, ChatManager::class) as ChatManager,
                    scope.get(null, null, MessagingService::class) as MessagingService
                )
            }

            1 -> {
                var scope5 = p1 as ComponentScope
                var params5 = p2 as ComponentParams
                val collegeName = Utils2.resolveByIndex(
                    scope5,
                    params5,
                    String::class.java,
                    0
                ) as String
                // Casts to a nullable type, such as PrePopulatedData? here, accept null at that
                // position. A non-null cast like the String at index 0 throws when the value is
                // null.
                val prePopulatedData = params5.elementAt(1, PrePopulatedData::class) as PrePopulatedData?
                CommunityInfoViewModel(
                    collegeName,
                    prePopulatedData,
                    params5.elementAt(2, String::class) as String?,
                    scope5.get(null, null, UserRepository::class) as UserRepository,
                    scope5.get(null, null, ConfigDependency::class) as ConfigDependency,
                    scope5.get(null, null, Executor2::class) as Executor2,
                    scope5.get(null, null, RegistrationRepository::class) as RegistrationRepository,
                    scope5.get(null, null, ComponentBundle::class) as ComponentBundle,
                    scope5.get(null, null, EventSink::class) as EventSink,
                    scope5.get(null, null, LogFacade::class) as LogFacade
                )
            }

            // Boolean::class.javaObjectType asks for java.lang.Boolean, the boxed form a Boolean
            // takes once stored as Any?, rather than the primitive class. Index 4 is cast to
            // non-null Boolean, so the caller must supply it. EventSink is looked up twice, once
            // for each constructor slot that takes it.
            2 -> {
                var scope10 = p1 as ComponentScope
                var params10 = p2 as ComponentParams
                ChatRoomViewModel2(
                    scope10.get(null, null, ConfigDependency::class) as ConfigDependency,
                    scope10.get(null, null, GoalsRepository::class) as GoalsRepository,
                    scope10.get(null, null, LogFacade::class) as LogFacade,
                    scope10.get(null, null, JourneyStepsCache::class) as JourneyStepsCache,
                    scope10.get(null, null, EventSink::class) as EventSink,
                    scope10.get(null, null, ChatManager::class) as ChatManager,
                    scope10.get(null, null, ChatDependency::class) as ChatDependency,
                    scope10.get(null, null, LiveSessionRepo::class) as LiveSessionRepo,
                    scope10.get(null, null, ConfigStore::class) as ConfigStore,
                    scope10.get(null, null, CurrentUserChecker::class) as CurrentUserChecker,
                    scope10.get(null, null, EventSink::class) as EventSink,
                    Utils2.resolveByIndex(
                        scope10,
                        params10,
                        Boolean::class.javaObjectType,
                        0
                    ) as Boolean,
                    params10.elementAt(1, String::class) as String?,
                    params10.elementAt(2, String::class) as String?,
                    params10.elementAt(3, UserJourneyItem::class) as UserJourneyItem?,
                    params10.elementAt(4, Boolean::class) as Boolean
                )
            }

            3 -> {
                var scope3 = p1 as ComponentScope
                var params3 = p2 as ComponentParams
                val collegeId = Utils2.resolveByIndex(
                    scope3,
                    params3,
                    String::class.java,
                    0
                ) as String
                // The List<*> cast checks only that the value is a List, and element types are not
                // verified.
                val allowedCategories = params3.elementAt(1, List::class) as List<*>
                SearchViewModel(
                    scope3.get(null, null, Executor2::class) as Executor2,
                    collegeId,
                    allowedCategories,
                    scope3.get(null, null, LogFacade::class) as LogFacade,
                    scope3.get(null, null, EventSink::class) as EventSink
                )
            }

            4 -> {
                var scope9 = p1 as ComponentScope
                var params9 = p2 as ComponentParams
                // userId and otherUserId are read once and passed to both DirectChatViewModel and
                // the ChatMessageMediator built for it, so both objects work with the same pair of
                // ids.
                val userId = Utils2.resolveByIndex(
                    scope9,
                    params9,
                    String::class.java,
                    0
                ) as String
                // ScreenRepository and ChatMessageSender are each fetched twice by separate
                // scope.get calls. Whether the view model and the mediator share one instance
                // depends on how the scope binds those types.
                val otherUserId = params9.elementAt(1, String::class) as String?
                DirectChatViewModel(
                    userId,
                    otherUserId,
                    params9.elementAt(2, String::class) as String?,
                    scope9.get(null, null, UserRepository::class) as UserRepository,
                    scope9.get(null, null, MessagingService::class) as MessagingService,
                    scope9.get(null, null, ChatDependency::class) as ChatDependency,
                    scope9.get(null, null, LiveSessionRepo::class) as LiveSessionRepo,
                    scope9.get(null, null, ScreenRepository::class) as ScreenRepository,
                    ChatMessageMediator(
                        userId,
                        otherUserId,
                        scope9.get(null, null, SyncRepository::class) as SyncRepository,
                        scope9.get(null, null, ScreenRepository::class) as ScreenRepository,
                        scope9.get(null, null, ChatMessageSender::class) as ChatMessageSender,
                        scope9.get(null, null, UserPresenceUpdater::class) as UserPresenceUpdater,
                        scope9.get(null, null, DateFormatter::class) as DateFormatter
                    ),
                    scope9.get(null, null, ChatMessageSender::class) as ChatMessageSender,
                    scope9.get(null, null, IntroStateHolder::class) as IntroStateHolder,
                    scope9.get(null, null, GoalsRepository::class) as GoalsRepository,
                    scope9.get(null, null, JourneyStepsCache::class) as JourneyStepsCache,
                    scope9.get(null, null, RegistrationRepository::class) as RegistrationRepository,
                    scope9.get(null, null, ChatRepository::class) as ChatRepository,
                    scope9.get(null, null, Executor2::class) as Executor2,
                    scope9.get(null, null, UserPermissions::class) as UserPermissions,
                    scope9.get(null, null, DatabaseHolder::class) as DatabaseHolder,
                    scope9.get(null, null, ClipboardManager::class) as ClipboardManager,
                    scope9.get(null, null, GeneralPreferences::class) as GeneralPreferences,
                    scope9.get(null, null, Marker::class) as Marker,
                    scope9.get(null, null, EventSink::class) as EventSink,
                    scope9.get(null, null, LogFacade::class) as LogFacade
                )
            }

            5 -> {
                var scope2 = p1 as ComponentScope
                var params2 = p2 as ComponentParams
                CommunityFeedViewModel(
                    Utils2.resolveByIndex(
                        scope2,
                        params2,
                        CommunityFeedUIModel::class.java,
                        0
                    ) as CommunityFeedUIModel,
                    scope2.get(null, null, LogFacade::class) as LogFacade,
                    scope2.get(null, null, EventSink::class) as EventSink,
                    scope2.get(null, null, ChatDependency::class) as ChatDependency,
                    scope2.get(null, null, LiveSessionRepo::class) as LiveSessionRepo,
                    scope2.get(null, null, MessagingService::class) as MessagingService,
                    scope2.get(null, null, DatabaseHolder::class) as DatabaseHolder,
                    scope2.get(null, null, UserPresenceUpdater::class) as UserPresenceUpdater
                )
            }

            // Neither argument is used by MainNavViewModel, but the casts above still run, so
            // wrong argument types fail here as well.
            6 -> {
                var scope24 = p1 as ComponentScope
                var params24 = p2 as ComponentParams
                MainNavViewModel()
            }

            7 -> {
                var scope23 = p1 as ComponentScope
                var params23 = p2 as ComponentParams
                DalriDexViewModel(
                    scope23.get(null, null, UserRepository::class) as UserRepository,
                    scope23.get(null, null, LogFacade::class) as LogFacade,
                    AppUtils.application(scope23),
                    scope23.get(null, null, DateFormatter::class) as DateFormatter,
                    Utils2.resolveByIndex(
                        scope23,
                        params23,
                        CollegeInfo::class.java,
                        0
                    ) as CollegeInfo
                )
            }

            8 -> {
                var scope22 = p1 as ComponentScope
                var params22 = p2 as ComponentParams
                // Because of erasure, the List<CountryInfo> cast at index 1 verifies only the List
                // itself. A wrong element type surfaces later, when an element is read.
                CountryViewModel(
                    scope22.get(null, null, UserRepository::class) as UserRepository,
                    scope22.get(null, null, ConfigDependency::class) as ConfigDependency,
                    Utils2.resolveByIndex(
                        scope22,
                        params22,
                        CountryInfo::class.java,
                        0
                    ) as CountryInfo,
                    params22.elementAt(1, List::class) as List<CountryInfo>,
                    AppUtils.application(scope22)
                )
            }

            // Index 1 (SessionGroup) and index 2 (Boolean) are cast to non-null types, so a null
            // at either position throws.
            9 -> {
                var scope20 = p1 as ComponentScope
                var params20 = p2 as ComponentParams
                MembershipViewModel2(
                    Utils2.resolveByIndex(
                        scope20,
                        params20,
                        Boolean::class.javaObjectType,
                        0
                    ) as Boolean,
                    params20.elementAt(1, SessionGroup::class) as SessionGroup,
                    params20.elementAt(2, Boolean::class) as Boolean,
                    scope20.get(null, null, EventSink::class) as EventSink
                )
            }

            10 -> {
                var scope17 = p1 as ComponentScope
                var params17 = p2 as ComponentParams
                SplashViewModel(
                    scope17.get(null, null, RegistrationRepository::class) as RegistrationRepository,
                    scope17.get(null, null, ConfigDependency::class) as ConfigDependency,
                    scope17.get(null, null, ErrorReporter::class) as ErrorReporter,
                    scope17.get(null, null, AnalyticsTracker::class) as AnalyticsTracker,
                    scope17.get(null, null, ChatManager::class) as ChatManager,
                    scope17.get(null, null, ChatRepository::class) as ChatRepository,
                    scope17.get(null, null, UserRepository::class) as UserRepository,
                    scope17.get(null, null, LogFacade::class) as LogFacade,
                    scope17.get(null, null, ToggleState::class) as ToggleState,
                    scope17.get(null, null, TrackGroupRequest::class) as TrackGroupRequest,
                    Utils2.resolveByIndex(
                        scope17,
                        params17,
                        BaseParcelable::class.java,
                        0
                    ) as BaseParcelable,
                    params17.elementAt(1, PushNotificationPayload::class) as PushNotificationPayload?,
                    scope17.get(null, null, Marker::class) as Marker,
                    scope17.get(null, null, EventSink::class) as EventSink,
                    scope17.get(null, null, Tagged::class) as Tagged,
                    scope17.get(null, null, GeneralPreferences::class) as GeneralPreferences
                )
            }

            // ChatManager comes from params index 1 rather than from the scope, so the caller
            // decides which instance this view model uses.
            11 -> {
                var scope15 = p1 as ComponentScope
                var params15 = p2 as ComponentParams
                ChatRoomWorkerViewModel(
                    Utils2.resolveByIndex(
                        scope15,
                        params15,
                        String::class.java,
                        0
                    ) as String,
                    scope15.get(null, null, ConfigDependency::class) as ConfigDependency,
                    scope15.get(null, null, Executor2::class) as Executor2,
                    params15.elementAt(1, ChatManager::class) as ChatManager,
                    scope15.get(null, null, EventSink::class) as EventSink,
                    scope15.get(null, null, UserApi::class) as UserApi,
                    scope15.get(null, null, LogFacade::class) as LogFacade,
                    scope15.get(null, null, ChatRepository::class) as ChatRepository,
                    scope15.get(null, null, HelperFeedStore::class) as HelperFeedStore,
                    scope15.get(null, null, ChatThreadApi::class) as ChatThreadApi,
                    scope15.get(null, null, Marker::class) as Marker,
                    scope15.get(null, null, UserRepository::class) as UserRepository
                )
            }

            12 -> {
                var scope14 = p1 as ComponentScope
                var params14 = p2 as ComponentParams
                val currentUserId = Utils2.resolveByIndex(
                    scope14,
                    params14,
                    String::class.java,
                    0
                ) as String
                // The three params are read in index order 0, 1 and 2 but passed near the end of
                // the constructor. The constructor's argument order and the params order differ,
                // so reorder one only together with the other.
                val otherUserId = params14.elementAt(1, String::class) as String?
                val prePopulatedData = params14.elementAt(2, PrePopulatedData::class) as PrePopulatedData?
                ChatViewModel(
                    scope14.get(null, null, ChatRepository::class) as ChatRepository,
                    AppUtils.application(scope14),
                    scope14.get(null, null, CurrentUserChecker::class) as CurrentUserChecker,
                    scope14.get(null, null, DateFormatter::class) as DateFormatter,
                    scope14.get(null, null, ChatSupport::class) as ChatSupport,
                    scope14.get(null, null, UserPermissions::class) as UserPermissions,
                    scope14.get(null, null, ChatManager::class) as ChatManager,
                    scope14.get(null, null, ChatApi::class) as ChatApi,
                    scope14.get(null, null, ChatThreadApi::class) as ChatThreadApi,
                    scope14.get(null, null, TaskSource::class) as TaskSource,
                    scope14.get(null, null, ChatCoordinator::class) as ChatCoordinator,
                    scope14.get(null, null, Executor2::class) as Executor2,
                    scope14.get(null, null, ToastPresenter::class) as ToastPresenter,
                    scope14.get(null, null, MessagingService::class) as MessagingService,
                    scope14.get(null, null, EventSink::class) as EventSink,
                    scope14.get(null, null, LogFacade::class) as LogFacade,
                    currentUserId,
                    otherUserId,
                    prePopulatedData,
                    scope14.get(null, null, Marker::class) as Marker,
                    scope14.get(null, null, RegistrationRepository::class) as RegistrationRepository
                )
            }

            13 -> {
                var scope13 = p1 as ComponentScope
                var params13 = p2 as ComponentParams
                StartupViewModel(
                    scope13.get(null, null, Tagged::class) as Tagged,
                    scope13.get(null, null, MentionParser::class) as MentionParser,
                    scope13.get(null, null, AnalyticsTracker::class) as AnalyticsTracker,
                    scope13.get(null, null, EventSink::class) as EventSink,
                    scope13.get(null, null, ConfigDependency::class) as ConfigDependency,
                    scope13.get(null, null, UserPermissions::class) as UserPermissions,
                    scope13.get(null, null, ChatDependency::class) as ChatDependency,
                    scope13.get(null, null, LiveSessionRepo::class) as LiveSessionRepo,
                    scope13.get(null, null, ChatCache::class) as ChatCache,
                    scope13.get(null, null, LogFacade::class) as LogFacade,
                    scope13.get(null, null, UserRepository::class) as UserRepository,
                    scope13.get(null, null, ChatRepository::class) as ChatRepository,
                    scope13.get(null, null, GeneralPreferences::class) as GeneralPreferences,
                    scope13.get(null, null, Marker::class) as Marker,
                    scope13.get(null, null, NotificationScope::class) as NotificationScope,
                    Utils2.resolveByIndex(
                        scope13,
                        params13,
                        Boolean::class.javaObjectType,
                        0
                    ) as Boolean
                )
            }

            // The ChatThread at index 1 and the Boolean at index 2 are non-null casts, so both
            // positions must be supplied.
            14 -> {
                var scope12 = p1 as ComponentScope
                var params12 = p2 as ComponentParams
                ChatRoomViewModel(
                    scope12.get(null, null, ChatRepository::class) as ChatRepository,
                    scope12.get(null, null, ChatDependency::class) as ChatDependency,
                    scope12.get(null, null, ScreenRepository::class) as ScreenRepository,
                    scope12.get(null, null, ChatManager::class) as ChatManager,
                    scope12.get(null, null, LogFacade::class) as LogFacade,
                    scope12.get(null, null, Executor2::class) as Executor2,
                    scope12.get(null, null, LiveSessionRepo::class) as LiveSessionRepo,
                    scope12.get(null, null, HelperFeedStore::class) as HelperFeedStore,
                    scope12.get(null, null, EventSink::class) as EventSink,
                    Utils2.resolveByIndex(
                        scope12,
                        params12,
                        String::class.java,
                        0
                    ) as String,
                    params12.elementAt(1, ChatThread::class) as ChatThread,
                    params12.elementAt(2, Boolean::class) as Boolean,
                    scope12.get(null, null, RegistrationRepository::class) as RegistrationRepository
                )
            }

            15 -> {
                var scope11 = p1 as ComponentScope
                var params11 = p2 as ComponentParams
                ChatListViewModel2(
                    scope11.get(null, null, ChatDependency::class) as ChatDependency,
                    Utils2.resolveByIndex(
                        scope11,
                        params11,
                        Boolean::class.javaObjectType,
                        0
                    ) as Boolean,
                    scope11.get(null, null, DateFormatter::class) as DateFormatter
                )
            }

            16 -> {
                var scope8 = p1 as ComponentScope
                var params8 = p2 as ComponentParams
                OtherProfileViewModel(
                    scope8.get(null, null, MessagingService::class) as MessagingService,
                    scope8.get(null, null, UserRepository::class) as UserRepository,
                    scope8.get(null, null, JourneyStepsCache::class) as JourneyStepsCache,
                    scope8.get(null, null, GoalsRepository::class) as GoalsRepository,
                    scope8.get(null, null, ConfigDependency::class) as ConfigDependency,
                    scope8.get(null, null, ChatManager::class) as ChatManager,
                    Utils2.resolveByIndex(
                        scope8,
                        params8,
                        String::class.java,
                        0
                    ) as String,
                    scope8.get(null, null, LogFacade::class) as LogFacade,
                    scope8.get(null, null, EventSink::class) as EventSink,
                    scope8.get(null, null, RegistrationRepository::class) as RegistrationRepository
                )
            }

            17 -> {
                var scope7 = p1 as ComponentScope
                var params7 = p2 as ComponentParams
                ProfileViewModel(
                    scope7.get(null, null, UserRepository::class) as UserRepository,
                    Utils2.resolveByIndex(
                        scope7,
                        params7,
                        SectionKind::class.java,
                        0
                    ) as SectionKind,
                    scope7.get(null, null, LogFacade::class) as LogFacade
                )
            }

            18 -> {
                var scope6 = p1 as ComponentScope
                var params6 = p2 as ComponentParams
                MembershipViewModel(
                    scope6.get(null, null, MessagingService::class) as MessagingService,
                    scope6.get(null, null, LogFacade::class) as LogFacade,
                    Utils2.resolveByIndex(
                        scope6,
                        params6,
                        String::class.java,
                        0
                    ) as String
                )
            }

            // As with the country list, the List<UserReview> cast does not check elements.
            19 -> {
                var scope5 = p1 as ComponentScope
                var params5 = p2 as ComponentParams
                ReviewsViewModel(
                    scope5.get(null, null, LogFacade::class) as LogFacade,
                    Utils2.resolveByIndex(
                        scope5,
                        params5,
                        String::class.java,
                        0
                    ) as String,
                    params5.elementAt(1, List::class) as List<UserReview>
                )
            }

            20 -> {
                var scope4 = p1 as ComponentScope
                var params4 = p2 as ComponentParams
                GoalsViewModel(
                    scope4.get(null, null, GoalsRepository::class) as GoalsRepository,
                    scope4.get(null, null, GoalsCheckupRepository::class) as GoalsCheckupRepository,
                    scope4.get(null, null, LogFacade::class) as LogFacade,
                    scope4.get(null, null, EventSink::class) as EventSink,
                    Utils2.resolveByIndex(
                        scope4,
                        params4,
                        String::class.java,
                        0
                    ) as String
                )
            }

            // Builds one numbered line from a regex match. The index is zero-based, so the label
            // is index plus one. Group 1 is trimmed first, and then every <br>, <br/> or <br /> in
            // any letter case becomes a newline. For example, index 2 with group 1 " Eat<BR/>well
            // " gives "3. Eat\nwell". The match needs at least one capture group, or
            // groupValues[1] throws.
            21 -> {
                var index = p1 as Int
                var it = p2 as MatchResult
                "${index + 1}. ${
                    it.groupValues[1].trim().replace(Regex("<br\\s*/?>", RegexOption.IGNORE_CASE), "\n")
                }"
            }

            // Merges two student lists into a new ArrayList, so neither input is modified. A null
            // list contributes nothing, and two nulls give an empty list rather than null.
            // Elements are copied as they are, including nulls.
            22 -> {
                var typedValue = p1 as List<SessionStudent?>?
                var typedValue2 = p2 as List<SessionStudent?>?
                val list = ArrayList<SessionStudent?>()
                if (typedValue != null) {
                    list.addAll(typedValue)
                }
                if (typedValue2 != null) {
                    list.addAll(typedValue2)
                }
                // Sorting is skipped for zero or one element, where order cannot change. sortWith
                // on a MutableList is stable, so students with equal approval keep their merged
                // order, with first-list entries ahead of second-list ones. For example, first [A
                // unapproved] and second [B approved, C unapproved] give [B, A, C].
                if (list.size > 1) {
                    list.sortWith(
                        Comparator comparator@{
                                sessionStudent, sessionStudent2, ->
                            if (sessionStudent == null) {
                                return@comparator -1
                            }
                            if (sessionStudent2 != null) {
                                // Returning 0 for equal approval is what lets the stable sort keep
                                // the merged order within each group.
                                if (sessionStudent.isApproved == sessionStudent2.isApproved) {
                                    return@comparator 0
                                }
                                // An approved left student sorts before an unapproved right one.
                                // The opposite pairing falls through to 1, which places approved
                                // students first overall.
                                if (sessionStudent.isApproved) {
                                    return@comparator -1
                                }
                            }
                            1
                        }
                    )
                }
                list
            }

            23 -> {
                // p2 is cast only so that a non-Int fails here. Its value is not forwarded, and
                // ComposeHelpers.updateChangedFlags always receives the constant 1. Unit is
                // returned explicitly because invoke must return a value.
                val composer = p1 as Composer
                p2 as Int
                Divider(composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }

            24 -> {
                // Same pattern as the Divider branch: p2 is type-checked, and the constant 1 is
                // passed instead.
                val composer = p1 as Composer
                p2 as Int
                LoadingIndicator(composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }

            25 -> {
                // Same pattern as the Divider branch: p2 is type-checked, and the constant 1 is
                // passed instead.
                val composer = p1 as Composer
                p2 as Int
                ListDivider(composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }

            26 -> {
                // Same pattern as the Divider branch: p2 is type-checked, and the constant 1 is
                // passed instead.
                val composer = p1 as Composer
                p2 as Int
                DeletedMessageLabel(composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }

            27 -> {
                var acc = p1 as Boolean
                var next = p2 as CoroutineContext.Element
                acc
            }

            // CoroutineContext.plus replaces any element in acc2 that has the same key as next2.
            // When folding, later elements therefore override earlier ones, for example a second
            // dispatcher over the first.
            28 -> {
                var acc2 = p1 as CoroutineContext
                var next2 = p2 as CoroutineContext.Element
                acc2 + next2
            }

            else -> {
                // Every kind not listed above, including negative values, lands here and behaves
                // exactly like kind 28.
                var acc3 = p1 as CoroutineContext
                var next3 = p2 as CoroutineContext.Element
                acc3 + next3
            }
        }
    }
}
