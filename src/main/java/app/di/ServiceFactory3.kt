/*
 * Maps an integer kind, fixed at construction, to one of several two-argument operations and runs
 * it on each call. Most kinds build a view model from a Koin Scope and ParametersHolder: services
 * come from scope.get, the caller's value at position 0 comes through resolveByIndex, and later
 * positions come through ParametersHolder.elementAt. ScopeResolution is imported under two
 * aliases, Utils2 and AppUtils, so both names reach the same declaration. The remaining kinds are
 * small reducers: one formats a numbered regex match, one keeps a Boolean accumulator, and the
 * others add CoroutineContext elements together. The other kinds from 0 to 28 throw
 * IllegalStateException.
 */
package app.di

import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.fragments.chat.chatroom.personal.PersonalChatHeaderDataCreator
import com.bralador.bralador.managers.interfaces.ChatRoomManager
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ToastManager
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.server.chat.ChatManager
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.network.service.UserService
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.GoalsCheckupRepo
import com.bralador.bralador.repositories.HelpersFeedRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.SelectDalriDexViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.goals.home.UserGoalsViewModelImpl
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.viewModels.BaseChatViewModelImpl
import com.bralador.bralador.viewModels.PersonalChatViewModelImpl
import com.bralador.bralador.network.response.Review
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.UserJourneyRepo
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.reviews.ReviewsViewModelImpl
import android.content.ClipboardManager
import app.chat2.ToggleState
import app.communityfeed.CommunityFeedUIModel
import app.chat6.GoalsRepository
import app.chat6.RegistrationRepository
import app.chat6.Tagged
import app.chat7.SectionKind
import app.chat7.StartupViewModel
import com.bralador.bralador.managers.notifications.NotificationDisplayManager
import com.bralador.bralador.managers.PopUpDialogsManager
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.NotificationsRepo
import com.bralador.bralador.repositories.PushNotificationManager
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import com.bralador.bralador.sockets.PusherManager
import chat5.ChatRepository
import app.chat7.UserJourneyItem
import app.deeplink.BaseParcelable
import app.deeplink.DeepLinkHandler
import app.di.ScopeResolution as Utils2
import app.network.api.UserApi
import app.startup.CurrentUserChecker
import app.di.ScopeResolution as AppUtils
import preferences.GeneralPreferences
import analytics.EventSink
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.notifications.PushNotificationPayload
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.managers.server.users.models.CollegeInfo
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.network.response.SessionGroup
import logging.LogFacade
import app.tagusers.FilterItem
import app.tagusers.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.text.MatchResult
import kotlin.text.Regex
import kotlin.text.RegexOption

class ServiceFactory3(
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored; only the second selects the factory.
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Both arguments arrive untyped and each branch casts them itself, so pairing a kind with the
     * wrong argument types compiles and then throws at the first cast.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        return when (kind) {
            3 -> {
                var scope3 = p1 as Scope
                var params3 = p2 as ParametersHolder
                // The collegeId at position 0 becomes the second constructor argument, after
                // ChatService from the scope.
                val collegeId = Utils2.resolveByIndex(
                    scope3,
                    params3,
                    String::class.java,
                    0
                ) as String
                // The value is cast first to List<*> and later to List<FilterItem>. Neither cast
                // checks the elements, so an element of another type fails only when
                // SearchViewModel reads it as a FilterItem.
                val allowedCategories = params3.elementAt(1, List::class) as List<*>
                SearchViewModel(
                    scope3.get(ChatService::class, null, null) as ChatService,
                    collegeId,
                    allowedCategories as List<FilterItem>,
                    scope3.get(LogFacade::class, null, null) as LogFacade,
                    scope3.get(EventSink::class, null, null) as EventSink
                )
            }

            7 -> {
                var scope23 = p1 as Scope
                var params23 = p2 as ParametersHolder
                // The CollegeInfo at position 0 is the last argument, and AppUtils.application
                // supplies the third argument from the scope, not from the caller.
                SelectDalriDexViewModelImpl(
                    scope23.get(MyUserRepo::class, null, null) as MyUserRepo,
                    scope23.get(Logger::class, null, null) as Logger,
                    AppUtils.application(scope23),
                    scope23.get(DateManager::class, null, null) as DateManager,
                    Utils2.resolveByIndex(
                        scope23,
                        params23,
                        CollegeInfo::class.java,
                        0
                    ) as CollegeInfo
                )
            }

            11 -> {
                var scope15 = p1 as Scope
                var params15 = p2 as ParametersHolder
                // Unlike kinds 12 and 16, which fetch StoreManager from the scope, this kind takes
                // it from the caller at position 1. It is cast non-null, so a null or a value of
                // another type there fails at the cast.
                BaseChatViewModelImpl(
                    Utils2.resolveByIndex(
                        scope15,
                        params15,
                        String::class.java,
                        0
                    ) as String,
                    scope15.get(ConfigRepo::class, null, null) as ConfigRepo,
                    scope15.get(ChatRepo::class, null, null) as ChatRepo,
                    params15.elementAt(1, StoreManager::class) as StoreManager,
                    scope15.get(AnalyticsManager::class, null, null) as AnalyticsManager,
                    scope15.get(UserService::class, null, null) as UserService,
                    scope15.get(Logger::class, null, null) as Logger,
                    scope15.get(ConversationsRepo::class, null, null) as ConversationsRepo,
                    scope15.get(HelpersFeedRepo::class, null, null) as HelpersFeedRepo,
                    scope15.get(ChatThreadService::class, null, null) as ChatThreadService,
                    scope15.get(DeepLinkUtils::class, null, null) as DeepLinkUtils,
                    scope15.get(MyUserRepo::class, null, null) as MyUserRepo
                )
            }

            // The ChatRoomManager lookup is cast to ChatRoomManager<ChatRoom>. The type argument
            // is erased at run time, so only the raw interface is checked.
            12 -> {
                var scope14 = p1 as Scope
                var params14 = p2 as ParametersHolder
                // The three caller values are read into locals first but passed as the 17th to
                // 19th of 21 arguments, after fifteen scope lookups and the application value.
                val currentUserId = Utils2.resolveByIndex(
                    scope14,
                    params14,
                    String::class.java,
                    0
                ) as String
                // otherUserId and prePopulatedData are cast to nullable types, so the caller may
                // pass null at positions 1 and 2.
                val otherUserId = params14.elementAt(1, String::class) as String?
                val prePopulatedData = params14.elementAt(2, PrePopulatedData::class) as PrePopulatedData?
                PersonalChatViewModelImpl(
                    scope14.get(ConversationsRepo::class, null, null) as ConversationsRepo,
                    AppUtils.application(scope14),
                    scope14.get(UserManager::class, null, null) as UserManager,
                    scope14.get(DateManager::class, null, null) as DateManager,
                    scope14.get(PersonalChatHeaderDataCreator::class, null, null) as PersonalChatHeaderDataCreator,
                    scope14.get(ConfigRepo::class, null, null) as ConfigRepo,
                    scope14.get(StoreManager::class, null, null) as StoreManager,
                    scope14.get(ChatService::class, null, null) as ChatService,
                    scope14.get(ChatThreadService::class, null, null) as ChatThreadService,
                    scope14.get(ChatRoomManager::class, null, null) as ChatRoomManager<ChatRoom>,
                    scope14.get(ChatManager::class, null, null) as ChatManager,
                    scope14.get(ChatRepo::class, null, null) as ChatRepo,
                    scope14.get(ToastManager::class, null, null) as ToastManager,
                    scope14.get(UsersRepo::class, null, null) as UsersRepo,
                    scope14.get(AnalyticsManager::class, null, null) as AnalyticsManager,
                    scope14.get(Logger::class, null, null) as Logger,
                    currentUserId,
                    otherUserId,
                    prePopulatedData,
                    scope14.get(DeepLinkUtils::class, null, null) as DeepLinkUtils,
                    scope14.get(PreOnBoardingRepo::class, null, null) as PreOnBoardingRepo
                )
            }

            13 -> {
                var scope13 = p1 as Scope
                var params13 = p2 as ParametersHolder
                // The Boolean at position 0 is the last of 15 arguments. It is looked up with
                // Boolean::class.javaObjectType, the boxed java.lang.Boolean class, because
                // Boolean::class.java is the primitive boolean class, which a boxed argument is
                // never an instance of.
                StartupViewModel(
                    scope13.get(PushNotificationManager::class, null, null) as PushNotificationManager,
                    scope13.get(NotificationsRepo::class, null, null) as NotificationsRepo,
                    scope13.get(PusherManager::class, null, null) as PusherManager,
                    scope13.get(EventSink::class, null, null) as EventSink,
                    scope13.get(ConfigRepo::class, null, null) as ConfigRepo,
                    scope13.get(MyCommunitiesRepo::class, null, null) as MyCommunitiesRepo,
                    scope13.get(MentorsSessionsRepo::class, null, null) as MentorsSessionsRepo,
                    scope13.get(PopUpDialogsManager::class, null, null) as PopUpDialogsManager,
                    scope13.get(LogFacade::class, null, null) as LogFacade,
                    scope13.get(MyUserRepo::class, null, null) as MyUserRepo,
                    scope13.get(ChatRepository::class, null, null) as ChatRepository,
                    scope13.get(GeneralPreferences::class, null, null) as GeneralPreferences,
                    scope13.get(DeepLinkHandler::class, null, null) as DeepLinkHandler,
                    scope13.get(NotificationDisplayManager::class, null, null) as NotificationDisplayManager,
                    Utils2.resolveByIndex(
                        scope13,
                        params13,
                        Boolean::class.javaObjectType,
                        0
                    ) as Boolean
                )
            }

            16 -> {
                var scope8 = p1 as Scope
                var params8 = p2 as ParametersHolder
                // The String at position 0 is the seventh argument, between StoreManager and
                // Logger; every other argument comes from the scope.
                OtherProfileViewModelImpl(
                    scope8.get(UsersRepo::class, null, null) as UsersRepo,
                    scope8.get(MyUserRepo::class, null, null) as MyUserRepo,
                    scope8.get(UserJourneyRepo::class, null, null) as UserJourneyRepo,
                    scope8.get(LifeChallengeRepo::class, null, null) as LifeChallengeRepo,
                    scope8.get(ConfigRepo::class, null, null) as ConfigRepo,
                    scope8.get(StoreManager::class, null, null) as StoreManager,
                    Utils2.resolveByIndex(
                        scope8,
                        params8,
                        String::class.java,
                        0
                    ) as String,
                    scope8.get(Logger::class, null, null) as Logger,
                    scope8.get(AnalyticsManager::class, null, null) as AnalyticsManager,
                    scope8.get(PreOnBoardingRepo::class, null, null) as PreOnBoardingRepo
                )
            }

            // As with the country list, the List<Review> cast does not check elements.
            19 -> {
                var scope5 = p1 as Scope
                var params5 = p2 as ParametersHolder
                // The String at position 0 is the second argument, and the reviews list at
                // position 1 is the third.
                ReviewsViewModelImpl(
                    scope5.get(Logger::class, null, null) as Logger,
                    Utils2.resolveByIndex(
                        scope5,
                        params5,
                        String::class.java,
                        0
                    ) as String,
                    params5.elementAt(1, List::class) as List<Review>
                )
            }

            20 -> {
                var scope4 = p1 as Scope
                var params4 = p2 as ParametersHolder
                // The String at position 0 is the last argument, after four scope lookups.
                UserGoalsViewModelImpl(
                    scope4.get(LifeChallengeRepo::class, null, null) as LifeChallengeRepo,
                    scope4.get(GoalsCheckupRepo::class, null, null) as GoalsCheckupRepo,
                    scope4.get(Logger::class, null, null) as Logger,
                    scope4.get(AnalyticsManager::class, null, null) as AnalyticsManager,
                    Utils2.resolveByIndex(
                        scope4,
                        params4,
                        String::class.java,
                        0
                    ) as String
                )
            }

            // Formats one regex match as a numbered line. The first argument is a zero-based
            // index, shown plus one, and the second is a MatchResult whose first capture group
            // gives the text. The group is trimmed before <br>, <br/> and <br /> tags in any
            // letter case become newlines, so a tag at either edge leaves a newline. Example:
            // index 0 with group " a<BR/>b " gives "1. a\nb". A pattern with no capture group
            // makes groupValues[1] throw IndexOutOfBoundsException.
            21 -> {
                var index = p1 as Int
                var it = p2 as MatchResult
                "${index + 1}. ${
                    it.groupValues[1].trim().replace(Regex("<br\\s*/?>", RegexOption.IGNORE_CASE), "\n")
                }"
            }

            // Returns the accumulator and ignores the element, so a CoroutineContext.fold that
            // uses this step yields its initial Boolean whatever the context holds. For example, a
            // fold starting from true gives true.
            27 -> {
                var acc = p1 as Boolean
                var next = p2 as CoroutineContext.Element
                acc
            }

            // Joins the element onto the accumulated context with CoroutineContext.plus. An
            // element whose key is already present replaces the earlier one instead of adding a
            // second.
            28 -> {
                var acc2 = p1 as CoroutineContext
                var next2 = p2 as CoroutineContext.Element
                acc2 + next2
            }

            // A kind in this list that also has a branch above, as 3 does, still takes that
            // branch, because when uses the first match. Only the others throw, with the kind in
            // the message.
            0, 1, 2, 3, 4, 5, 6, 8, 9, 10, 14, 15, 17, 18, 22, 23, 24, 25, 26 -> throw IllegalStateException("ServiceFactory3 definition $kind waits in src/excluded/java/app/di/ServiceFactory3WaitingBranches.kt")
            else -> {
                // Every kind outside 0 to 28, negatives included, lands here and behaves exactly
                // like kind 28.
                var acc3 = p1 as CoroutineContext
                var next3 = p2 as CoroutineContext.Element
                acc3 + next3
            }
        }
    }
}
