package app.di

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
import app.deeplink.Marker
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
import org.koin.core.parameter.ParametersHolder as ComponentParams
import org.koin.core.scope.Scope as ComponentScope
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2
import kotlin.text.MatchResult
import kotlin.text.Regex
import kotlin.text.RegexOption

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


            13 -> {
                var scope13 = p1 as ComponentScope
                var params13 = p2 as ComponentParams
                StartupViewModel(
                    scope13.get(PushNotificationManager::class, null, null) as PushNotificationManager,
                    scope13.get(NotificationsRepo::class, null, null) as NotificationsRepo,
                    scope13.get(PusherManager::class, null, null) as PusherManager,
                    scope13.get(EventSink::class, null, null) as EventSink,
                    scope13.get(ConfigRepo::class, null, null) as ConfigRepo,
                    scope13.get(MyCommunitiesRepo::class, null, null) as MyCommunitiesRepo,
                    scope13.get(MentorsSessionsRepo::class, null, null) as MentorsSessionsRepo,
                    scope13.get(LogFacade::class, null, null) as LogFacade,
                    scope13.get(MyUserRepo::class, null, null) as MyUserRepo,
                    scope13.get(ChatRepository::class, null, null) as ChatRepository,
                    scope13.get(GeneralPreferences::class, null, null) as GeneralPreferences,
                    scope13.get(Marker::class, null, null) as Marker,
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
                var scope8 = p1 as ComponentScope
                var params8 = p2 as ComponentParams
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
                var scope5 = p1 as ComponentScope
                var params5 = p2 as ComponentParams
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
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 22, 23, 24, 25, 26 -> throw IllegalStateException("ServiceFactory3 definition $kind waits in src/excluded/java/app/di/ServiceFactory3WaitingBranches.kt")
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
