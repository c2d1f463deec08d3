package app.callbacks6

import analytics.AnalyticsManager
import android.app.Dialog
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.config.BraladorApplication
import com.bralador.bralador.fragments.MyCommunitiesFragment
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.select.SelectJourneyDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.SelectCountryFragment
import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileFeedbackFragment
import com.bralador.bralador.ui.aggregated_architecture.upload_media.PendingApprovalBottomSheetFragment
import com.bralador.bralador.ui.views.dialogs.generic.GenericDialogFragment
import app.country.CountryViewModel
import app.analytics3.TapCommunityFromSelectScreen
import journey.SelectedJourney
import journey.UpdateJourneyItem
import app.chat9.MessageHolder
import app.profile.ErrorHandlerCoroutine
import app.profile.OtherProfileViewModel
import app.profile.ReactionsLoadCoroutine
import app.questionnaire.QuestionnaireOptionsUiData
import app.questionnaire.QuestionnaireViewModel
import screens.JourneyDetails
import app.util2.AppUtils
import coroutines.CoroutineLauncher
import logging.LogFacade
import app.analytics.catalog.AnalyticsEvents
import com.bralador.bralador.di.koin.modulesList
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module

/**
 * Single [Function1] implementation whose behaviour is selected by [tag].
 */
class ActionDispatcher(
    @JvmField
    val target: Any?,
    @JvmField
    val tag: Int,
) : Function1<Any?, Any?> {
    /**
     * The tag picks the branch, and each branch casts target and p0 to its own types. A mismatched
     * pair throws ClassCastException. Any tag outside 0..23 falls to the else branch, and so do the
     * library lambdas' tags (see ActionDispatcherLibraryBranches in src/excluded/java).
     */
    override fun invoke(p0: Any?): Any? {
        return when (tag) {
            0 -> {
                (target as MyCommunitiesFragment).parentFragmentManager.popBackStack("MyCommunitiesFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                Unit
            }

            1 -> {
                (target as LogFacade).logThrowable(Throwable(p0 as String))
                Unit
            }

            2 -> {
                val application = target as BraladorApplication
                val koinApplication = p0 as KoinApplication
                // Android logger at level NONE, so the [init] and timing lines below log nothing.
                koinApplication.androidLogger(Level.NONE)
                // The context module (Context and Application) is registered with override set to
                // true, before the other modules.
                koinApplication.androidContext(application)
                // Both module lists go into the one container: the decompiled schema modules and
                // the readable DSL modules; loading logs "Started N definitions" at INFO.
                val modules = (AnalyticsEvents.allEvents as List<Module>) + modulesList
                koinApplication.modules(modules)
                Unit
            }

            3 -> {
                (p0 as SessionGroup).id == (target as SessionGroup).id
            }

            4 -> {
                (target as ProfileFeedbackFragment).viewModel
                Unit
            }

            6 -> {
                val chatBoxFragment = target as ChatBoxFragment
                val chatMessage = ChatMessage()
                val userName = chatBoxFragment.currentUserName
                // With no arguments bundle this is null. A missing key gives false, and a missing
                // string key gives null.
                val askMentorQuestion = chatBoxFragment.arguments?.getBoolean("ASK_MENTOR_QUESTION")
                val messageContext = chatBoxFragment.arguments?.getString("MESSAGE_CONTEXT")
                val request =
                    androidx.room.q0_2.m(
                        chatMessage,
                        "",
                        userName,
                        askMentorQuestion,
                        messageContext,
                    )
                chatBoxFragment.interactionInterface.sendMessage(request)
                Unit
            }

            7 -> {
                val fragment = target as SelectJourneyDialogFragment
                val item = p0 as UpdateJourneyItem
                val viewModel = fragment.viewModel
                val itemId = item.itemId
                (viewModel.analytics as AnalyticsManager).track(TapCommunityFromSelectScreen("edit_timeline"))
                val lifeChallenge =
                    viewModel.lifeChallenges?.firstOrNull {
                        it.lifeChallengeId == itemId
                    }
                if (lifeChallenge != null) {
                    // A matching life challenge must also have an entry in myJourneys, or the !!
                    // throws NullPointerException.
                    val response =
                        viewModel.myJourneys.firstOrNull {
                            it.lifeChallengeId == lifeChallenge.lifeChallengeId
                        }!!
                    // Missing steps become an empty list.
                    val steps = response.steps ?: ArrayList()
                    viewModel.journeySelected.k(
                        SelectedJourney(lifeChallenge, JourneyDetails(response.id, steps)),
                    )
                }
                Unit
            }

            9 -> {
                (target as PendingApprovalBottomSheetFragment).dismissAllowingStateLoss()
                Unit
            }

            14 -> {
                val viewModel = target as OtherProfileViewModel
                val user = p0 as User
                // The user is posted before either load is launched. Reactions use the view
                // model's userId, while the second load also gets the id of the user passed in.
                viewModel.userLiveData.setValue(user)
                val userId = viewModel.userId
                viewModel.launchUserAction(userId, false)
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    ErrorHandlerCoroutine(viewModel, 1),
                    null,
                    ReactionsLoadCoroutine(viewModel, userId, null, 1),
                    2,
                )
                val id = user.id
                CoroutineLauncher.launch(
                    viewModel.viewModelScope,
                    ErrorHandlerCoroutine(viewModel, 0),
                    null,
                    androidx.lifecycle.i1_2(viewModel, userId, id, null),
                    2,
                )
                Unit
            }

            20 -> {
                (target as MessageHolder).listener.onMessage(p0 as String)
                Unit
            }

            21 -> {
                val fragment = target as SelectCountryFragment
                val countryInfo = p0 as CountryInfo
                // The keyboard is hidden before the selection callback runs.
                AppUtils.hideKeyboard(fragment)
                fragment.viewModel.onCountrySelected.invoke(countryInfo)
            }

            22 -> {
                val viewModel = target as CountryViewModel
                val countryInfo = p0 as CountryInfo
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, wn.g0_2(viewModel, countryInfo, null, 14), 3)
            }

            23 -> {
                val viewModel = target as QuestionnaireViewModel
                val option = p0 as QuestionnaireOptionsUiData
                // This returns the option whose id matches optionId, or null. Nothing is changed.
                viewModel.questionnaire
                    .options
                    .firstOrNull {
                        it.id == option.id
                    }
            }

            else -> {
                // The button callback runs before the dialog is dismissed.
                // dismissAllowingStateLoss does not throw if state is already saved.
                val fragment = target as GenericDialogFragment
                fragment.genericDialogInterface.onButtonClick()
                fragment.dismissAllowingStateLoss()
                Unit
            }
        }
    }
}
