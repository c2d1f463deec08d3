// Not compiled: the branches of app.di.ServiceFactory3.invoke (and the helpers only they call) whose classes
// are not built yet (their decompiled class names have no built counterpart in src/main/java yet,
// or the class waits in src/excluded/java). Moved here verbatim with their index numbers, so those
// indices fall to the throwing branch of ServiceFactory3; a branch goes back into the `when` once its classes build.

package app.di

import app.chat.feed.SyncRepository
import app.chat.query.ChatApi
import app.chat.query.ChatThreadApi
import app.chat.tasks.ScreenRepository
import app.chat2.ChatCache
import app.chat2.ChatManager
import app.chat3.ChatCoordinator
import app.chat5.ChatMessageMediator
import app.chat6.ChatDependency
import app.chat6.ComponentBundle
import app.chat6.ConfigDependency
import app.chat6.ConfigStore
import app.chat6.Executor2
import app.chat6.GoalsCheckupRepository
import app.chat6.HelperFeedStore
import app.chat6.JourneyStepsCache
import app.chat6.MentionParser
import app.chat6.MessagingService
import app.chat6.UserRepository
import app.chat7.ChatListViewModel2
import app.chat7.ChatRoomViewModel
import app.chat7.ChatRoomViewModel2
import app.chat7.ChatRoomWorkerViewModel
import app.chat7.ChatViewModel
import app.chat7.MembershipViewModel
import app.chat7.MembershipViewModel2
import app.chat7.ProfileViewModel
import app.chat9.ChatSupport
import app.common.ToastPresenter
import app.community.feed.CommunityFeedViewModel
import app.community.ui.CommunityInfoViewModel
import app.countryselect.CountryViewModel
import app.dalridex.DalriDexViewModel
import app.dispatch4.DatabaseHolder
import app.errors.ErrorReporter
import app.feature.TrackGroupRequest
import app.goals.ui.GoalsViewModel
import app.livesession.LiveSessionRepo
import app.mentor.session.ChatSessionViewModel
import app.notifications.NotificationScope
import app.onboarding.MainNavViewModel
import app.profile.OtherProfileViewModel
import app.reviews.model.ReviewsViewModel
import app.reviews.model.UserReview
import app.state2.IntroStateHolder
import app.sync.UserPresenceUpdater
import app.threading2.TaskSource
import chat.ChatMessageSender
import chat5.ChatRepository
import com.bralador.bralador.network.response.SessionStudent
import compose.ComposeHelpers
import compose.Composer
import pusher.AnalyticsTracker
import splash.SplashViewModel
import ui.community.label.DeletedMessageLabel
import ui.community.message.DirectChatViewModel
import ui.community.message.Divider
import ui.community.message.ListDivider
import ui.community.message.LoadingIndicator
import user.access.UserPermissions
import util.date.DateFormatter

// when (kind) {
            // Kinds 0 to 20 take a ComponentScope and ComponentParams and return a new view model.
            // Position 0 is always read through Utils2.resolveByIndex with a Java class, and later
            // positions through params.elementAt. The caller's parameter order must match these
            // indexes, because a swap only surfaces as a cast failure here.
            0 -> {
                // The two casts run before any lookup, so a call whose arguments are not a
                // ComponentScope and a ComponentParams fails at once with a cast exception and
                // builds nothing.
                var scope = p1 as ComponentScope
                var params = p2 as ComponentParams
                // Only the String at position 0 comes from the caller, and it is the first
                // constructor argument. The six services after it are each fetched with scope.get,
                // with both trailing arguments null, then cast to the requested type.
                ChatSessionViewModel(
                    Utils2.resolveByIndex(
                        scope,
                        params,
                        String::class.java,
                        0
                    ) as String,
                    scope.get(Executor2::class, null, null) as Executor2,
                    scope.get(ChatDependency::class, null, null) as ChatDependency,
                    scope.get(LiveSessionRepo::class, null, null) as LiveSessionRepo,
                    scope.get(EventSink::class, null, null) as EventSink,
                    scope.get(ChatManager::class, null, null) as ChatManager,
                    scope.get(MessagingService::class, null, null) as MessagingService
                )
            }

            1 -> {
                var scope5 = p1 as ComponentScope
                var params5 = p2 as ComponentParams
                // collegeName and prePopulatedData are read into locals first and passed as the
                // first two constructor arguments. Position 0 must be a non-null String, while
                // positions 1 and 2 are cast to nullable types, so the caller may pass null for
                // either.
                val collegeName = Utils2.resolveByIndex(
                    scope5,
                    params5,
                    String::class.java,
                    0
                ) as String
                val prePopulatedData = params5.elementAt(1, PrePopulatedData::class) as PrePopulatedData?
                CommunityInfoViewModel(
                    collegeName,
                    prePopulatedData,
                    params5.elementAt(2, String::class) as String?,
                    scope5.get(UserRepository::class, null, null) as UserRepository,
                    scope5.get(ConfigDependency::class, null, null) as ConfigDependency,
                    scope5.get(Executor2::class, null, null) as Executor2,
                    scope5.get(RegistrationRepository::class, null, null) as RegistrationRepository,
                    scope5.get(ComponentBundle::class, null, null) as ComponentBundle,
                    scope5.get(EventSink::class, null, null) as EventSink,
                    scope5.get(LogFacade::class, null, null) as LogFacade
                )
            }

            2 -> {
                var scope10 = p1 as ComponentScope
                var params10 = p2 as ComponentParams
                // The caller values fill the last five constructor arguments, after eleven scope
                // lookups, and EventSink is fetched twice for two slots. Position 0 uses
                // Boolean::class.javaObjectType, the boxed java.lang.Boolean class, because
                // Boolean::class.java is the primitive boolean class, which a boxed argument is
                // not an instance of. Positions 1 to 3 may be null, but position 4 is cast to
                // non-null Boolean and throws on null.
                ChatRoomViewModel2(
                    scope10.get(ConfigDependency::class, null, null) as ConfigDependency,
                    scope10.get(GoalsRepository::class, null, null) as GoalsRepository,
                    scope10.get(LogFacade::class, null, null) as LogFacade,
                    scope10.get(JourneyStepsCache::class, null, null) as JourneyStepsCache,
                    scope10.get(EventSink::class, null, null) as EventSink,
                    scope10.get(ChatManager::class, null, null) as ChatManager,
                    scope10.get(ChatDependency::class, null, null) as ChatDependency,
                    scope10.get(LiveSessionRepo::class, null, null) as LiveSessionRepo,
                    scope10.get(ConfigStore::class, null, null) as ConfigStore,
                    scope10.get(CurrentUserChecker::class, null, null) as CurrentUserChecker,
                    scope10.get(EventSink::class, null, null) as EventSink,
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

            4 -> {
                var scope9 = p1 as ComponentScope
                var params9 = p2 as ComponentParams
                // userId and otherUserId are kept in locals because each is passed twice: to
                // DirectChatViewModel and to the ChatMessageMediator built inline as its ninth
                // argument. That mediator is a new object on every call, not one taken from the
                // scope.
                val userId = Utils2.resolveByIndex(
                    scope9,
                    params9,
                    String::class.java,
                    0
                ) as String
                // otherUserId may be null, and a null reaches the mediator too. ScreenRepository
                // and ChatMessageSender are each requested twice, once for the mediator and once
                // for the view model.
                val otherUserId = params9.elementAt(1, String::class) as String?
                DirectChatViewModel(
                    userId,
                    otherUserId,
                    params9.elementAt(2, String::class) as String?,
                    scope9.get(UserRepository::class, null, null) as UserRepository,
                    scope9.get(MessagingService::class, null, null) as MessagingService,
                    scope9.get(ChatDependency::class, null, null) as ChatDependency,
                    scope9.get(LiveSessionRepo::class, null, null) as LiveSessionRepo,
                    scope9.get(ScreenRepository::class, null, null) as ScreenRepository,
                    ChatMessageMediator(
                        userId,
                        otherUserId,
                        scope9.get(SyncRepository::class, null, null) as SyncRepository,
                        scope9.get(ScreenRepository::class, null, null) as ScreenRepository,
                        scope9.get(ChatMessageSender::class, null, null) as ChatMessageSender,
                        scope9.get(UserPresenceUpdater::class, null, null) as UserPresenceUpdater,
                        scope9.get(DateFormatter::class, null, null) as DateFormatter
                    ),
                    scope9.get(ChatMessageSender::class, null, null) as ChatMessageSender,
                    scope9.get(IntroStateHolder::class, null, null) as IntroStateHolder,
                    scope9.get(GoalsRepository::class, null, null) as GoalsRepository,
                    scope9.get(JourneyStepsCache::class, null, null) as JourneyStepsCache,
                    scope9.get(RegistrationRepository::class, null, null) as RegistrationRepository,
                    scope9.get(ChatRepository::class, null, null) as ChatRepository,
                    scope9.get(Executor2::class, null, null) as Executor2,
                    scope9.get(UserPermissions::class, null, null) as UserPermissions,
                    scope9.get(DatabaseHolder::class, null, null) as DatabaseHolder,
                    scope9.get(ClipboardManager::class, null, null) as ClipboardManager,
                    scope9.get(GeneralPreferences::class, null, null) as GeneralPreferences,
                    scope9.get(Marker::class, null, null) as Marker,
                    scope9.get(EventSink::class, null, null) as EventSink,
                    scope9.get(LogFacade::class, null, null) as LogFacade
                )
            }

            5 -> {
                var scope2 = p1 as ComponentScope
                var params2 = p2 as ComponentParams
                // The CommunityFeedUIModel at position 0 is the only caller value and the first
                // constructor argument; the seven services after it come from the scope.
                CommunityFeedViewModel(
                    Utils2.resolveByIndex(
                        scope2,
                        params2,
                        CommunityFeedUIModel::class.java,
                        0
                    ) as CommunityFeedUIModel,
                    scope2.get(LogFacade::class, null, null) as LogFacade,
                    scope2.get(EventSink::class, null, null) as EventSink,
                    scope2.get(ChatDependency::class, null, null) as ChatDependency,
                    scope2.get(LiveSessionRepo::class, null, null) as LiveSessionRepo,
                    scope2.get(MessagingService::class, null, null) as MessagingService,
                    scope2.get(DatabaseHolder::class, null, null) as DatabaseHolder,
                    scope2.get(UserPresenceUpdater::class, null, null) as UserPresenceUpdater
                )
            }

            6 -> {
                var scope24 = p1 as ComponentScope
                var params24 = p2 as ComponentParams
                // MainNavViewModel takes no arguments, so scope24 and params24 are never read, but
                // their casts still run and throw when the arguments have the wrong types.
                MainNavViewModel()
            }

            8 -> {
                var scope22 = p1 as ComponentScope
                var params22 = p2 as ComponentParams
                // The CountryInfo at position 0 is the third argument. Position 1 is cast to
                // List<CountryInfo>, which checks only that the value is a List, so an element of
                // another type fails later, where it is read as CountryInfo. The last argument
                // comes from AppUtils.application with the scope, not from the caller.
                CountryViewModel(
                    scope22.get(UserRepository::class, null, null) as UserRepository,
                    scope22.get(ConfigDependency::class, null, null) as ConfigDependency,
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

            9 -> {
                var scope20 = p1 as ComponentScope
                var params20 = p2 as ComponentParams
                // Three caller values come first, all cast non-null: a Boolean at 0, a
                // SessionGroup at 1 and a Boolean at 2, so a null at any of them throws. EventSink
                // is the only scope lookup.
                MembershipViewModel2(
                    Utils2.resolveByIndex(
                        scope20,
                        params20,
                        Boolean::class.javaObjectType,
                        0
                    ) as Boolean,
                    params20.elementAt(1, SessionGroup::class) as SessionGroup,
                    params20.elementAt(2, Boolean::class) as Boolean,
                    scope20.get(EventSink::class, null, null) as EventSink
                )
            }

            10 -> {
                var scope17 = p1 as ComponentScope
                var params17 = p2 as ComponentParams
                // The two caller values are the 11th and 12th of 16 arguments: the non-null
                // BaseParcelable at position 0, then a PushNotificationPayload at position 1 that
                // may be null.
                SplashViewModel(
                    scope17.get(RegistrationRepository::class, null, null) as RegistrationRepository,
                    scope17.get(ConfigDependency::class, null, null) as ConfigDependency,
                    scope17.get(ErrorReporter::class, null, null) as ErrorReporter,
                    scope17.get(AnalyticsTracker::class, null, null) as AnalyticsTracker,
                    scope17.get(ChatManager::class, null, null) as ChatManager,
                    scope17.get(ChatRepository::class, null, null) as ChatRepository,
                    scope17.get(UserRepository::class, null, null) as UserRepository,
                    scope17.get(LogFacade::class, null, null) as LogFacade,
                    scope17.get(ToggleState::class, null, null) as ToggleState,
                    scope17.get(TrackGroupRequest::class, null, null) as TrackGroupRequest,
                    Utils2.resolveByIndex(
                        scope17,
                        params17,
                        BaseParcelable::class.java,
                        0
                    ) as BaseParcelable,
                    params17.elementAt(1, PushNotificationPayload::class) as PushNotificationPayload?,
                    scope17.get(Marker::class, null, null) as Marker,
                    scope17.get(EventSink::class, null, null) as EventSink,
                    scope17.get(Tagged::class, null, null) as Tagged,
                    scope17.get(GeneralPreferences::class, null, null) as GeneralPreferences
                )
            }

            14 -> {
                var scope12 = p1 as ComponentScope
                var params12 = p2 as ComponentParams
                // The caller's String, ChatThread and Boolean at positions 0 to 2 are the 10th to
                // 12th arguments, all cast non-null, and RegistrationRepository comes after them.
                ChatRoomViewModel(
                    scope12.get(ChatRepository::class, null, null) as ChatRepository,
                    scope12.get(ChatDependency::class, null, null) as ChatDependency,
                    scope12.get(ScreenRepository::class, null, null) as ScreenRepository,
                    scope12.get(ChatManager::class, null, null) as ChatManager,
                    scope12.get(LogFacade::class, null, null) as LogFacade,
                    scope12.get(Executor2::class, null, null) as Executor2,
                    scope12.get(LiveSessionRepo::class, null, null) as LiveSessionRepo,
                    scope12.get(HelperFeedStore::class, null, null) as HelperFeedStore,
                    scope12.get(EventSink::class, null, null) as EventSink,
                    Utils2.resolveByIndex(
                        scope12,
                        params12,
                        String::class.java,
                        0
                    ) as String,
                    params12.elementAt(1, ChatThread::class) as ChatThread,
                    params12.elementAt(2, Boolean::class) as Boolean,
                    scope12.get(RegistrationRepository::class, null, null) as RegistrationRepository
                )
            }

            15 -> {
                var scope11 = p1 as ComponentScope
                var params11 = p2 as ComponentParams
                // The Boolean at position 0 sits between two scope lookups, so it is the second
                // constructor argument.
                ChatListViewModel2(
                    scope11.get(ChatDependency::class, null, null) as ChatDependency,
                    Utils2.resolveByIndex(
                        scope11,
                        params11,
                        Boolean::class.javaObjectType,
                        0
                    ) as Boolean,
                    scope11.get(DateFormatter::class, null, null) as DateFormatter
                )
            }

            17 -> {
                var scope7 = p1 as ComponentScope
                var params7 = p2 as ComponentParams
                // The SectionKind at position 0 is the middle one of three arguments.
                ProfileViewModel(
                    scope7.get(UserRepository::class, null, null) as UserRepository,
                    Utils2.resolveByIndex(
                        scope7,
                        params7,
                        SectionKind::class.java,
                        0
                    ) as SectionKind,
                    scope7.get(LogFacade::class, null, null) as LogFacade
                )
            }

            18 -> {
                var scope6 = p1 as ComponentScope
                var params6 = p2 as ComponentParams
                // The String at position 0 is the last argument, after two scope lookups.
                MembershipViewModel(
                    scope6.get(MessagingService::class, null, null) as MessagingService,
                    scope6.get(LogFacade::class, null, null) as LogFacade,
                    Utils2.resolveByIndex(
                        scope6,
                        params6,
                        String::class.java,
                        0
                    ) as String
                )
            }

            /**
             * This kind builds no view model. Both arguments are nullable lists of SessionStudent,
             * and the result is a new ArrayList holding the first list's items followed by the
             * second's, ordered so approved students come before unapproved ones. Neither input
             * list is changed, and null entries are kept.
             */
            22 -> {
                var typedValue = p1 as List<SessionStudent?>?
                var typedValue2 = p2 as List<SessionStudent?>?
                val list = ArrayList<SessionStudent?>()
                // A null list contributes nothing, so two null arguments give an empty list.
                if (typedValue != null) {
                    list.addAll(typedValue)
                }
                if (typedValue2 != null) {
                    list.addAll(typedValue2)
                }
                // With zero or one item there is nothing to order, so the list is returned
                // unsorted.
                if (list.size > 1) {
                    // ArrayList.sortWith is stable, so students with equal approval keep their
                    // order from the concatenation. For example, [A unapproved, B approved, C
                    // unapproved] becomes [B, A, C].
                    list.sortWith(
                        Comparator comparator@{
                                sessionStudent, sessionStudent2, ->
                            if (sessionStudent == null) {
                                // A null first element ranks ahead of the second, which moves null
                                // entries in front of non-null students.
                                return@comparator -1
                            }
                            // If the second element is null while the first is not, this block is
                            // skipped and the final 1 places the null ahead.
                            if (sessionStudent2 != null) {
                                // Equal approval returns 0, which lets the stable sort keep the
                                // input order.
                                if (sessionStudent.isApproved == sessionStudent2.isApproved) {
                                    return@comparator 0
                                }
                                // Approval differs here: an approved first element ranks first,
                                // and an unapproved one falls through to the final 1.
                                if (sessionStudent.isApproved) {
                                    return@comparator -1
                                }
                            }
                            1
                        }
                    )
                }
                // The result is a fresh ArrayList even when both inputs were null or empty.
                list
            }

            23 -> {
                // Kinds 23 to 26 share one shape: the first argument is the Composer and the
                // second an Int. Each calls a single composable with no other inputs and returns
                // Unit.
                val composer = p1 as Composer
                // The Int is cast only to check its type. Its value is dropped, and the flags
                // passed on are computed by ComposeHelpers.updateChangedFlags from a fixed
                // argument instead.
                p2 as Int
                Divider(composer, ComposeHelpers.updateChangedFlags(1))
                // Unit is the branch's value, and so the result of invoke for this kind.
                Unit
            }

            24 -> {
                val composer = p1 as Composer
                p2 as Int
                // Same shape as kind 23, with LoadingIndicator as the composable.
                LoadingIndicator(composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }

            25 -> {
                val composer = p1 as Composer
                p2 as Int
                // Same shape again, with ListDivider.
                ListDivider(composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }

            26 -> {
                val composer = p1 as Composer
                p2 as Int
                // Same shape, with DeletedMessageLabel; the Int argument is again checked but
                // unused.
                DeletedMessageLabel(composer, ComposeHelpers.updateChangedFlags(1))
                Unit
            }
// }
