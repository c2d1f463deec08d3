/*
 * Builds one dependency per integer id, in the shape Koin uses for a definition: each
 * DiProviderFactory instance holds a single id, and every invoke call runs the matching branch
 * against the Koin Scope and the caller's ParametersHolder. Branches without caller arguments
 * build loggers, a date formatter, mention helpers, a two-handler thread dispatcher and a
 * deep-link navigator from plain scope lookups. View-model branches first read positional values
 * from the ParametersHolder, then fill the other constructor slots from the scope. An id without a
 * branch is not rejected when the factory is created, only when invoke runs.
 */
package app.di

import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.ui.aggregated_architecture.typeform.WebScreenViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupAchievedViewModelImpl
import com.bralador.bralador.managers.diimpls.ToastManagerImpl
import com.bralador.bralador.managers.foreground.ForegroundManager
import com.bralador.bralador.managers.interfaces.ThreadManager
import com.bralador.bralador.repositories.AppQuestionnaireRepo
import com.bralador.bralador.repositories.ContentFeedRepo
import com.bralador.bralador.repositories.ContentPostRepo
import com.bralador.bralador.repositories.GoalsCheckupRepo
import com.bralador.bralador.repositories.SocialFeedRepo
import com.bralador.bralador.ui.aggregated_architecture.colleges.delete.CollegeEditConfirmationViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.content.comments.ContentPostCommentsViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.content.post.ContentPostViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupNotAchievedViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.goals.myprofile.ProfileUserGoalsViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.location.delete.LocationEditConfirmationViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.questionnaire.AppQuestionnaireViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SuggestedConnectionsFullScreenViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.social.readcontent.ContentFeedViewModelImpl
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.LifeChallengeRepo
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.GoalsCheckupViewModelImpl
import com.bralador.bralador.ui.aggregated_architecture.goals.checkup.delete.GoalEditConfirmationViewModelImpl
import com.bralador.bralador.viewModels.GoalsViewModelImpl
import app.deeplink.DeepLinkNavigator
import app.chat6.RegistrationRepository
import app.threading2.ChatSender
import com.bralador.bralador.managers.interfaces.Router
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.repositories.MyCommunitiesRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.google.gson.Gson
import preferences.GeneralPreferences
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.di.ScopeResolution.resolveByIndex
import app.di.ScopeResolution.resolveScoped
import app.chat2.ThreadDispatcher
import app.chat6.ClientInteractionHolder
import app.chat6.ContentFeedRepository
import app.chat6.ContentRateLimiter
import app.chat6.GoalsRepository
import app.comments.CommentFragmentData
import app.deeplink.DeepLinkHandler
import com.bralador.bralador.managers.server.user_journey.models.GoalsData
import app.logging.CrashlyticsLogger
import app.navigation.WebScreenDisplayData
import app.startup.CurrentUserChecker
import app.di.ScopeResolution as AppUtils
import app.text2.MentionExtractor
import app.text2.MentionTracker
import util.date.DateFormatter
import analytics.EventSink
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.managers.server.users.models.UserCollegeInfo
import com.bralador.bralador.network.response.AnnouncementData
import com.bralador.bralador.network.response.AppQuestionnaireResponse
import logging.CompositeLogger
import logging.LogFacade
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

// Creates the dependency registered under factoryId; parameters are resolved before scoped instances.
class DiProviderFactory(val factoryId: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The when matches exact constant ids, so the order of the branches (5 is listed before 4) has
     * no effect. Every scope.get passes a null qualifier and null parameters, so each nested
     * dependency comes from its unqualified definition and never receives this call's link values.
     */
    override fun invoke(scope: Scope, link: ParametersHolder): Any = when (factoryId) {
        // The wrapped CrashlyticsLogger is fetched from the scope rather than built here, so the
        // scope's definition for that class decides whether it is shared.
        0 -> CompositeLogger(scope.get(CrashlyticsLogger::class, null, null))
        1 -> CrashlyticsLogger()
        5 -> ToastManagerImpl(AppUtils.resolveContext(scope), scope.get(ForegroundManager::class, null, null), scope.get(ThreadManager::class, null, null), scope.get(Logger::class, null, null))
        4 -> {
            AppUtils.resolveContext(scope)
            DateFormatter()
        }
        6 -> {
            scope.get<EventSink>(EventSink::class, null, null)
            MentionTracker(scope.get(MentionExtractor::class, null, null))
        }
        7 -> MentionExtractor()
        9 -> {
            val context: Context = AppUtils.resolveContext(scope)
            val dispatcher = ThreadDispatcher()
            context.applicationContext
            // Each run of this branch starts a new named HandlerThread; the second argument is the
            // thread priority passed to the platform.
            val thread = HandlerThread("NorthwindBackgroundThread", 10)
            // start() has to come before reading looper: HandlerThread returns a null looper for a
            // thread that is not alive, and once started the getter waits until the thread has
            // prepared its Looper.
            thread.start()
            val looper: Looper = thread.looper
            // Everything posted to backgroundHandler runs one message at a time on that single
            // thread, in the order it was posted.
            dispatcher.backgroundHandler = Handler(looper)
            val mainLooper: Looper = Looper.getMainLooper()
            // getMainLooper is static, so uiHandler targets the main thread whichever thread
            // runs this factory.
            dispatcher.uiHandler = Handler(mainLooper)
            dispatcher
        }
        // Twelve collaborators come from scope.get and the Context from the ScopeResolution
        // helper; no caller parameters are read, so this branch needs no parametersOf.
        10 -> DeepLinkNavigator(AppUtils.resolveContext(scope), scope.get(ChatSender::class, null, null), scope.get(ChatThreadService::class, null, null), scope.get(MyUserRepo::class, null, null), scope.get(StoreManager::class, null, null), scope.get(ConversationsRepo::class, null, null), scope.get(RegistrationRepository::class, null, null), scope.get(UsersRepo::class, null, null), scope.get(MyCommunitiesRepo::class, null, null), scope.get(GeneralPreferences::class, null, null), scope.get(Gson::class, null, null), scope.get(Router::class, null, null), scope.get(LogFacade::class, null, null))
        12 -> {
            // Expects three positional values. Index 0 goes through resolveByIndex, while indices
            // 1 and 2 are read straight from link with elementAt. For example, parametersOf(type,
            // "a", "b") yields firstValue "a" and secondValue "b", so callers must keep that
            // order.
            val type: SuggestionsServerModel.Type = resolveByIndex(scope, link, SuggestionsServerModel.Type::class.java, 0)
            val firstValue: String = link.elementAt(1, String::class)
            val secondValue: String = link.elementAt(2, String::class)
            // The constructor order differs from the parameter order: type is passed after
            // AnalyticsManager, then the two strings in index order, with Logger last.
            SuggestedConnectionsFullScreenViewModelImpl(scope.get(SocialFeedRepo::class, null, null), scope.get(AnalyticsManager::class, null, null), type, firstValue, secondValue, scope.get(Logger::class, null, null))
        }
        13 -> {
            // The single caller value sits at index 0. Every other constructor argument comes from
            // the scope.
            val info: LocationInfo = resolveByIndex(scope, link, LocationInfo::class.java, 0)
            LocationEditConfirmationViewModelImpl(scope.get(MyUserRepo::class, null, null), scope.get(Logger::class, null, null), info)
        }
        14 -> {
            // Only index 0 is read. Any extra values supplied by the caller are ignored.
            val argument: String = resolveByIndex(scope, link, String::class.java, 0)
            ContentFeedViewModelImpl(scope.get(ContentFeedRepo::class, null, null), scope.get(AnalyticsManager::class, null, null), argument, scope.get(Logger::class, null, null), scope.get(DeepLinkUtils::class, null, null))
        }
        15 -> {
            // Branches 15 and 16 both take DisplayOptions at index 0, but they differ in which
            // repositories are pulled from the scope.
            val options: DisplayOptions = resolveByIndex(scope, link, DisplayOptions::class.java, 0)
            GoalsCheckupViewModelImpl(scope.get(LifeChallengeRepo::class, null, null), scope.get(MyUserRepo::class, null, null), scope.get(AnalyticsManager::class, null, null), scope.get(Logger::class, null, null), options)
        }
        16 -> {
            // Seven scoped collaborators come before the caller's options, which go last to the
            // constructor.
            val options: DisplayOptions = resolveByIndex(scope, link, DisplayOptions::class.java, 0)
            GoalsCheckupNotAchievedViewModelImpl(scope.get(AnalyticsManager::class, null, null), scope.get(Logger::class, null, null), scope.get(SocialFeedRepo::class, null, null), scope.get(ContentFeedRepo::class, null, null), scope.get(GoalsCheckupRepo::class, null, null), scope.get(LifeChallengeRepo::class, null, null), scope.get(MyUserRepo::class, null, null), options)
        }
        17 -> {
            // The SelectedGoal at index 0 is the constructor's final argument.
            val goal: SelectedGoal = resolveByIndex(scope, link, SelectedGoal::class.java, 0)
            GoalsCheckupAchievedViewModelImpl(scope.get(LifeChallengeRepo::class, null, null), scope.get(MyUserRepo::class, null, null), scope.get(AnalyticsManager::class, null, null), scope.get(Logger::class, null, null), goal)
        }
        18 -> {
            // Expects parametersOf(String, String, Boolean). For example, parametersOf("a", "b",
            // true) passes firstValue "a", secondValue "b" and flag true as the view model's last
            // three arguments.
            val firstValue: String = resolveByIndex(scope, link, String::class.java, 0)
            val secondValue: String = link.elementAt(1, String::class)
            val flag: Boolean = link.elementAt(2, Boolean::class)
            GoalEditConfirmationViewModelImpl(scope.get(LifeChallengeRepo::class, null, null), scope.get(MyUserRepo::class, null, null), scope.get(Logger::class, null, null), scope.get(AnalyticsManager::class, null, null), firstValue, secondValue, flag)
        }
        19 -> {
            val response: AppQuestionnaireResponse = resolveByIndex(scope, link, AppQuestionnaireResponse::class.java, 0)
            AppQuestionnaireViewModelImpl(scope.get(AppQuestionnaireRepo::class, null, null), scope.get(AnalyticsManager::class, null, null), scope.get(DeepLinkUtils::class, null, null), scope.get(Logger::class, null, null), response)
        }
        20 -> {
            val argument: String = resolveByIndex(scope, link, String::class.java, 0)
            // Index 1 must hold a Boolean. Here, parametersOf("x", false) gives argument "x" and
            // flag false.
            val flag: Boolean = link.elementAt(1, Boolean::class)
            ProfileUserGoalsViewModelImpl(scope.get(LifeChallengeRepo::class, null, null), scope.get(Logger::class, null, null), scope.get(AnalyticsManager::class, null, null), argument, flag)
        }
        21 -> {
            // Unlike the other view-model branches, the caller's GoalsData is the first
            // constructor argument here. The Boolean at index 1 still goes last.
            val goalsData: GoalsData = resolveByIndex(scope, link, GoalsData::class.java, 0)
            val flag: Boolean = link.elementAt(1, Boolean::class)
            GoalsViewModelImpl(goalsData, scope.get(LifeChallengeRepo::class, null, null), scope.get(MyUserRepo::class, null, null), scope.get(ConfigRepo::class, null, null), scope.get(AnalyticsManager::class, null, null), scope.get(Logger::class, null, null), flag)
        }
        24 -> {
            // The String at index 0 goes last to the constructor, after ContentPostRepo and
            // Logger.
            val argument: String = resolveByIndex(scope, link, String::class.java, 0)
            ContentPostViewModelImpl(scope.get(ContentPostRepo::class, null, null), scope.get(Logger::class, null, null), argument)
        }
        25 -> {
            // Built the same way as branch 13, but with a UserCollegeInfo at index 0.
            val info: UserCollegeInfo = resolveByIndex(scope, link, UserCollegeInfo::class.java, 0)
            CollegeEditConfirmationViewModelImpl(scope.get(MyUserRepo::class, null, null), scope.get(Logger::class, null, null), info)
        }
        26 -> {
            // The CommentFragmentData at index 0 goes last to the constructor, after
            // ContentPostRepo, Logger and AnalyticsManager.
            val fragmentData: CommentFragmentData = resolveByIndex(scope, link, CommentFragmentData::class.java, 0)
            ContentPostCommentsViewModelImpl(scope.get(ContentPostRepo::class, null, null), scope.get(Logger::class, null, null), scope.get(AnalyticsManager::class, null, null), fragmentData)
        }
        27 -> {
            // This branch pulls the most scoped collaborators of any single-value view-model
            // branch. The WebScreenDisplayData at index 0 goes last to the constructor.
            val displayData: WebScreenDisplayData = resolveByIndex(scope, link, WebScreenDisplayData::class.java, 0)
            WebScreenViewModelImpl(scope.get(ConfigRepo::class, null, null), scope.get(PusherManager::class, null, null), scope.get(DeepLinkUtils::class, null, null), scope.get(Logger::class, null, null), scope.get(AnalyticsManager::class, null, null), displayData)
        }
        else -> throw IllegalStateException("DiProviderFactory definition $factoryId waits in src/excluded/java/app/di/DiProviderFactoryWaitingBranches.kt")
    }
}
