/*
 * Runs one of about thirty short coroutine bodies, chosen by caseId, each acting on the object
 * held in captured, such as a view model, scope, fragment or list state. invoke makes a fresh copy
 * through create and then calls invokeSuspend. invokeSuspend handles case 20 at once. For every
 * other case it marks label and starts runCase with this object as its completion, so a later
 * resume returns the finished body's value. caseId and captured are set only by the constructors,
 * and create copies them unchanged, except in case 7, which takes its scope from the invoke
 * argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import `as`.n0_2
import `as`.z0_2
import actions.PendingAction
import analytics.AnalyticsEvent
import androidx.compose.runtime.withFrameNanos
import androidx.lifecycle.asFlow
import animation.Animations
import auth.LoginProvider
import birthdate.BirthDateDeleted
import app.birthdate.DeleteBirthDateBottomSheetViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.bralador.bralador.managers.server.chat.models.metadata.ChatRoomMetaData
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.notifications.TokenBody
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.managers.server.users.models.LocationInfo
import com.bralador.bralador.ui.welcomeflow.LoginBottomSheet
import com.bralador.bralador.ui.welcomeflow.WelcomeScreenActivity
import com.bralador.bralador.ui.welcomeflow.reset.ResetLoginOptionFragment
import common.Signal
import common.ValueCallback
import conversations.ConversationsViewModel
import conversations.LoadState
import app.countryselect.CountryViewModel
import country.SavedEvent
import feed.FeedViewModel
import feed.RecommendationsBar
import gestures.DragState
import handlers.LatestHandler
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import lists.ListState
import app.loyalty.progress.LoyaltyVideoViewModel
import markers.Marker
import jaldaza.MentorSessionsViewModel
import app.notifications.NotificationScope
import observing.LifecycleState
import registration.RegistrationViewModel
import app.reviews.model.ReviewMapper
import app.reviews.model.ReviewsViewModel
import rooms.RoomRepository
import rooms.RoomStoreTask
import services.ServiceLambda
import services.TrackingTask
import app.feature.ChatRoomObserver
import app.chat7.ScopedViewModel
import session.TokenListener
import tokens.TokenLambda
import tracking.TrackingViewModel
import ui.UiSlotHolder
import uris.UriHandler
import app.ui.welcome.RegistrationController

class MultiStepSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in runCase or the special path in invokeSuspend; create passes it on to
     * each copy, mapping any value it does not list to 29.
     */
    val caseId: Int
    /**
     * The object the selected branch casts and works on; each case expects its own type, so a
     * wrong pairing fails with ClassCastException when the body runs.
     */
    var captured: Any? = null

    // Resume state; case 20 keeps the target item index here instead.
    var label: Int = 0

    /**
     * Builds the case 20 instance, storing the target index in label so that invokeSuspend reads
     * it back as the index.
     */
    constructor(listState: ListState, index: Int, completion: Continuation<Any?>?) : super(2, completion) {
        caseId = 20
        captured = listState
        label = index
    }

    /**
     * Used only for case 7; captured stays null here and is filled by create with the scope passed
     * to invoke.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        caseId = 7
    }

    /**
     * General constructor for every case except 7 and 20, always with arity 2.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, caseId: Int) : super(2, completion) {
        this.caseId = caseId
        this.captured = captured
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The completion must accept Any?, because invokeSuspend may return any case's result into
        // it.
        val next = completion as Continuation<Any?>
        return when (caseId) {
            0 -> MultiStepSuspendLambda(captured, next, 0)
            1 -> MultiStepSuspendLambda(captured, next, 1)
            2 -> MultiStepSuspendLambda(captured, next, 2)
            3 -> MultiStepSuspendLambda(captured, next, 3)
            4 -> MultiStepSuspendLambda(captured, next, 4)
            5 -> MultiStepSuspendLambda(captured, next, 5)
            6 -> MultiStepSuspendLambda(captured, next, 6)
            // Case 7 does not reuse captured; the invoke argument, the CoroutineScope the loop
            // checks, becomes the new instance's captured.
            7 -> MultiStepSuspendLambda(2, next).also { it.captured = value }
            8 -> MultiStepSuspendLambda(captured, next, 8)
            9 -> MultiStepSuspendLambda(captured, next, 9)
            10 -> MultiStepSuspendLambda(captured, next, 10)
            11 -> MultiStepSuspendLambda(captured, next, 11)
            12 -> MultiStepSuspendLambda(captured, next, 12)
            13 -> MultiStepSuspendLambda(captured, next, 13)
            14 -> MultiStepSuspendLambda(captured, next, 14)
            15 -> MultiStepSuspendLambda(captured, next, 15)
            16 -> MultiStepSuspendLambda(captured, next, 16)
            17 -> MultiStepSuspendLambda(captured, next, 17)
            18 -> MultiStepSuspendLambda(captured, next, 18)
            19 -> MultiStepSuspendLambda(captured, next, 19)
            // Case 20 carries its index in label, so the copy keeps the same target rather than
            // starting from 0.
            20 -> MultiStepSuspendLambda(captured as ListState, label, next)
            21 -> MultiStepSuspendLambda(captured, next, 21)
            22 -> MultiStepSuspendLambda(captured, next, 22)
            23 -> MultiStepSuspendLambda(captured, next, 23)
            24 -> MultiStepSuspendLambda(captured, next, 24)
            25 -> MultiStepSuspendLambda(captured, next, 25)
            26 -> MultiStepSuspendLambda(captured, next, 26)
            27 -> MultiStepSuspendLambda(captured, next, 27)
            28 -> MultiStepSuspendLambda(captured, next, 28)
            else -> MultiStepSuspendLambda(captured, next, 29)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be a Continuation or the cast throws; the copy starts with a Unit success, so
        // its first pass through invokeSuspend sees label 0, except in case 20.
        return (create(p1, p2 as Continuation<*>) as MultiStepSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // On a resume after suspension, a failed result is rethrown here, so the body's exception
        // reaches the caller's completion.
        val value = result.getOrThrow()
        // Case 20 never suspends; it moves the list and returns Unit in one call, and label is its
        // index, not a resume state.
        if (caseId == 20) {
            val listState = captured as ListState
            val index = label
            val position = listState.position
            // Prefetch data is dropped only when the list is not already at the target. For
            // example, with a target of 5, a position of index 5 and offset 0 keeps it, while
            // index 5 with offset 12, or index 4 with offset 0, clears it.
            if (position.index.intValue != index || position.offset.intValue != 0) {
                val prefetch = listState.prefetch
                prefetch.clear()
                prefetch.pendingItem = null
                prefetch.pendingIndex = -1
            }
            // The request always uses offset 0 and clears anchorKey, so the new position is the
            // item index alone; updater is notified only if one is set.
            position.requestPosition(index, 0)
            position.anchorKey = null
            listState.updater?.update()
            return Unit
        }
        // Once started, a resume delivers the finished body's result.
        if (label != 0) {
            // The body ran with this object as its completion, so resumeWith lands here with the
            // body's return value, which is passed on as the final result.
            return value
        }
        // Set before starting, so a resume takes the branch above and the body is never started
        // twice.
        label = 1
        val body: suspend () -> Any? = { runCase() }
        // Returns the body's result directly if it finishes without suspending, or the suspended
        // marker if it does suspend.
        return body.startCoroutineUninterceptedOrReturn(this)
    }

    private suspend fun runCase(): Any? {
        return when (caseId) {
            0 -> {
                val refresher = captured as Refresher
                // Hands RefreshBlock to the refresher's runner with 1; this body does not wait for
                // anything further.
                refresher.runner.execute(1, RefreshBlock(refresher, null, 1))
                Unit
            }

            1 -> {
                val viewModel = captured as CountryViewModel
                // The steps run in order: signal on countries, fetch country info for the stored
                // info with a null second field, then SavedEvent on selection, which is posted
                // only if the fetch returns without throwing.
                viewModel.countries.k(Signal)
                val info: CountryInfo = viewModel.info
                viewModel.repository.getCountryInfo(LocationInfo(info, null))
                viewModel.selection.k(SavedEvent)
                Unit
            }

            2 -> {
                val runner = captured as androidx.lifecycle.b_2
                // Waits 5 seconds, then calls cancel(null) on e and clears it only if c, read
                // through a, is 0 or less at that moment.
                delay(5000L)
                if ((runner.a as androidx.lifecycle.i_2).c <= 0) {
                    runner.e?.cancel(null)
                    runner.e = null
                }
                Unit
            }

            3 -> {
                (captured as androidx.room.v1_2).g()
                Unit
            }

            4 -> {
                val viewModel = captured as FeedViewModel
                // Builds a flow from the view model's input with the 2000 value and collects it
                // until the scope ends.
                val flow = z0_2.l(z0_2.m(viewModel.input), 2000L)
                flow.collect(CollectorLambda(viewModel, 3))
                Unit
            }

            5 -> {
                (captured as RecommendationsBar).loader.load()
                Unit
            }

            6 -> {
                (captured as FlowMapper).collect(Marker)
                Unit
            }

            7 -> {
                val scope = captured as CoroutineScope
                // Waits for one frame per pass; the loop stops when the scope is no longer active,
                // and withFrameNanos throws if the scope is cancelled while it waits.
                while (scope.isActive) {
                    withFrameNanos(FrameCallback(11))
                }
                Unit
            }

            8 -> {
                val events = (captured as EventPoster).events
                // Returns whatever the ScopeLambda body returns once its child scope finishes.
                coroutineScope(ScopeLambda(events, null, 21))
            }

            9 -> {
                val viewModel = captured as ConversationsViewModel
                try {
                    ConversationsViewModel.updateState(viewModel, LoadState.INITIAL_LOADING)
                    // Only unread rooms are requested once loaded is true; otherwise no filter is
                    // passed. The other arguments are 0 and 15.
                    val filter = if (viewModel.loaded) "UNREAD" else null
                    val metaData = viewModel.api.getPersonalRooms(0, 15, filter) as ChatRoomMetaData
                    val rooms: List<ChatRoom>? = metaData.rooms
                    // A null or empty room list counts as no items; the repository task then runs
                    // on the IO dispatcher instead of saving rooms.
                    if (rooms == null || rooms.isEmpty()) {
                        ConversationsViewModel.updateState(viewModel, LoadState.NO_ITEMS)
                        val repository = viewModel.roomStore as RoomRepository
                        withContext(Dispatchers.IO, RoomStoreTask(repository, null, 1))
                    } else {
                        (viewModel.roomStore as RoomRepository).saveRooms(rooms)
                        ConversationsViewModel.updateState(viewModel, LoadState.LOAD_SUCCESS)
                    }
                } catch (t: Throwable) {
                    // Cancellation ends the load quietly; any other failure is logged and moves
                    // loadState to LOAD_ERROR.
                    if (t !is CancellationException) {
                        viewModel.logger.error(viewModel.tag, "Failed to retrieve participation infos for rooms", t)
                        viewModel.isLoading = false
                        viewModel.loadState.i(LoadState.LOAD_ERROR)
                    }
                } finally {
                    // Runs on success, failure and cancellation alike, so isLoading is never left
                    // set by this body.
                    viewModel.isLoading = false
                }
                Unit
            }

            10 -> {
                val scope = captured as NotificationScope
                val logger = scope.logger
                val tokenProvider = scope.tokenProvider
                // The token is fetched on the provider's own dispatcher; a null token means the
                // fetch failed.
                val token = withContext(tokenProvider.dispatcher, TokenLambda(tokenProvider, null, 11)) as String?
                if (token == null) {
                    logger.debug("f", "Failed to obtain Push token from firebase!")
                    logger.recordException(Throwable("Failed to obtain Push token from firebase!"))
                    // Returns early, so a missing token is neither stored nor sent.
                    return Unit
                }
                logger.debug("f", "Push token obtained successfully")
                // The token is stored locally first, then sent to the notification service as a
                // TokenBody on the IO dispatcher.
                scope.tokenStore.setToken(token)
                val service = scope.notificationService
                val body = TokenBody(token)
                withContext(Dispatchers.IO, ServiceLambda(service, body, null, 1))
                Unit
            }

            11 -> {
                // The holder is closed 500 ms after the body starts, unless the coroutine is
                // cancelled during the delay.
                delay(500L)
                UiSlotHolder.close(captured as UiSlotHolder)
                Unit
            }

            12 -> {
                val viewModel = captured as RegistrationViewModel
                // Suspends for as long as the events flow emits; each value goes to
                // CollectorLambda 7.
                viewModel.userService.events.collect(CollectorLambda(viewModel, 7))
            }

            13 -> {
                (captured as PendingAction).run()
                Unit
            }

            14 -> {
                val viewModel = captured as TrackingViewModel
                // The event is tracked before the tracker task starts on the IO dispatcher.
                viewModel.analytics.track(AnalyticsEvent.HELPER_COMPLETED)
                val tracker = viewModel.tracker
                withContext(Dispatchers.IO, TrackingTask(tracker, null, 0))
                Unit
            }

            15 -> {
                val sheet = captured as LoginBottomSheet
                sheet.viewModel.flow.collect(CollectorLambda(sheet, 8))
            }

            16 -> {
                val controller = captured as RegistrationController
                controller.repository.updates.collect(CollectorLambda(controller, 9))
            }

            17 -> {
                val activity = captured as WelcomeScreenActivity
                // The activity's viewModel must be a RegistrationController, or this cast throws.
                val screenEvents = (activity.viewModel as RegistrationController).screenEvents
                screenEvents.collect(CollectorLambda(activity, 10))
            }

            18 -> {
                (captured as UriHandler).source.load()
            }

            19 -> {
                val viewModel = captured as LoyaltyVideoViewModel
                // The milestones source is turned into a flow and collected until the scope ends.
                viewModel.repository.milestones.asFlow().collect(CollectorLambda(viewModel, 11))
                Unit
            }

            21 -> {
                val fragment = captured as ResetLoginOptionFragment
                fragment.viewModel.navigationFlow.collect(CollectorLambda(fragment, 12))
            }

            22 -> {
                val offset = (captured as DragState).offset
                // Builds a spring from these fixed values and animates the drag offset back to 0.
                val spec = Animations.springOf(0.0f, 400.0f, 0.5f, 1)
                Animations.animateValue(offset, 0.0f, spec, ValueCallback(24))
                Unit
            }

            23 -> {
                val state = captured as LifecycleState
                val source = state.holder.state.asFlow()
                // collectLatest cancels the LatestHandler still running for an older state
                // whenever a newer one arrives.
                val wrapped = FlowWrapper(n0_2(source, 0), 10)
                wrapped.collectLatest(LatestHandler(state, null, 2))
                Unit
            }

            24 -> {
                val viewModel = captured as ReviewsViewModel
                val reviews = viewModel.reviews
                val visibility = viewModel.visibility
                // With no reviews, the body sets visibility to 8 and stops without touching title
                // or items.
                if (reviews.isEmpty()) {
                    visibility.k(8)
                    return Unit
                }
                visibility.k(0)
                viewModel.title.k(viewModel.titleText)
                // More than three reviews enables showMore; for example, 4 gives true and 3 gives
                // false.
                viewModel.showMore.k(reviews.size > 3)
                // Reviews are mapped on the Default dispatcher, and items is updated only after
                // mapping finishes.
                val list = withContext(Dispatchers.Default, ReviewMapper(reviews, null, 0)) as List<*>
                viewModel.items.k(list)
                Unit
            }

            25 -> {
                val viewModel = captured as DeleteBirthDateBottomSheetViewModel
                viewModel.progress.k(Signal)
                // The birth date is cleared by passing null; BirthDateDeleted follows only if that
                // call returns without throwing.
                viewModel.userService.setBirthDate(null)
                viewModel.events.k(BirthDateDeleted)
                Unit
            }

            26 -> {
                (captured as MentorSessionsViewModel).sessions.load(false)
                Unit
            }

            27 -> {
                val observer = captured as ChatRoomObserver
                // Collects the observer's events as a read-only shared flow with the 500 value,
                // passing each to CollectorLambda 13.
                val flow = z0_2.l(observer.events.asSharedFlow(), 500L)
                flow.collect(CollectorLambda(observer, 13))
                Unit
            }

            28 -> {
                val auth = captured as FirebaseAuth
                // Suspends until TokenListener resumes the continuation with the outcome of the
                // forced token refresh.
                suspendCoroutine<Any?> { continuation ->
                    val currentUser: FirebaseUser? = auth.currentUser
                    // With no signed-in user, or when no listener can be attached, the
                    // continuation resumes at once with the NONE provider.
                    if (currentUser == null ||
                        currentUser.getIdToken(true)?.addOnCompleteListener(TokenListener(continuation)) == null
                    ) {
                        continuation.resume(LoginProvider.NONE.provider)
                    }
                }
            }

            else -> {
                // Reached for caseId 29 and for any other value not listed above, because create
                // maps them all to 29.
                val viewModel = captured as ScopedViewModel
                viewModel.store.result.collect(CollectorLambda(viewModel, 14))
            }
        }
    }
}
