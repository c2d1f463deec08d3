/*
 * Packs many unrelated one-argument callbacks into a single Function1 class. invoke switches on
 * caseId, casts target and the argument to the types that case expects, and returns a
 * case-specific value, often Unit. The cases cover load-state updates keyed by REFRESH, PREPEND
 * and APPEND, Room builder steps, click handlers that launch view-model coroutines, loyalty and
 * helper navigation, edit-command formatting, recomposer shutdown and drag-delta handling. A
 * caseId that does not match the target's real type makes the first cast throw ClassCastException,
 * and any caseId outside 0..28 falls through to the drag branch.
 */
package app.coroutines

import android.content.Context
import android.net.Uri
import android.view.View

import com.bralador.bralador.R
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.activities.MainNavIntents
import com.bralador.bralador.activities.PersonalChatRoomActivity
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreaker
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.Action
import com.bralador.bralador.network.response.HelperEnrollAcknowledge
import com.bralador.bralador.network.response.LoyaltyMilestone
import com.bralador.bralador.ui.aggregated_architecture.location.selection.state.SelectStateFragment
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.BecameHelperActivity
import com.bralador.bralador.ui.aggregated_architecture.loyalty.helper.BecomeHelperBoxFragment
import com.bralador.bralador.ui.aggregated_architecture.loyalty.loyalty_progress.LoyaltyProgressActivity
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.email_registration.EmailRegistrationActivity
import com.bralador.bralador.ui.aggregated_architecture.registrationflow.selection.insurance.InsuranceSelectionFragment
import com.bralador.bralador.ui.communities.select.SelectCommunityDialogFragment

import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.CancellationException

import adapters.IceBreakersAdapter
import app.analytics.AnalyticsManagerImpl
import app.analytics.events.BecomeHelperApprovedCompletedEvent
import app.analytics.events.BecomeHelperButtonEvent
import app.analytics.events.LoyaltyActionPressed
import app.midezo.progress.ListItemGetter
import app.midezo.progress.StepListContent
import app.chat7.ChatErrorHandler
import app.chat7.ChatSetupCoroutine
import app.chat7.ChatViewModel
import app.chat7.SendIceBreakerContinuation
import app.communityselect.CommunityItem
import app.communityselect.SelectCommunityErrorHandler
import app.communityselect.SelectCommunityViewModel
import app.countryselect.CountryErrorHandler
import app.countryselect.CountrySelectAdapter
import app.countryselect.CountryViewModel
import app.countryselect.WiringFlow
import app.deeplink.DeepLinkNavigatorImpl
import app.deeplink.MainScreen
import app.lambdas.IdSuspendLambda
import app.logging.Logger
import app.loyalty.helper.BecameHelperViewModel
import app.loyalty.helper.BecomeHelperBoxViewModelImpl
import app.loyalty.helper.OpenBecomeHelperFlow
import app.loyalty.progress.LoyaltyError
import app.loyalty.progress.LoyaltyProgressViewModelImpl
import app.loyalty.progress.MainScreenRoute
import app.loyalty.progress.MilestonesUiData
import app.loyalty.progress.PlainRoute
import applink.model.ProfileSection
import app.progress.ProgressStepsUi
import app.tagusers.FilterItem
import app.ui.MessageUtils

/**
 * Single-argument function whose behaviour is chosen by [caseId]; [target] is the object the
 * selected behaviour works on.
 */
class IdDispatchFunction(val target: Any?, val caseId: Int) : Function1<Any?, Any?> {

    /**
     * Builds a case-25 function whose target is command, so that when a list of commands is
     * formatted, this command is the one marked with " > ". Only command is kept; the second
     * argument is not stored.
     */
    constructor(command: e3.g_2, source: u0.k) : this(command, 25)

    /**
     * p1 is cast inside each branch, so an argument of the wrong type throws there rather than
     * here.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val loadType = target as a8.t1_2
                val event = p1 as a8.c_2
                // Compares by identity, so the result is true only when the event's a is the very
                // same constant as loadType.
                event.a === loadType
            }
            1 -> {
                // The throwable is cast but not passed on; d is always called with null, whatever
                // the completion cause.
                val producer = target as a3.k
                val throwable: Throwable? = p1 as Throwable?
                (producer.c as `as`.y0_2).d(null)
                Unit
            }
            2 -> {
                // As in case 1, the cause is discarded and e receives null.
                val scope = target as a8.h5_2
                val throwable: Throwable? = p1 as Throwable?
                scope.e(null)
                Unit
            }
            3 -> {
                val callback = target as a8.k
                val ref: WeakReference<*> = p1 as WeakReference<*>
                // True when the referent has been cleared or is this exact callback, so a stale
                // reference and a reference to this callback both match. A reference to any other
                // live object gives false.
                val bool = ref.get() == null || ref.get() === callback
                bool
            }
            4 -> {
                val result = target as a8.w4_2
                val state = p1 as a8.e_2
                // REFRESH is passed to a before any state changes. When result.a is true, all
                // three load types are set to COMPLETED and c is emptied. Otherwise only PREPEND
                // and APPEND go to UNBLOCKED, and REFRESH keeps its state.
                state.a(a8.t1_2.REFRESH)
                if (result.a) {
                    state.e(a8.t1_2.REFRESH, a8.b_2.COMPLETED)
                    state.e(a8.t1_2.PREPEND, a8.b_2.COMPLETED)
                    state.e(a8.t1_2.APPEND, a8.b_2.COMPLETED)
                    state.c.clear()
                } else {
                    state.e(a8.t1_2.PREPEND, a8.b_2.UNBLOCKED)
                    state.e(a8.t1_2.APPEND, a8.b_2.UNBLOCKED)
                }
                // These run in both branches, so PREPEND and APPEND always end with a null f
                // value.
                state.f(a8.t1_2.PREPEND, null)
                state.f(a8.t1_2.APPEND, null)
                // The returned Boolean reports whether d() yields a value after the updates.
                state.d() != null
            }
            5 -> {
                val failure = target as a8.v4
                val state = p1 as a8.e_2
                state.a(a8.t1_2.REFRESH)
                // Only REFRESH receives the wrapped failure.a; PREPEND and APPEND are left as they
                // are.
                state.f(a8.t1_2.REFRESH, a8.n1_2(failure.a))
                state.d() != null
            }
            6 -> {
                val selectStateFragment: SelectStateFragment = target as SelectStateFragment
                p1 as d.x_2
                // The argument is only type-checked. requireActivity throws if the fragment is not
                // attached at call time.
                selectStateFragment.requireActivity().finish()
                Unit
            }
            7 -> {
                val countryViewModel = target as CountryViewModel
                val query = p1 as String
                // Each call builds a new chain: items wrapped by p1_2.a, filtered with query in
                // WiringFlow, passed through FlowBuilder mode 2 and FlowMapper mode 1, then
                // wrapped by p1_2.b and returned.
                val itemsFlow = androidx.lifecycle.p1_2.a(countryViewModel.items)
                val filteredFlow = WiringFlow(itemsFlow, query, 0)
                val stringListFlow = FlowBuilder(filteredFlow, 2)
                androidx.lifecycle.p1_2.b(FlowMapper(stringListFlow, countryViewModel, 1))
            }
            8 -> {
                val countrySelectAdapter: CountrySelectAdapter =
                    target as CountrySelectAdapter
                p1 as View
                val countryViewModel: CountryViewModel =
                    countrySelectAdapter.viewModel as CountryViewModel
                // The launch is scoped to the view model, so it ends with that model's scope. The
                // null and the trailing 2 are passed the same way in cases 18 and 20.
                xr.f0_2.A(
                    androidx.lifecycle.p1_2.k(countryViewModel),
                    CountryErrorHandler(countryViewModel, 0),
                    null,
                    MultiStepSuspendLambda(
                        countryViewModel,
                        null,
                        1
                    ),
                    2
                )
                Unit
            }
            9 -> {
                val builder = target as androidx.room.e0_2
                val database = p1 as v8.a_2
                // Replaces any value already held in h. The configuration builds on this later.
                builder.h = database
                Unit
            }
            10 -> {
                val roomDatabase = target as androidx.room.n0_2
                val configuration = p1 as androidx.room.c_2
                // Returns the result of createOpenHelper for this configuration; no state is kept
                // here.
                roomDatabase.createOpenHelper(configuration)
            }
            11 -> {
                val action = target as l0.b1_2
                p1 as j2.s_2?
                action.invoke()
                Unit
            }
            12 -> {
                val state = target as b0.o2_2
                val offset = p1 as v1.b_2
                // Produces a new v1.b_2 from state.c applied to k_2, the incoming offset.a and j;
                // the incoming offset object is not changed.
                val x = v1.b_2(
                    state.c(
                        state.k_2,
                        offset.a,
                        state.j
                    )
                )
                x
            }
            // Forwards p1 as given, and returns Unit instead of whatever z returns.
            13 -> {
                (target as b1.z_2).z(p1)
                Unit
            }
            14 -> {
                val recomposer = target as b1.f2_2
                val throwable: Throwable? = p1 as Throwable?
                val cancellationException: CancellationException =
                    CancellationException("Recomposer effect job completed")
                // The completion cause is attached so that whoever receives this exception can see
                // why the job ended.
                cancellationException.initCause(throwable)
                // Holding recomposer.c makes the read of d and the state changes one step, so no
                // other code holding the same lock sees a half-updated state.
                synchronized(recomposer.c) {
                    val job = recomposer.d
                    // A live job means shutdown is still in progress: state becomes ShuttingDown,
                    // and case 16 of PairDispatchFunction runs after the job completes. With no
                    // job, the exception is stored in e and the state moves straight to ShutDown.
                    if (job != null) {
                        recomposer.u_3.l(b1.c2_2.ShuttingDown)
                        job.cancel(cancellationException)
                        recomposer.r = null
                        job.invokeOnCompletion(PairDispatchFunction(16, recomposer, throwable))
                    } else {
                        recomposer.e = cancellationException
                        recomposer.u_3.l(b1.c2_2.ShutDown)
                    }
                }
                Unit
            }
            15 -> {
                val set = target as u.g0_2
                // Only n1.v_2 values get g(4) before insertion; all values are added to the set
                // either way.
                if (p1 is n1.v_2) {
                    p1.g(4)
                }
                set.a(p1)
                Unit
            }
            16 -> {
                val progressStepsUi: ProgressStepsUi = target as ProgressStepsUi
                val scope = p1 as g0.g_2
                val items = progressStepsUi.steps
                val size = items.size
                val itemGetter = ListItemGetter(0, items)
                val stepListContent = StepListContent(items)
                // Emits exactly steps.size entries. itemGetter supplies each item by index and
                // stepListContent renders it, so both read the same list.
                scope.c(
                    size,
                    null,
                    itemGetter,
                    j1.e_2(
                        stepListContent,
                        true,
                        2039820996
                    )
                )
                Unit
            }
            17 -> {
                val item: FilterItem = target as FilterItem
                val other: FilterItem = p1 as FilterItem
                // Items match by id alone, so two different FilterItem instances with equal ids
                // compare as the same.
                other.id == item.id
            }
            18 -> {
                val dialogFragment: SelectCommunityDialogFragment =
                    target as SelectCommunityDialogFragment
                val community: CommunityItem = p1 as CommunityItem
                val viewModel =
                    dialogFragment.viewModelLazy.value as SelectCommunityViewModel
                val communityId: String = community.id
                // The community id is read before launch, so the coroutine uses the value from the
                // click even if the item changes afterwards.
                xr.f0_2.A(
                    androidx.lifecycle.p1_2.k(viewModel),
                    SelectCommunityErrorHandler(viewModel, 0),
                    null,
                    IdSuspendLambda(viewModel, communityId, null, 9),
                    2
                )
                Unit
            }
            19 -> {
                val fontResolver = target as d3.j_2
                val request = p1 as d3.c0_2
                // Resolves a copy of the request with its first field set to null and the other
                // four fields unchanged, then returns the resolved .value.
                val x = fontResolver.a(
                    d3.c0_2(
                        null,
                        request.b,
                        request.c,
                        request.d,
                        request.e
                    )
                ).value
                x
            }
            20 -> {
                val adapter: IceBreakersAdapter = target as IceBreakersAdapter
                val breaker: IceBreaker = p1 as IceBreaker
                val activity: PersonalChatRoomActivity = adapter.activity
                val enabled = adapter.settings.isEnabled()
                val viewModel = activity.getChatViewModel() as ChatViewModel
                val user: User? = viewModel.otherUser
                // With no other user known, the click does nothing.
                if (user != null) {
                    // A user the checker rejects only triggers the unavailable event, and no
                    // coroutine is started.
                    if (!viewModel.userChecker.canChatWith(user)) {
                        viewModel.chatUnavailableEvent.l(Unit)
                    } else {
                        // Both coroutines are launched one after the other on the same view-model
                        // scope, each with its own ChatErrorHandler mode (0 and 8). enabled is the
                        // setting read at click time.
                        xr.f0_2.A(
                            androidx.lifecycle.p1_2.k(viewModel),
                            ChatErrorHandler(viewModel, 0),
                            null,
                            ChatSetupCoroutine(viewModel, null, 0),
                            2
                        )
                        xr.f0_2.A(
                            androidx.lifecycle.p1_2.k(viewModel),
                            ChatErrorHandler(viewModel, 8),
                            null,
                            SendIceBreakerContinuation(viewModel, breaker, enabled, null),
                            2
                        )
                    }
                }
                Unit
            }
            21 -> {
                val becameHelperActivity: BecameHelperActivity = target as BecameHelperActivity
                p1 as View
                val viewModel =
                    becameHelperActivity.viewModelLazy.value as BecameHelperViewModel
                val deepLinkNavigator = becameHelperActivity.deepLinkNavigator
                (viewModel.analytics as AnalyticsManagerImpl).logEvent(BecomeHelperApprovedCompletedEvent)
                val acknowledge: HelperEnrollAcknowledge? = becameHelperActivity.acknowledge
                val action: Action? = acknowledge?.action
                val url: String? = action?.url
                // A URL from the acknowledge's action takes priority; when the acknowledge, its
                // action or its URL is null, the main screen opens on the HOME tab without
                // clearing the back stack.
                if (url != null) {
                    val navigator = deepLinkNavigator as DeepLinkNavigatorImpl
                    navigator.navigate(
                        navigator.parse(url),
                        androidx.lifecycle.p1_2.i(becameHelperActivity.lifecycle),
                        becameHelperActivity
                    )
                } else {
                    becameHelperActivity.startActivity(
                        MainNavIntents.createIntent(
                            becameHelperActivity,
                            destination = MainScreen(MainNavActivity.MainTab.HOME),
                            clearBackStack = false
                        )
                    )
                }
                // Runs on both paths, so the activity always closes after navigating, and the
                // analytics event is logged before either path.
                becameHelperActivity.finish()
                Unit
            }
            22 -> {
                val becomeHelperBoxFragment: BecomeHelperBoxFragment =
                    target as BecomeHelperBoxFragment
                p1 as View
                val viewModel =
                    becomeHelperBoxFragment.viewModelLazy.value as BecomeHelperBoxViewModelImpl
                (viewModel.analytics as AnalyticsManagerImpl).logEvent(BecomeHelperButtonEvent)
                // The event is logged on every click, but navigation is requested only when
                // user.d() returns a value. Case 23 sets that value.
                if (viewModel.user.d() != null) {
                    viewModel.navigation.k(OpenBecomeHelperFlow)
                }
                Unit
            }
            23 -> {
                val viewModel = target as BecomeHelperBoxViewModelImpl
                val user = p1 as User
                viewModel.logger.info("Init BecomeHelperBoxViewModelImpl, init with user")
                // Hands the user to the same holder that case 22 reads before it opens the helper
                // flow.
                viewModel.user.k(user)
                Unit
            }
            24 -> {
                val vector = target as d1.e_2
                p1 as m2.c1_2?
                val content = vector.a
                // Loops over the first vector.c entries of vector.a, not over the whole array, and
                // calls c() on each in order.
                var i = 0
                val size = vector.c
                while (i < size) {
                    (content[i] as m2.q0_2).c()
                    i += 1
                }
                Unit
            }
            25 -> {
                val current = target as e3.g_2?
                val command = p1 as e3.g_2
                // Marks the command that is the same instance as target. For example,
                // CommitTextCommand with text "hello" and cursor 1, when it is the target, gives "
                // > CommitTextCommand(text.length=5, newCursorPosition=1)". Commit and composing
                // commands print the length of their text, not the text itself.
                val prefix = if (current === command) " > " else "   "
                val text = when (command) {
                    is e3.a_2 -> StringBuilder("CommitTextCommand(text.length=")
                        .append(command.a.b.length)
                        .append(", newCursorPosition=")
                        .append(command.b).append(')').toString()
                    is e3.t_2 -> StringBuilder("SetComposingTextCommand(text.length=")
                        .append(command.a.b.length)
                        .append(", newCursorPosition=")
                        .append(command.b).append(')').toString()
                    is e3.s_2 -> command.toString()
                    is e3.e_2 -> command.toString()
                    is e3.f_2 -> command.toString()
                    is e3.u_2 -> command.toString()
                    is e3.h_2 -> "FinishComposingTextCommand()"
                    is e3.d_2 -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (command::class.simpleName
                        ?: "{anonymous EditCommand}")
                }
                // A command that is not the target gets three spaces, so marked and unmarked lines
                // stay aligned.
                prefix + text
            }
            26 -> {
                val emailRegistrationActivity: EmailRegistrationActivity =
                    target as EmailRegistrationActivity
                val bool: Boolean = p1 as Boolean
                emailRegistrationActivity.getViewModel().isChecked.l(bool)
                Unit
            }
            27 -> {
                val loyaltyProgressActivity: LoyaltyProgressActivity =
                    target as LoyaltyProgressActivity
                val uiData: MilestonesUiData = p1 as MilestonesUiData
                val action: LoyaltyMilestone.Action? = uiData.action
                // A milestone without an action does nothing.
                if (action != null) {
                    val viewModel =
                        loyaltyProgressActivity.getViewModel() as LoyaltyProgressViewModelImpl
                    val url: String = action.url
                    val actionName: String = action.name
                    val errorState = viewModel.errorState
                    val navigationState = viewModel.navigationState
                    // Any exception from parsing, mapping the section, logging or routing goes to
                    // the catch block. Examples are a URL the mapper rejects, or a null section
                    // failing requireNonNull.
                    try {
                        val parse = Uri.parse(url)
                        // The analytics event below is logged before routing, so it is recorded
                        // even for the else branch.
                        val section = ProfileSection.from(com.bumptech.glide.c_2.u(parse))
                        (viewModel.analytics as AnalyticsManagerImpl).logEvent(
                            LoyaltyActionPressed(
                                Objects.requireNonNull(section),
                                actionName
                            )
                        )
                        // Four sections map to routes, with COMMUNITIES opening the main screen's
                        // communities tab. Any other non-null section becomes a LoyaltyError that
                        // carries the URL, rather than a thrown exception.
                        when (section) {
                            ProfileSection.EDIT_BIO -> navigationState.m(null, PlainRoute.EDIT_BIO)
                            ProfileSection.EDIT_HELPING_OTHER -> navigationState.m(null, PlainRoute.EDIT_HELPING_OTHER)
                            ProfileSection.JOIN_COMMUNITIES -> navigationState.m(null, PlainRoute.JOIN_COMMUNITIES)
                            ProfileSection.COMMUNITIES -> navigationState.m(
                                null,
                                MainScreenRoute(MainNavActivity.MainTab.COMMUNITIES)
                            )
                            else -> errorState.m(
                                null,
                                LoyaltyError(
                                    Error("Can not parse redirection type for url: " + url)
                                )
                            )
                        }
                    } catch (throwable: Throwable) {
                        // Failures are logged under the view model's tag and then also published
                        // to errorState, so the screen hears about them.
                        val logger: Logger = viewModel.logger
                        val tag: String = viewModel.tag
                        logger.error(
                            tag,
                            "Failed to make loyalty action",
                            throwable
                        )
                        errorState.m(
                            null,
                            LoyaltyError(throwable)
                        )
                    }
                }
                Unit
            }
            28 -> {
                val insuranceSelectionFragment: InsuranceSelectionFragment =
                    target as InsuranceSelectionFragment
                p1 as String?
                val requireContext: Context = insuranceSelectionFragment.requireContext()
                // The String argument is ignored; every call shows the same generic message.
                MessageUtils.showMessage(
                    R.string.something_went_wrong,
                    requireContext
                )
                Unit
            }
            else -> {
                val scrollState = target as g0.u_2
                // The incoming value is negated here and negated again on return, so the caller
                // gets its own sign back.
                var delta: Float = -(p1 as Float)
                // When movement in this direction is not allowed (d() false for negative, c()
                // false for positive), nothing is consumed and zero is returned.
                if (delta < 0.0f && !scrollState.d() || delta > 0.0f && !scrollState.c()) {
                    delta = 0.0f
                } else {
                    // A pending remainder above 0.5 at this point only triggers the message passed
                    // to d0.a_2.c; the new delta is still added to it.
                    if (!(Math.abs(scrollState.h) <= 0.5f)) {
                        d0.a_2.c("entered drag with non-zero pending scroll")
                    }
                    scrollState.d = true
                    scrollState.h += delta
                    // Remainders of 0.5 or less stay in h and carry over to the next call. For
                    // example, an input of -0.3 makes h 0.3 and nothing is applied yet.
                    if (Math.abs(scrollState.h) > 0.5f) {
                        val pending: Float = scrollState.h
                        // For example, an input of -3.7 with h at 0 gives pending 3.7, which
                        // rounds to 4 whole units.
                        val rounded = Math.round(pending)
                        // The current value must accept the shift. When c holds a previous value,
                        // that value must also accept it. result stays null if either one refuses.
                        val applied = (scrollState.f.value as g0.o_2).a(rounded, !scrollState.b)
                        var result: g0.o_2? = null
                        if (applied != null) {
                            val previous = scrollState.c
                            if (previous != null) {
                                val shifted = previous.a(rounded, true)
                                if (shifted != null) {
                                    scrollState.c = shifted
                                    result = applied
                                }
                            } else {
                                result = applied
                            }
                        }
                        // On success the new value is stored, v is signalled and i gets the
                        // difference between pending and h. On refusal k is notified when present,
                        // and i gets h() in place of a result.
                        if (result != null) {
                            scrollState.f(
                                result,
                                scrollState.b,
                                true
                            )
                            scrollState.v.value = Unit
                            scrollState.i(
                                pending - scrollState.h,
                                result
                            )
                        } else {
                            scrollState.k?.k()
                            scrollState.i(
                                pending - scrollState.h,
                                scrollState.h()
                            )
                        }
                    }
                    // Whatever could not be consumed is returned to the caller.
                    if (!(Math.abs(scrollState.h) <= 0.5f)) {
                        // For example, with an input of -3.7 and h left at 0.7, delta becomes 3.0
                        // and -3.0 is returned. h is reset to zero, so the remainder does not
                        // carry over.
                        delta -= scrollState.h
                        scrollState.h = 0.0f
                    }
                }
                -delta
            }
        }
    }
}
