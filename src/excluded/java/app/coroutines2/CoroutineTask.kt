// Subclassing SuspendLambda and calling Result.throwOnFailure need stdlib internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines2

import android.net.Uri
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.actions.ActionHandler
import app.analytics.events.ClickJoinGroupSessionEvent
import app.analytics.events.ClickLeaveGroupMenuEvent
import app.announcement.AnnouncementBlock
import app.announcement.AnnouncementErrorHandler
import app.announcement.AnnouncementViewModelImpl
import app.blocks.ReplyFlowBlock
import app.communities2.NavigateToCommunity
import app.deeplink.DeepLink
import app.deeplink.GroupChat
import app.deeplink.WebPage
import app.wiring.DispatcherHelper
import app.dispatch.PointerGestures
import app.flows.ProducerCollector
import app.flows.StartBlock
import app.gestures.TapCallback
import app.input.InputScope
import app.interaction.InteractionHolder
import app.internal.NothingGuard
import app.lambdas.PairCollector
import app.lambdas.SingleCollector
import app.lambdas.SuspendAction
import app.lambdas.SuspendBlock
import app.mentor.session.ChatSessionViewModel
import app.mentor.session.ErrorState
import app.mentor.session.LoadingState
import app.mentor.session.SignalDone
import app.mentor.session.SuccessState
import pusher.PusherChannels
import registration.RegistrationViewModel
import app.reviews.model.OtherUserProfile
import app.wiring.ScreenParams
import app.server.ConnectionBlock
import app.server.ConnectionsRepositoryImpl
import app.server.QueryBlock
import app.server.RepositoryBlock
import app.suggestions.SuggestedConnectionsViewModel
import app.suggestions.SuggestionItem
import app.tagusers.FilterItem
import app.tagusers.SearchViewModel
import app.tracking.AnalyticsEvent
import app.ui.welcome.EmailVerificationState
import app.ui.welcome.RegistrationController
import app.ui.welcome.ViewModelRequest
import app.updates.ScreenUpdates
import app.zipcode.ui.DefaultSurveyState
import app.zipcode.ui.SurveyStates
import app.zipcode.ui.SurveyViewModelImpl
import com.bralador.bralador.fragments.replies.ReplyBoxFragment
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.Action
import com.bralador.bralador.network.response.ChatMessageWrapped
import com.bralador.bralador.network.response.RateUsData
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.network.response.ShowInAppNotificationData
import com.bralador.bralador.ui.aggregated_architecture.announcement.dialog.AnnouncementDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.community_updates_home.CommunityRecommendationHomeFragment
import com.bralador.bralador.ui.aggregated_architecture.loyalty.loyalty_progress.LoyaltyProgressActivity
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.RegistrationFlowActivity
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.email_registration.EmailRegistrationActivity
import com.bralador.bralador.ui.aggregated_architecture.reviews.ReviewsFragment
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Two-argument suspend block; [caseIndex] selects which of the bundled bodies runs.
 */
internal class CoroutineTask(
    private var resumeState: Any?,
    private val secondArg: Any?,
    cont: Continuation<Any?>?,
    private val caseIndex: Int,
) : SuspendLambda(2, cont), Function2<Any?, Any?, Any?> {
    /**
     * Progress marker shared by every case: 0 means the body has not started, 1 means it is parked
     * at its first suspension point, and 2 means the second point used only by cases 12 and 23.
     * Any other value reaching a case hits the error branch. Each resume re-enters invokeSuspend
     * and jumps on this value, so it is set before the suspending call, not after.
     */
    private var resumeLabel: Int = 0

    /**
     * Used when create supplies resumeState afterwards or leaves it null, as for cases 1, 2, 11,
     * 21 and 24.
     */
    constructor(secondArg: Any?, cont: Continuation<Any?>?, caseIndex: Int) : this(null, secondArg, cont, caseIndex)

    /**
     * Builds the fresh instance that actually runs, so each invocation starts at resumeLabel 0 and
     * never shares progress with the instance create is called on. Cases 1, 2, 11 and 21 take
     * value as their resumeState, case 24 starts with resumeState null, and every other case
     * copies the current resumeState and ignores value. Example: create(scope, completion) for
     * case 21 yields a task whose resumeState is scope, which its body then casts to
     * CoroutineScope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = completion as Continuation<Any?>
        return when (caseIndex) {
            // these blocks receive the invocation argument as their first value
            1, 2, 11, 21 -> CoroutineTask(secondArg, cont, caseIndex).apply { resumeState = value }
            // Case 24 reads only secondArg on entry, so resumeState starts empty here and is later
            // used to carry the view model across its suspension.
            24 -> CoroutineTask(secondArg, cont, 24)
            else -> CoroutineTask(resumeState, secondArg, cont, caseIndex)
        }
    }

    /**
     * p2 must be the caller's continuation. The fresh task is started directly with a successful
     * Unit result, and whatever the body returns, a value or COROUTINE_SUSPENDED, goes straight
     * back to the caller.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as CoroutineTask).invokeSuspend(Result.success(Unit))

    /**
     * Runs one step of the body chosen by caseIndex. On the first call, result is the success Unit
     * from invoke; on a resume it carries the outcome of the suspending call, and throwOnFailure
     * rethrows that failure where the body continues. A return of COROUTINE_SUSPENDED means the
     * body is parked and will come back through this method with resumeLabel already advanced.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Compared by identity after every suspending call; returning it unchanged tells the
        // caller that this body has not finished.
        val suspendedMarker = COROUTINE_SUSPENDED
        // caseIndex never changes on an instance, so a resumed task always re-enters the same
        // branch it started in.
        when (caseIndex) {
            // Forwards every item of the Flow held in resumeState into the collector in secondArg,
            // and finishes with Unit only once the upstream completes.
            0 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val upstream = resumeState as Flow<Any?>
                        val collector = secondArg as FlowCollector<Any?>
                        resumeLabel = 1
                        if (upstream.collect(collector, this) === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        // On resume the suspended call's outcome is checked here: a failure is
                        // rethrown, otherwise the body falls through to its end.
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Collects the Flow in secondArg through a ProducerCollector built around the value
            // given to create, which is what resumeState holds here.
            1 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val producerScope = resumeState
                        val upstream = secondArg as Flow<Any?>
                        val collector = ProducerCollector(producerScope, 1)
                        resumeLabel = 1
                        if (upstream.collect(collector, this) === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Emits the single value given to create into the FlowCollector in secondArg, and
            // completes after that one emit.
            2 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val value = resumeState
                        val collector = secondArg as FlowCollector<Any?>
                        resumeLabel = 1
                        if (collector.emit(value, this) === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Collects the interactions flow of the InteractionHolder in resumeState with
            // PairCollector(10, …). The collector is handed secondArg and a list created anew on
            // every run, so nothing gathered by an earlier run is carried over.
            3 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val interactions = ArrayList<Any?>()
                        val sharedFlow = (resumeState as InteractionHolder).interactions
                        val collector = PairCollector(10, interactions, secondArg)
                        resumeLabel = 1
                        if (sharedFlow.collect(collector, this) === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Pushes the ChatMessageWrapped in secondArg into the messageFlow of the
            // PusherChannels in resumeState. If the emit suspends, the body resumes at label 1 and
            // simply returns Unit.
            4 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val messageFlow = (resumeState as PusherChannels).messageFlow
                        val wrapped = secondArg as ChatMessageWrapped
                        resumeLabel = 1
                        if (messageFlow.emit(wrapped, this) === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val channels = resumeState as PusherChannels
                        resumeLabel = 1
                        // send takes this continuation as its first argument and the
                        // ShowInAppNotificationData from secondArg second.
                        if (channels.closeFlow.send(
                                this, secondArg as ShowInAppNotificationData
                            ) === suspendedMarker
                        ) {
                            return suspendedMarker
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Same shape as case 5, sending the RateUsData in secondArg through retryChannel
            // instead.
            6 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val channels = resumeState as PusherChannels
                        resumeLabel = 1
                        if (channels.retryChannel.send(this, secondArg as RateUsData) === suspendedMarker) {
                            return suspendedMarker
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Collects navigationFlow of the RegistrationViewModel with SingleCollector(…, 6),
            // bound to the RegistrationFlowActivity in secondArg.
            7 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val navigationFlow = (resumeState as RegistrationViewModel).navigationFlow
                        val collector = SingleCollector(secondArg as RegistrationFlowActivity, 6)
                        resumeLabel = 1
                        if (navigationFlow.collect(collector, this) === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only if the collect above returns normally; NothingGuard.fail() runs
                // first and the null return comes after it.
                NothingGuard.fail()
                return null
            }

            // Collects the updates of viewModel.userService.value with PairCollector(12, …), which
            // holds the view model and the String in secondArg. As in case 7, normal completion of
            // the collect leads to NothingGuard.fail().
            8 -> {
                val viewModel = resumeState as RegistrationViewModel
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val updates = viewModel.userService.value.updates
                        val collector = PairCollector(12, viewModel, secondArg as String)
                        resumeLabel = 1
                        if (updates.collect(collector, this) === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                NothingGuard.fail()
                return null
            }

            // Marks the FilterItem as unselected at once, waits 200 ms, then hands the item to the
            // callback in secondArg. If the coroutine is cancelled during the delay, delay throws
            // and the callback is never called, though selected stays false.
            9 -> {
                val item = resumeState as FilterItem
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        item.selected.value = false
                        resumeLabel = 1
                        if (delay(200L, this) === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                (secondArg as Function1<FilterItem, Any?>).invoke(item)
                return Unit
            }

            // Emits the ViewModelRequest in secondArg into the controller's requests; the body
            // suspends only while that emit does.
            10 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val requests = (resumeState as RegistrationController).requests
                        val request = secondArg as ViewModelRequest
                        resumeLabel = 1
                        if (requests.emit(request, this) === suspendedMarker) {
                            return suspendedMarker
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // The controller comes from secondArg and the scope from resumeState, both re-read on
            // every entry. After resumeState is cleared below, scope reads as null on the resume
            // at label 1; scope is only used at label 0.
            11 -> {
                val controller = secondArg as RegistrationController
                val userService = controller.userService
                val tokenProvider = controller.tokenProvider
                val scope = resumeState as CoroutineScope?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val token = tokenProvider.getToken()
                        // The verification flag is true only for a non-null, non-empty token: null
                        // or "" gives false, "abc" gives true.
                        controller.updateState(EmailVerificationState(!(token == null || token.length == 0)))
                        userService.tokenSync.reset()
                        // The launched SuspendBlock runs in the given scope and is not awaited.
                        // The !! throws a NullPointerException if create was given no scope.
                        scope!!.launch(block = SuspendBlock(controller, null, 16))
                        // Clearing resumeState means the parked task no longer holds the scope
                        // during the 4000 ms wait.
                        resumeState = null
                        resumeLabel = 1
                        if (delay(4000L, this) === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // The token is fetched again after the 4 s wait rather than reusing the earlier
                // value, so a token that changed meanwhile is the one synced. When shouldSyncToken
                // is false, nothing is synced.
                if (controller.shouldSyncToken) {
                    userService.syncToken(tokenProvider.getToken())
                }
                return Unit
            }

            // There are two suspension points: label 1 after the 500 ms delay and label 2 after
            // the IO query. A resume at label 2 skips straight to mapping the result, while labels
            // 0 and 1 both go on to start the query. A cancellation during the delay ends the body
            // before any query is issued, so no results are posted.
            12 -> {
                val searchViewModel = resumeState as SearchViewModel
                val found: Any?
                if (resumeLabel == 2) {
                    result.throwOnFailure()
                    // On this path the query's list arrives as the resumed value rather than as
                    // the return of withContext.
                    found = result.getOrNull()
                } else {
                    when (resumeLabel) {
                        0 -> {
                            result.throwOnFailure()
                            resumeLabel = 1
                            if (delay(500L, this) === suspendedMarker) return suspendedMarker
                        }
                        1 -> {
                            result.throwOnFailure()
                        }
                        else -> error("call to 'resume' before 'invoke' with coroutine")
                    }
                    val repository = searchViewModel.repository
                    val scopeId = searchViewModel.scopeId
                    val query = secondArg as String
                    resumeLabel = 2
                    // The query runs on Dispatchers.IO through QueryBlock, using the view model's
                    // repository and scopeId and the search text in secondArg. If it completes
                    // without suspending, found already holds the list and the body goes on in
                    // this same call.
                    found = withContext(Dispatchers.IO, QueryBlock(repository, scopeId, query, null, 1), this)
                    if (found === suspendedMarker) return suspendedMarker
                }
                // Both paths leave the same kind of value in found: a list of users, or null.
                val users = found as List<User>?
                val items: List<FilterItem> = if (users != null) {
                    // Each user becomes a FilterItem whose selected flag is true when some entry
                    // in selectedUsers has the same userId. Example: users with ids 1, 2 and 3 and
                    // a selection holding id 2 give items flagged false, true, false.
                    users.map { user ->
                        FilterItem(
                            user.id,
                            user.name,
                            user.image,
                            user.slug,
                            searchViewModel.selectedUsers.value.firstOrNull { it.userId == user.id } != null,
                        )
                    }
                } else {
                    // A null result posts an empty list, which replaces any earlier results rather
                    // than leaving them in place.
                    emptyList()
                }
                // postValue delivers the list on the main thread, whichever thread the body
                // finishes on.
                searchViewModel.searchResults.postValue(items)
                return Unit
            }

            // Opens the String in secondArg as a WebPage deep link through the activity's
            // navigator, passing the activity's lifecycle scope.
            13 -> {
                val activity = resumeState as EmailRegistrationActivity
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val navigator = activity.deepLinkNavigator
                        val target = WebPage(secondArg as String)
                        val scope = activity.lifecycle.coroutineScope
                        resumeLabel = 1
                        if (navigator.navigate(target, scope, activity, this) === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Opens the Uri in secondArg through the opener of the ActionHandler in resumeState,
            // and finishes with Unit once the open call returns.
            14 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val h = resumeState as ActionHandler
                        resumeLabel = 1
                        if (h.opener.open(secondArg as Uri, this) === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Navigates to the url of the Action in resumeState, using the navigator and lifecycle
            // scope of the LoyaltyProgressActivity in secondArg.
            15 -> {
                val activity = secondArg as LoyaltyProgressActivity
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // A null Action or a null url ends the body with Unit at once, with no
                        // navigation and no suspension.
                        val action = (resumeState as Action?) ?: return Unit
                        val url = action.url ?: return Unit
                        // The url string is turned into a DeepLink by the same navigator that then
                        // navigates to it.
                        val target = activity.deepLinkNavigator.toDeepLink(url)
                        resumeLabel = 1
                        val r = activity.deepLinkNavigator.navigate(
                            target, activity.lifecycle.coroutineScope, activity, this
                        )
                        if (r === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Handles the DeepLink in resumeState for the AnnouncementDialogFragment in secondArg;
            // every path that reaches the end dismisses the dialog.
            16 -> {
                val fragment = secondArg as AnnouncementDialogFragment
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // With a null DeepLink nothing is launched or navigated, and control goes
                        // straight to the dismiss below.
                        val deepLink = resumeState as DeepLink?
                        if (deepLink != null) {
                            val viewModel = fragment.viewModel.value as AnnouncementViewModelImpl
                            // The AnnouncementBlock runs in the view model's own scope, with
                            // AnnouncementErrorHandler as its handler. It is not awaited, and
                            // navigation starts right after it is launched.
                            viewModel.viewModelScope.launch(
                                AnnouncementErrorHandler(viewModel, 0),
                                block = AnnouncementBlock(viewModel, null, 1),
                            )
                            val navigator = fragment.deepLinkNavigator.value
                            val scope = fragment.lifecycle.coroutineScope
                            val activity = fragment.requireActivity()
                            resumeLabel = 1
                            if (navigator.navigate(deepLink, scope, activity, this) === suspendedMarker) {
                                return suspendedMarker
                            }
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // dismissAllowingStateLoss still dismisses when the fragment's state has already
                // been saved, where a plain dismiss would throw.
                fragment.dismissAllowingStateLoss()
                return Unit
            }

            // Opens the community named by the NavigateToCommunity in secondArg as a GroupChat
            // deep link with only the community id set.
            17 -> {
                val fragment = resumeState as CommunityRecommendationHomeFragment
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val navigator = fragment.deepLinkNavigator.value
                        val target = GroupChat(
                            (secondArg as NavigateToCommunity).communityId,
                            null, null, null, null, null
                        )
                        // The view lifecycle's scope is passed, so navigation gets a scope tied to
                        // the fragment's view rather than to the fragment itself.
                        val scope = fragment.viewLifecycleOwner.lifecycle.coroutineScope
                        val activity = fragment.requireActivity()
                        resumeLabel = 1
                        if (navigator.navigate(target, scope, activity, this) === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Opens the profile of the user in the OtherUserProfile in secondArg through the
            // fragment's profile navigator and activity.
            18 -> {
                val fragment = resumeState as ReviewsFragment
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val navigator = fragment.profileNavigator.value
                        val userId = (secondArg as OtherUserProfile).userId
                        val activity = fragment.requireActivity()
                        resumeLabel = 1
                        if (navigator.openUserProfile(userId, activity, this) === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Sets LOADING, submits the String in secondArg through the repository, then tracks
            // SURVEY_SUBMITTED and posts DefaultSurveyState. If submit throws, either directly or
            // through a failed resume, the tracking and the event are skipped and this body leaves
            // surveyState at LOADING.
            19 -> {
                val surveyViewModel = resumeState as SurveyViewModelImpl
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        surveyViewModel.surveyState.setValue(SurveyStates.LOADING)
                        val repository = surveyViewModel.repository
                        resumeLabel = 1
                        if (repository.submit(secondArg as String, this) === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                surveyViewModel.analytics.track(AnalyticsEvent.SURVEY_SUBMITTED)
                surveyViewModel.events.postEvent(DefaultSurveyState)
                return Unit
            }

            // Passes the ScreenParams in resumeState and the DispatcherHelper in secondArg to
            // ScreenUpdates.update, and returns Unit when that call finishes.
            20 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val params = resumeState as ScreenParams
                        val helper = secondArg as DispatcherHelper
                        resumeLabel = 1
                        if (ScreenUpdates.update(params, helper, this) === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Launches a StartBlock in the scope given to create, clears resumeState, then runs
            // the SuspendAction in secondArg. Its return value, a result or COROUTINE_SUSPENDED,
            // is returned as is.
            21 -> {
                val scope = resumeState as CoroutineScope?
                val outcome: Any? = when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // The launched block is not awaited, and the !! throws if no scope was
                        // passed to create.
                        scope!!.launch(block = StartBlock(2, 1, null))
                        val action = secondArg as SuspendAction
                        resumeState = null
                        resumeLabel = 1
                        // Passing this as the continuation means that, if the action suspends, its
                        // eventual result comes back through label 1 and is returned unchanged.
                        action.invoke(this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.getOrNull()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }

            // Builds a flow from ReplyFlowBlock for the message author's userId and collects it
            // with PairCollector(14, …), which holds the fragment and the message. A new flow is
            // built for every run.
            22 -> {
                val message = secondArg as ChatMessage
                val fragment = resumeState as ReplyBoxFragment
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val userId = message.userId
                        val userFlow = flow(ReplyFlowBlock(fragment, userId, null, 3))
                        val collector = PairCollector(14, fragment, message)
                        resumeLabel = 1
                        if (userFlow.collect(collector, this) === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Joins the chat room whose id is in secondArg, with label 1 after the IO join call
            // and label 2 after setJoined. The loading state is switched on before the call and
            // off after it, whatever the outcome.
            23 -> {
                val roomId = secondArg as String
                val sessionViewModel = resumeState as ChatSessionViewModel
                val chatManager = sessionViewModel.chatManager
                val joined: Any?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        // The join event is tracked only when a group is set; the join itself
                        // proceeds either way.
                        val group: SessionGroup? = sessionViewModel.group
                        if (group != null) {
                            sessionViewModel.analytics.track(ClickJoinGroupSessionEvent(group.title, group.type))
                        }
                        sessionViewModel.setState(LoadingState(true))
                        val repository = sessionViewModel.repository
                        resumeLabel = 1
                        // If the call completes without suspending, joined already holds the
                        // Boolean and the body continues below in this same call; otherwise the
                        // value arrives at label 1.
                        joined = withContext(Dispatchers.IO, RepositoryBlock(repository, roomId, null, 3), this)
                        if (joined === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                        joined = result.getOrNull()
                    }
                    // A resume after setJoined suspended; this label is set only after a
                    // successful join, so only the final SignalDone remains.
                    2 -> {
                        result.throwOnFailure()
                        sessionViewModel.setState(SignalDone)
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // The join call must yield a Boolean; any other value fails the cast with a
                // ClassCastException.
                val success = joined as Boolean
                sessionViewModel.setState(LoadingState(false))
                if (!success) {
                    // A false result reports an ErrorState wrapping an IOException with an empty
                    // message, and leaves membership and rooms untouched.
                    sessionViewModel.setState(ErrorState(IOException("")))
                } else {
                    sessionViewModel.isMember = true
                    // The found room is marked as a participant, stored back in rooms under its
                    // own id, and roomsUpdater is flagged as changed. An unknown roomId skips
                    // this, but isMember is still set and setJoined still runs.
                    val room: ChatRoom? = chatManager.findRoom(roomId)
                    if (room != null) {
                        room.isParticipant = true
                        chatManager.rooms.put(room.id, room)
                        chatManager.roomsUpdater.value.setChanged(true)
                    }
                    resumeLabel = 2
                    // SignalDone is set on both paths: here when setJoined finishes without
                    // suspending, or at label 2 after it resumes.
                    if (sessionViewModel.membership.setJoined(true, this) === suspendedMarker) return suspendedMarker
                    sessionViewModel.setState(SignalDone)
                }
                return Unit
            }

            // Leaves the current group of the ChatSessionViewModel in secondArg. A null group ends
            // the body with Unit before any tracking or leave call.
            24 -> {
                val sessionViewModel: ChatSessionViewModel
                val left: Any?
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        sessionViewModel = secondArg as ChatSessionViewModel
                        val group: SessionGroup = sessionViewModel.group ?: return Unit
                        sessionViewModel.analytics.track(ClickLeaveGroupMenuEvent(group.title, group.type))
                        val repository = sessionViewModel.repository
                        val groupId = group.id
                        // Label 1 reads the view model back from resumeState, so it must be stored
                        // before leaveGroup can suspend.
                        resumeState = sessionViewModel
                        resumeLabel = 1
                        left = repository.leaveGroup(groupId, this)
                        if (left === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        sessionViewModel = resumeState as ChatSessionViewModel
                        result.throwOnFailure()
                        left = result.getOrNull()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // true clears isMember and sets SuccessState; false sets ErrorState with an
                // IOException and leaves isMember as it was.
                if (!(left as Boolean)) {
                    sessionViewModel.setState(ErrorState(IOException()))
                } else {
                    sessionViewModel.isMember = false
                    sessionViewModel.setState(SuccessState)
                }
                return Unit
            }

            // Runs the two-argument suspend block in resumeState with secondArg as its argument,
            // and returns its result as is: a direct value on the first call, or the resumed value
            // at label 1.
            25 -> {
                val outcome: Any? = when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val block = resumeState as Function2<Any?, Any?, Any?>
                        resumeLabel = 1
                        block.invoke(secondArg, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.getOrNull()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }

            // Like case 25, but the argument is the element of the Ref.ObjectRef in secondArg,
            // read once when the body starts, so a later change to the element is not seen by the
            // block.
            26 -> {
                val outcome: Any? = when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val block = resumeState as Function2<Any?, Any?, Any?>
                        val element = (secondArg as Ref.ObjectRef<Any?>).element
                        resumeLabel = 1
                        block.invoke(element, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.getOrNull()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }

            // Behaves the same as case 25: the block in resumeState receives secondArg, and its
            // result is returned unchanged.
            27 -> {
                val outcome: Any? = when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val block = resumeState as Function2<Any?, Any?, Any?>
                        resumeLabel = 1
                        block.invoke(secondArg, this)
                    }
                    1 -> {
                        result.throwOnFailure()
                        result.getOrNull()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }

            // Runs PointerGestures.detect on the InputScope in resumeState with a TapCallback
            // wrapping secondArg; the body returns Unit only once detect returns.
            28 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val inputScope = resumeState as InputScope
                        val callback = TapCallback(secondArg, 1)
                        resumeLabel = 1
                        if (PointerGestures.detect(inputScope, callback, this) === suspendedMarker) return suspendedMarker
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                // Every caseIndex not listed above, 29 and higher as well as negatives, lands
                // here. It runs ConnectionBlock on Dispatchers.IO with the connections repository
                // of the SuggestedConnectionsViewModel in resumeState and the userId of the
                // SuggestionItem in secondArg.
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val repository = (resumeState as SuggestedConnectionsViewModel).connectionsRepository
                        val id = (secondArg as SuggestionItem).profile.userId
                        resumeLabel = 1
                        // The cast requires the repository to be a ConnectionsRepositoryImpl; any
                        // other implementation fails with a ClassCastException before the IO call
                        // starts.
                        val impl = repository as ConnectionsRepositoryImpl
                        val outcome = withContext(Dispatchers.IO, ConnectionBlock(impl, id, null), this)
                        // Any value other than COROUTINE_SUSPENDED is turned into Unit here, so
                        // the block's return value is dropped and only a suspension is passed on.
                        if ((if (outcome !== suspendedMarker) Unit else outcome) === suspendedMarker) {
                            return suspendedMarker
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
