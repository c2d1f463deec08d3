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

// when (factoryId) {
        // This yields the Gson held by the resolved JsonConverter, not the converter itself. Of
        // ids 0 to 10, this is the only one that passes link on.
        2 -> resolveScoped(scope, link, JsonConverter::class.java, null, null).gson
        3 -> ExpirationChecker()
        8 -> NetworkConfig()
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
        22 -> {
            val data: AnnouncementData = resolveByIndex(scope, link, AnnouncementData::class.java, 0)
            AnnouncementViewModel(scope.get(LogFacade::class, null, null), scope.get(EventSink::class, null, null), scope.get(Marker::class, null, null), data)
        }
        23 -> {
            val dialogData: DialogData = resolveByIndex(scope, link, DialogData::class.java, 0)
            Tracker(scope.get(ConfigHolder::class, null, null), scope.get(LogFacade::class, null, null), scope.get(EventSink::class, null, null), dialogData)
        }
        28 -> {
            // The reaction parameter is passed second to last, before RegistrationRepository, so a
            // reordered constructor must keep this argument order.
            val reaction: ReactionToUser = resolveByIndex(scope, link, ReactionToUser::class.java, 0)
            ReactionUsersViewModel(scope.get(ContentRateLimiter::class, null, null), scope.get(LogFacade::class, null, null), scope.get(EventSink::class, null, null), scope.get(CurrentUserChecker::class, null, null), reaction, scope.get(RegistrationRepository::class, null, null))
        }
        else -> InsuranceSelectionViewModel(resolveByIndex(scope, link, ArrayList::class.java, 0), link.elementAt(1, PromotedInsuranceCompany::class), scope.get(EventSink::class, null, null))
// }
