// Not compiled: the branches of app.di.DiProviderFactory.invoke (and the helpers only they call) whose classes
// are not built yet (their decompiled class names have no built counterpart in src/main/java yet,
// or the class waits in src/excluded/java). Moved here verbatim with their index numbers, so those
// indices fall to the throwing branch of DiProviderFactory; a branch goes back into the `when` once its classes build.

package app.di

import app.announcement.AnnouncementViewModel
import app.callbacks4.ReviewsInputData
import app.chat.query.ChatThreadApi
import app.chat2.ChatManager
import app.chat6.ChatDependency
import app.chat6.ConfigDependency
import app.chat6.ConfigStore
import app.chat6.GoalsCheckupRepository
import app.chat6.MessageStore
import app.chat6.UserRepository
import app.chat6.ValueHolder
import app.chat7.CommunityViewModel
import app.chat7.GoalsViewModel
import app.comments.CommentsViewModel
import app.common.ToastPresenter
import app.dialog.DialogData
import app.expiration.ExpirationChecker
import app.feature.CommunityFlowLauncher
import app.goals.ProfileGoalsViewModel
import app.goals.checkup.GoalCheckupViewModel
import app.goals.checkup.GoalsCheckupViewModelImpl
import app.goals.checkup.SelectedGoalViewModel
import app.lifecycle2.AppLifecycleTracker
import app.navigation.WebScreenViewModel
import app.questionnaire.QuestionnaireViewModel
import app.reaction.state.ReactionUsersViewModel
import app.readcontent.ReadContentViewModel
import app.suggestions.SuggestedConnectionsViewModel
import app.text2.MentionTracker
import app.ui.content.ContentViewModel
import chat5.ChatRepository
import college.edit.CollegeInfoViewModel
import com.bralador.bralador.managers.diimpls.gsonconverter.JsonConverter
import com.bralador.bralador.managers.server.bralador.PromotedInsuranceCompany
import goal.GoalEditConfirmationViewModelImpl
import insurance.InsuranceSelectionViewModel
import location.LocationInfoViewModel
import network.NetworkConfig
import pusher.AnalyticsTracker
import reactions2.ReactionToUser
import tracking.Tracker
import util.date.DateFormatter

// when (factoryId) {
        // This yields the Gson held by the resolved JsonConverter, not the converter itself. Of
        // ids 0 to 10, this is the only one that passes link on.
        2 -> resolveScoped(scope, link, JsonConverter::class.java, null, null).gson
        3 -> ExpirationChecker()
        4 -> {
            AppUtils.resolveContext(scope)
            DateFormatter()
        }
        5 -> ToastPresenter(AppUtils.resolveContext(scope), scope.get(AppLifecycleTracker::class, null, null), scope.get(ThreadDispatcher::class, null, null), scope.get(LogFacade::class, null, null))
        6 -> {
            scope.get<EventSink>(EventSink::class, null, null)
            MentionTracker(scope.get(MentionExtractor::class, null, null))
        }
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
        10 -> DeepLinkNavigator(AppUtils.resolveContext(scope), scope.get(ChatSender::class, null, null), scope.get(ChatThreadApi::class, null, null), scope.get(UserRepository::class, null, null), scope.get(ChatManager::class, null, null), scope.get(ChatRepository::class, null, null), scope.get(RegistrationRepository::class, null, null), scope.get(MessageStore::class, null, null), scope.get(ChatDependency::class, null, null), scope.get(GeneralPreferences::class, null, null), scope.get(Gson::class, null, null), scope.get(CommunityFlowLauncher::class, null, null), scope.get(LogFacade::class, null, null))
        11 -> {
            // Parameter 0 is the String and parameter 1 is the ReviewsInputData. Both are read
            // before any scoped dependency, so the caller's order must match these indexes.
            val argument: String = resolveByIndex(scope, link, String::class.java, 0)
            val inputData: ReviewsInputData = link.elementAt(1, ReviewsInputData::class)
            val logFacade: LogFacade = scope.get(LogFacade::class, null, null)
            val messageStore: MessageStore = scope.get(MessageStore::class, null, null)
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
            SuggestedConnectionsViewModel(scope.get(ConfigStore::class, null, null), scope.get(EventSink::class, null, null), type, firstValue, secondValue, scope.get(LogFacade::class, null, null))
        }
        13 -> {
            val info: LocationInfo = resolveByIndex(scope, link, LocationInfo::class.java, 0)
            LocationInfoViewModel(scope.get(UserRepository::class, null, null), scope.get(LogFacade::class, null, null), info)
        }
        14 -> {
            val argument: String = resolveByIndex(scope, link, String::class.java, 0)
            ReadContentViewModel(scope.get(ContentFeedRepository::class, null, null), scope.get(EventSink::class, null, null), argument, scope.get(LogFacade::class, null, null), scope.get(Marker::class, null, null))
        }
        15 -> {
            // Ids 15 and 16 take the same single DisplayOptions parameter but build different view
            // models with different dependencies.
            val options: DisplayOptions = resolveByIndex(scope, link, DisplayOptions::class.java, 0)
            GoalsCheckupViewModelImpl(scope.get(GoalsRepository::class, null, null), scope.get(UserRepository::class, null, null), scope.get(EventSink::class, null, null), scope.get(LogFacade::class, null, null), options)
        }
        16 -> {
            val options: DisplayOptions = resolveByIndex(scope, link, DisplayOptions::class.java, 0)
            GoalCheckupViewModel(scope.get(EventSink::class, null, null), scope.get(LogFacade::class, null, null), scope.get(ConfigStore::class, null, null), scope.get(ContentFeedRepository::class, null, null), scope.get(GoalsCheckupRepository::class, null, null), scope.get(GoalsRepository::class, null, null), scope.get(UserRepository::class, null, null), options)
        }
        17 -> {
            val goal: SelectedGoal = resolveByIndex(scope, link, SelectedGoal::class.java, 0)
            SelectedGoalViewModel(scope.get(GoalsRepository::class, null, null), scope.get(UserRepository::class, null, null), scope.get(EventSink::class, null, null), scope.get(LogFacade::class, null, null), goal)
        }
        18 -> {
            // The parameter order is String, String, Boolean. As with id 12, swapping the two
            // Strings is not caught by type and silently reverses the view model's firstValue and
            // secondValue.
            val firstValue: String = resolveByIndex(scope, link, String::class.java, 0)
            val secondValue: String = link.elementAt(1, String::class)
            val flag: Boolean = link.elementAt(2, Boolean::class)
            GoalEditConfirmationViewModelImpl(scope.get(GoalsRepository::class, null, null), scope.get(UserRepository::class, null, null), scope.get(LogFacade::class, null, null), scope.get(EventSink::class, null, null), firstValue, secondValue, flag)
        }
        19 -> {
            val response: AppQuestionnaireResponse = resolveByIndex(scope, link, AppQuestionnaireResponse::class.java, 0)
            QuestionnaireViewModel(scope.get(ValueHolder::class, null, null), scope.get(EventSink::class, null, null), scope.get(Marker::class, null, null), scope.get(LogFacade::class, null, null), response)
        }
        20 -> {
            val argument: String = resolveByIndex(scope, link, String::class.java, 0)
            // Parameter 1 is a Boolean, so this id needs two parameters even though only the
            // String is read through resolveByIndex.
            val flag: Boolean = link.elementAt(1, Boolean::class)
            ProfileGoalsViewModel(scope.get(GoalsRepository::class, null, null), scope.get(LogFacade::class, null, null), scope.get(EventSink::class, null, null), argument, flag)
        }
        21 -> {
            val goalsData: GoalsData = resolveByIndex(scope, link, GoalsData::class.java, 0)
            // Unlike id 20, the first parameter here is GoalsData, which goes first into the
            // GoalsViewModel constructor, ahead of the scoped dependencies.
            val flag: Boolean = link.elementAt(1, Boolean::class)
            GoalsViewModel(goalsData, scope.get(GoalsRepository::class, null, null), scope.get(UserRepository::class, null, null), scope.get(ConfigDependency::class, null, null), scope.get(EventSink::class, null, null), scope.get(LogFacade::class, null, null), flag)
        }
        22 -> {
            val data: AnnouncementData = resolveByIndex(scope, link, AnnouncementData::class.java, 0)
            AnnouncementViewModel(scope.get(LogFacade::class, null, null), scope.get(EventSink::class, null, null), scope.get(Marker::class, null, null), data)
        }
        23 -> {
            val dialogData: DialogData = resolveByIndex(scope, link, DialogData::class.java, 0)
            Tracker(scope.get(ConfigHolder::class, null, null), scope.get(LogFacade::class, null, null), scope.get(EventSink::class, null, null), dialogData)
        }
        24 -> {
            val argument: String = resolveByIndex(scope, link, String::class.java, 0)
            ContentViewModel(scope.get(ContentRateLimiter::class, null, null), scope.get(LogFacade::class, null, null), argument)
        }
        25 -> {
            val info: UserCollegeInfo = resolveByIndex(scope, link, UserCollegeInfo::class.java, 0)
            CollegeInfoViewModel(scope.get(UserRepository::class, null, null), scope.get(LogFacade::class, null, null), info)
        }
        26 -> {
            val fragmentData: CommentFragmentData = resolveByIndex(scope, link, CommentFragmentData::class.java, 0)
            CommentsViewModel(scope.get(ContentRateLimiter::class, null, null), scope.get(LogFacade::class, null, null), scope.get(EventSink::class, null, null), fragmentData)
        }
        27 -> {
            val displayData: WebScreenDisplayData = resolveByIndex(scope, link, WebScreenDisplayData::class.java, 0)
            WebScreenViewModel(scope.get(ConfigDependency::class, null, null), scope.get(AnalyticsTracker::class, null, null), scope.get(Marker::class, null, null), scope.get(LogFacade::class, null, null), scope.get(EventSink::class, null, null), displayData, scope.get(GeneralPreferences::class, null, null))
        }
        28 -> {
            // The reaction parameter is passed second to last, before RegistrationRepository, so a
            // reordered constructor must keep this argument order.
            val reaction: ReactionToUser = resolveByIndex(scope, link, ReactionToUser::class.java, 0)
            ReactionUsersViewModel(scope.get(ContentRateLimiter::class, null, null), scope.get(LogFacade::class, null, null), scope.get(EventSink::class, null, null), scope.get(CurrentUserChecker::class, null, null), reaction, scope.get(RegistrationRepository::class, null, null))
        }
        else -> InsuranceSelectionViewModel(resolveByIndex(scope, link, ArrayList::class.java, 0), link.elementAt(1, PromotedInsuranceCompany::class), scope.get(EventSink::class, null, null))
// }
