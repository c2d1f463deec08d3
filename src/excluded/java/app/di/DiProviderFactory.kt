package app.di

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.analytics3.resolveByIndex
import app.analytics3.resolveScoped
import app.announcement.AnnouncementViewModel
import app.callbacks4.ReviewsInputData
import app.chat.query.ChatThreadApi
import app.chat2.ChatManager
import app.chat2.ThreadDispatcher
import chat5.ChatRepository
import app.chat6.ChatDependency
import app.chat6.ConfigDependency
import app.chat6.ConfigHolder
import app.chat6.ConfigStore
import app.chat6.ContentFeedRepository
import app.chat6.ContentRateLimiter
import app.chat6.GoalsCheckupRepository
import app.chat6.GoalsRepository
import app.chat6.MessageStore
import app.chat6.RegistrationRepository
import app.chat6.UserRepository
import app.chat6.ValueHolder
import app.chat7.CommunityViewModel
import app.chat7.GoalsViewModel
import app.comments.CommentFragmentData
import app.comments.CommentsViewModel
import app.common.ToastPresenter
import app.deeplink.DeepLinkNavigator
import app.deeplink.Marker
import app.dialog.DialogData
import app.expiration.ExpirationChecker
import app.feature.CommunityFlowLauncher
import app.goals.ProfileGoalsViewModel
import app.goals.checkup.GoalCheckupViewModel
import app.goals.checkup.GoalsCheckupViewModelImpl
import app.goals.checkup.SelectedGoalViewModel
import app.goals3.GoalsData
import app.lifecycle2.AppLifecycleTracker
import app.logging.CrashlyticsLogger
import app.navigation.WebScreenDisplayData
import app.navigation.WebScreenViewModel
import app.questionnaire.QuestionnaireViewModel
import app.readcontent.ReadContentViewModel
import app.reaction.state.ReactionUsersViewModel
import app.startup.CurrentUserChecker
import app.support2.AppUtils
import app.suggestions.SuggestedConnectionsViewModel
import app.text2.MentionExtractor
import app.text2.MentionTracker
import app.threading2.ChatSender
import app.ui.content.ContentViewModel
import analytics.EventSink
import com.google.gson.Gson
import com.bralador.bralador.managers.diimpls.gsonconverter.JsonConverter
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.managers.server.users.models.UserCollegeInfo
import com.bralador.bralador.managers.server.bralador.PromotedInsuranceCompany
import com.bralador.bralador.network.response.AnnouncementData
import com.bralador.bralador.network.response.AppQuestionnaireResponse
import college.edit.CollegeInfoViewModel
import location.LocationInfoViewModel
import network.NetworkConfig
import goal.GoalEditConfirmationViewModelImpl
import tracking.Tracker
import insurance.InsuranceSelectionViewModel
import logging.CompositeLogger
import logging.LogFacade
import pusher.AnalyticsTracker
import preferences.GeneralPreferences
import reactions2.ReactionToUser
import util.date.DateFormatter
import container.ComponentScope
import arguments.ComponentParams

// Creates the dependency registered under factoryId; parameters are resolved before scoped instances.
class DiProviderFactory(val factoryId: Int) : Function2<ComponentScope, ComponentParams, Any> {
    /**
     * factoryId picks the product. Ids 0 to 28 each have a branch, and any other value, negative
     * ones included, falls through to InsuranceSelectionViewModel. That view model reads an
     * ArrayList at parameter 0 and a PromotedInsuranceCompany at 1. The result is typed Any, so
     * callers cast it to the type the id builds.
     */
    override fun invoke(scope: ComponentScope, link: ComponentParams): Any = when (factoryId) {
        0 -> CompositeLogger(scope.get(null, null, CrashlyticsLogger::class))
        1 -> CrashlyticsLogger()
        // This yields the Gson held by the resolved JsonConverter, not the converter itself. Of
        // ids 0 to 10, this is the only one that passes link on.
        2 -> resolveScoped(scope, link, JsonConverter::class.java, null, null).gson
        3 -> ExpirationChecker()
        4 -> {
            AppUtils.resolveContext(scope)
            DateFormatter()
        }
        5 -> ToastPresenter(AppUtils.resolveContext(scope), scope.get(null, null, AppLifecycleTracker::class), scope.get(null, null, ThreadDispatcher::class), scope.get(null, null, LogFacade::class))
        6 -> {
            scope.get<EventSink>(null, null, EventSink::class)
            MentionTracker(scope.get(null, null, MentionExtractor::class))
        }
        7 -> MentionExtractor()
        8 -> NetworkConfig()
        9 -> {
            val context: Context = AppUtils.resolveContext(scope)
            val dispatcher = ThreadDispatcher()
            context.applicationContext
            val thread = HandlerThread("NorthwindBackgroundThread", 10)
            // start() has to come before reading thread.looper. A HandlerThread creates its Looper
            // only once it is running, and getLooper returns null for a thread that was never
            // started.
            thread.start()
            val looper: Looper = thread.looper
            // Work posted to backgroundHandler runs one task at a time on this single thread.
            // Every invocation of id 9 starts a new thread, and this method never quits it.
            dispatcher.backgroundHandler = Handler(looper)
            val mainLooper: Looper = Looper.getMainLooper()
            // getMainLooper is static, so mainHandler targets the main thread whichever thread
            // runs this factory.
            dispatcher.mainHandler = Handler(mainLooper)
            dispatcher
        }
        10 -> DeepLinkNavigator(AppUtils.resolveContext(scope), scope.get(null, null, ChatSender::class), scope.get(null, null, ChatThreadApi::class), scope.get(null, null, UserRepository::class), scope.get(null, null, ChatManager::class), scope.get(null, null, ChatRepository::class), scope.get(null, null, RegistrationRepository::class), scope.get(null, null, MessageStore::class), scope.get(null, null, ChatDependency::class), scope.get(null, null, GeneralPreferences::class), scope.get(null, null, Gson::class), scope.get(null, null, CommunityFlowLauncher::class), scope.get(null, null, LogFacade::class))
        11 -> {
            // Parameter 0 is the String and parameter 1 is the ReviewsInputData. Both are read
            // before any scoped dependency, so the caller's order must match these indexes.
            val argument: String = resolveByIndex(scope, link, String::class.java, 0)
            val inputData: ReviewsInputData = link.elementAt(1, ReviewsInputData::class)
            val logFacade: LogFacade = scope.get(null, null, LogFacade::class)
            val messageStore: MessageStore = scope.get(null, null, MessageStore::class)
            // The Application comes from AppUtils, not from scope.get like the other dependencies.
            val application: Application = AppUtils.resolveApplication(scope)
            CommunityViewModel(messageStore, logFacade, application, argument, inputData)
        }
        12 -> {
            // This expects three parameters: the suggestion type at 0, then Strings at 1 and 2.
            val type: SuggestionsServerModel.Type = resolveByIndex(scope, link, SuggestionsServerModel.Type::class.java, 0)
            // Both Strings have the same type, so a caller that swaps them still builds, but the
            // view model gets them in the wrong roles.
            val firstValue: String = link.elementAt(1, String::class)
            val secondValue: String = link.elementAt(2, String::class)
            SuggestedConnectionsViewModel(scope.get(null, null, ConfigStore::class), scope.get(null, null, EventSink::class), type, firstValue, secondValue, scope.get(null, null, LogFacade::class))
        }
        13 -> {
            val info: LocationInfo = resolveByIndex(scope, link, LocationInfo::class.java, 0)
            LocationInfoViewModel(scope.get(null, null, UserRepository::class), scope.get(null, null, LogFacade::class), info)
        }
        14 -> {
            val argument: String = resolveByIndex(scope, link, String::class.java, 0)
            ReadContentViewModel(scope.get(null, null, ContentFeedRepository::class), scope.get(null, null, EventSink::class), argument, scope.get(null, null, LogFacade::class), scope.get(null, null, Marker::class))
        }
        15 -> {
            // Ids 15 and 16 take the same single DisplayOptions parameter but build different view
            // models with different dependencies.
            val options: DisplayOptions = resolveByIndex(scope, link, DisplayOptions::class.java, 0)
            GoalsCheckupViewModelImpl(scope.get(null, null, GoalsRepository::class), scope.get(null, null, UserRepository::class), scope.get(null, null, EventSink::class), scope.get(null, null, LogFacade::class), options)
        }
        16 -> {
            val options: DisplayOptions = resolveByIndex(scope, link, DisplayOptions::class.java, 0)
            GoalCheckupViewModel(scope.get(null, null, EventSink::class), scope.get(null, null, LogFacade::class), scope.get(null, null, ConfigStore::class), scope.get(null, null, ContentFeedRepository::class), scope.get(null, null, GoalsCheckupRepository::class), scope.get(null, null, GoalsRepository::class), scope.get(null, null, UserRepository::class), options)
        }
        17 -> {
            val goal: SelectedGoal = resolveByIndex(scope, link, SelectedGoal::class.java, 0)
            SelectedGoalViewModel(scope.get(null, null, GoalsRepository::class), scope.get(null, null, UserRepository::class), scope.get(null, null, EventSink::class), scope.get(null, null, LogFacade::class), goal)
        }
        18 -> {
            // The parameter order is String, String, Boolean. As with id 12, swapping the two
            // Strings is not caught by type and silently reverses the view model's firstValue and
            // secondValue.
            val firstValue: String = resolveByIndex(scope, link, String::class.java, 0)
            val secondValue: String = link.elementAt(1, String::class)
            val flag: Boolean = link.elementAt(2, Boolean::class)
            GoalEditConfirmationViewModelImpl(scope.get(null, null, GoalsRepository::class), scope.get(null, null, UserRepository::class), scope.get(null, null, LogFacade::class), scope.get(null, null, EventSink::class), firstValue, secondValue, flag)
        }
        19 -> {
            val response: AppQuestionnaireResponse = resolveByIndex(scope, link, AppQuestionnaireResponse::class.java, 0)
            QuestionnaireViewModel(scope.get(null, null, ValueHolder::class), scope.get(null, null, EventSink::class), scope.get(null, null, Marker::class), scope.get(null, null, LogFacade::class), response)
        }
        20 -> {
            val argument: String = resolveByIndex(scope, link, String::class.java, 0)
            // Parameter 1 is a Boolean, so this id needs two parameters even though only the
            // String is read through resolveByIndex.
            val flag: Boolean = link.elementAt(1, Boolean::class)
            ProfileGoalsViewModel(scope.get(null, null, GoalsRepository::class), scope.get(null, null, LogFacade::class), scope.get(null, null, EventSink::class), argument, flag)
        }
        21 -> {
            val goalsData: GoalsData = resolveByIndex(scope, link, GoalsData::class.java, 0)
            // Unlike id 20, the first parameter here is GoalsData, which goes first into the
            // GoalsViewModel constructor, ahead of the scoped dependencies.
            val flag: Boolean = link.elementAt(1, Boolean::class)
            GoalsViewModel(goalsData, scope.get(null, null, GoalsRepository::class), scope.get(null, null, UserRepository::class), scope.get(null, null, ConfigDependency::class), scope.get(null, null, EventSink::class), scope.get(null, null, LogFacade::class), flag)
        }
        22 -> {
            val data: AnnouncementData = resolveByIndex(scope, link, AnnouncementData::class.java, 0)
            AnnouncementViewModel(scope.get(null, null, LogFacade::class), scope.get(null, null, EventSink::class), scope.get(null, null, Marker::class), data)
        }
        23 -> {
            val dialogData: DialogData = resolveByIndex(scope, link, DialogData::class.java, 0)
            Tracker(scope.get(null, null, ConfigHolder::class), scope.get(null, null, LogFacade::class), scope.get(null, null, EventSink::class), dialogData)
        }
        24 -> {
            val argument: String = resolveByIndex(scope, link, String::class.java, 0)
            ContentViewModel(scope.get(null, null, ContentRateLimiter::class), scope.get(null, null, LogFacade::class), argument)
        }
        25 -> {
            val info: UserCollegeInfo = resolveByIndex(scope, link, UserCollegeInfo::class.java, 0)
            CollegeInfoViewModel(scope.get(null, null, UserRepository::class), scope.get(null, null, LogFacade::class), info)
        }
        26 -> {
            val fragmentData: CommentFragmentData = resolveByIndex(scope, link, CommentFragmentData::class.java, 0)
            CommentsViewModel(scope.get(null, null, ContentRateLimiter::class), scope.get(null, null, LogFacade::class), scope.get(null, null, EventSink::class), fragmentData)
        }
        27 -> {
            val displayData: WebScreenDisplayData = resolveByIndex(scope, link, WebScreenDisplayData::class.java, 0)
            WebScreenViewModel(scope.get(null, null, ConfigDependency::class), scope.get(null, null, AnalyticsTracker::class), scope.get(null, null, Marker::class), scope.get(null, null, LogFacade::class), scope.get(null, null, EventSink::class), displayData, scope.get(null, null, GeneralPreferences::class))
        }
        28 -> {
            // The reaction parameter is passed second to last, before RegistrationRepository, so a
            // reordered constructor must keep this argument order.
            val reaction: ReactionToUser = resolveByIndex(scope, link, ReactionToUser::class.java, 0)
            ReactionUsersViewModel(scope.get(null, null, ContentRateLimiter::class), scope.get(null, null, LogFacade::class), scope.get(null, null, EventSink::class), scope.get(null, null, CurrentUserChecker::class), reaction, scope.get(null, null, RegistrationRepository::class))
        }
        else -> InsuranceSelectionViewModel(resolveByIndex(scope, link, ArrayList::class.java, 0), link.elementAt(1, PromotedInsuranceCompany::class), scope.get(null, null, EventSink::class))
    }
}
