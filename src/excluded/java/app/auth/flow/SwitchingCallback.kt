/*
 * Dispatches one callback object to one of many unrelated behaviours: the integer kind, fixed at
 * construction, picks a branch, and that branch casts target and the argument to the types it
 * expects. Most branches are view or dialog handlers. They resolve a view model, often through a
 * LazyHolder, then emit an event, track analytics or launch a coroutine through CoroutineLauncher,
 * and return Unit. Other branches are pure helpers that return a string, a clamped scroll delta, a
 * filter verdict or a traversal action. The object keeps only target and kind. A target whose type
 * does not match its kind fails with a ClassCastException at the first cast.
 */
package app.auth.flow

import analytics.AnalyticsManager
import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.p1_2
import app.announcement.AnnouncementDialog
import app.announcement.AnnouncementViewModel
import app.announcement.NavigateToDeepLink
import authproviders.AuthProvider
import backpress.BackPressCallback
import app.bralador.coroutine.BackgroundSuspendLambda
import app.birthdate.DeleteBirthDateBottomSheetViewModel
import callbacks.AnalyticsModuleCallback
import callbacks.ClearCallback
import chat.ChatHandler
import chat.ChatResetTask
import evtanor.EvtaNorViewModel
import com.canhub.cropper.CropImageActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.auth.FirebaseUser
import com.bralador.bralador.managers.server.chat.models.ReactionUser
import com.bralador.bralador.managers.server.users.models.CollegeInfo
import com.bralador.bralador.network.response.AnnouncementAction
import com.bralador.bralador.network.response.AnnouncementData
import com.bralador.bralador.network.response.GenericDialogResponse
import com.bralador.bralador.ui.aggregated_architecture.announcement.AnnouncementHomeFragment
import com.bralador.bralador.ui.aggregated_architecture.birthdate.delete.DeleteBirthDateBottomSheetFragment
import com.bralador.bralador.ui.aggregated_architecture.content.reaction.ReactionToUserBottomSheet
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.my.all.MyAllZenneNiaFragment
import com.bralador.bralador.ui.aggregated_architecture.reviews.ReviewsFragment
import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SuggestedConnectionsFullScreenFragment
import com.bralador.bralador.ui.welcomeflow.reset.ResetLoginOptionFragment
import com.bralador.bralador.ui.zipcode.ZipCodeDialogFragment
import completion.CompletableTask
import completion.TaskHandle
import app.deeplink.DeepLinkNavigator
import descriptors.Descriptor
import effects.SuspendLambdaHolder
import errors.ErrorReporter
import app.analytics.events.RegistrationStateSelectedClicked
import app.analytics.events.ResetEmailButton
import app.analytics.events.TappedAnnouncementFromHome
import filters.EventFilter
import filters.FilterNode
import app.coroutines.FlowBuilder
import app.communities.list.HeaderViewHolder
import kotlin.text.StringsKt
import app.coroutines.MultiStepSuspendLambda
import lambdas.SuspendStepLambda
import launcher.CoroutineLauncher
import lazyvalues.LazyHolder
import app.zennenia.MyAllZenneNiaViewModel
import jaldaza.ChatSessionViewModelCallback
import app.passwordreset.ResetLoadingState
import app.passwordreset.ResetViewModel
import app.reaction.state.ReactionUsersViewModel
import realtime.CredentialsHolder
import realtimeapi.ConnectionState
import realtimeimpl.ConnectionTask
import app.country.ui.ChatViewModel
import app.country.ui.RegistrationStatesAdapter
import app.feature.LoadState
import app.feature.Resource
import app.reviews.model.OtherUserProfile
import app.reviews.model.ReviewsViewModel
import runtime.EffectScope
import runtime.SetTextCallback
import selection.CursorHandleState
import selection.HandleAnchor
import selection.HandleInfo
import selection.HandleProperties
import semantics.PropertyReceiver
import app.community.ui.ErrorLogHandler
import sessionlist.ChatViewModelHolder
import sessionlist.LoopCallback
import registration.RegistrationViewModel
import signup.RegistrationViewModelCallback
import analytics.EventSink
import social.SuggestedConnectionsViewModel
import suggestions.SuggestionsViewModel
import app.coroutines2.CoroutineTask
import textfield.HandleType
import textfield.TextScrollState
import textinput.EffectHost
import textinput.ScopedEffectHost
import app.dispatch2.SuspendTask
import textinput.TextFieldNode
import traversal.PagingState
import traversal.TraversalAction
import app.chat7.ErrorResult
import app.chat7.IdleState
import app.chat7.NullErrorType
import app.chat7.ReadyState
import app.zipcode.ui.SurveyViewModelImpl

// One callback type shared by many call sites; [kind] selects which behaviour runs on [target].
class SwitchingCallback(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Builds the kind 5 callback around task. The handle argument is not stored.
     */
    constructor(task: CompletableTask, handle: TaskHandle) : this(task, 5)

    /**
     * Runs the branch for kind with o as its input. The return type depends on the branch: Unit
     * for handlers, or a String, Boolean, Float, TraversalAction or launch result for the helpers.
     */
    override fun invoke(o: Any?): Any? {
        // z stays true, so a missing filter in kinds 8 and 25 accepts every value.
        var z = true
        // Stays null except in kind 24 and the fallback branch, so the return after the no-branch
        // reporter there yields null.
        var unit: Unit? = null
        // Kinds 0 to 28 have their own branches. Every other value, including negatives, falls to
        // the final branch, which expects a SuggestedConnectionsViewModel target.
        when (kind) {
            0 -> {
                // Kind 0 runs after a server logout and receives its success flag as o. The
                // client-side sign-out below goes ahead whether the flag is true or false.
                val authTarget = target as AuthCallbackTarget
                val success = o as Boolean
                authTarget.logger.log("i", "Server logout success - " + success.toString())
                val currentUser: FirebaseUser? = authTarget.getFirebaseAuth().currentUser
                // With no Firebase user, only the Firebase sign-out runs. The provider,
                // connection, chat, session and analytics teardown is skipped.
                if (currentUser == null) {
                    authTarget.getFirebaseAuth().signOut()
                } else {
                    // Each linked provider is signed out before the Firebase sign-out on the next
                    // line.
                    val iterator = currentUser.providerData.iterator()
                    while (iterator.hasNext()) {
                        // currentProvider is reassigned on every pass, so after the loop it holds
                        // the provider of the last entry in providerData.
                        authTarget.currentProvider = authTarget.getProvider(AuthProvider.from(iterator.next().providerId))
                        authTarget.currentProvider.signOut()
                    }
                    // The teardown after this call runs in a fixed order: connection, sync
                    // handler, session flag, chat reset, session user and job, analytics reset,
                    // then the signingIn flag.
                    authTarget.getFirebaseAuth().signOut()
                    val client = (authTarget.signOutHelper as CredentialsHolder).client
                    // A disconnect task is posted only while the connection is neither
                    // disconnecting nor disconnected, so repeated logouts do not queue it again.
                    if (client.connection.state != ConnectionState.DISCONNECTING && client.connection.state != ConnectionState.DISCONNECTED) {
                        val connection = client.connection
                        connection.eventQueue.post(ConnectionTask(connection, 1))
                    }
                    (authTarget.syncManager as ErrorLogHandler).clear()
                    authTarget.sessionState.active = false
                    val chatHandler = authTarget.chatStore as ChatHandler
                    // The chat reset is launched as a coroutine, so it may still be running when
                    // this branch returns.
                    CoroutineLauncher.launch(chatHandler, null, null, ChatResetTask(chatHandler, null, 0), 3)
                    val sessionRepo = authTarget.userSessionRepo
                    // The user is cleared before the session job is checked, so that job is
                    // cancelled only after the user is already null.
                    sessionRepo.setUser(null)
                    val job = sessionRepo.job
                    // Only an active job is cancelled. A null or finished job is left alone after
                    // the user is cleared.
                    if (job != null && job.isActive()) {
                        val currentJob = sessionRepo.job
                        currentJob?.cancel(null)
                    }
                    (authTarget.analyticsTracker as AnalyticsManager).reset()
                    authTarget.signingIn = false
                }
                // Runs on both paths, so the sign-in report is sent even when no Firebase user
                // existed.
                authTarget.reportSignIn(EventSink::class.java, com.google.gson.internal.c_2(20))
                return Unit
            }
            1 -> {
                val fragment = target as AnnouncementHomeFragment
                (o as View)
                val viewModel = (fragment.viewModel as LazyHolder<*>).value as AnnouncementViewModel
                val uiState = viewModel.uiState
                val announcement: AnnouncementData? = viewModel.announcementData
                // Without announcement data or an action, the tap does nothing at all, and no
                // analytics event is sent.
                if (announcement != null) {
                    val action: AnnouncementAction? = announcement.getAnnouncementAction()
                    if (action != null) {
                        // The tap is tracked before any navigation or dialog, so it is recorded
                        // even when the action has neither a deeplink nor a dialog.
                        val analytics = viewModel.navigationEvents
                        val event = TappedAnnouncementFromHome(announcement.getAnalyticsContext())
                        (analytics as AnalyticsManager).track(event)
                        val deeplink = action.getDeeplink()
                        // A non-empty deeplink takes precedence over the dialog. For example, an
                        // action with deeplink "" and a dialog shows the dialog, while a non-empty
                        // deeplink navigates and ignores the dialog.
                        if (deeplink != null && deeplink.length != 0) {
                            val navigator = viewModel.interactor
                            val link = action.getDeeplink()
                            val destination = (navigator as DeepLinkNavigator).resolve(link)
                            uiState.emit(NavigateToDeepLink(destination))
                        } else {
                            val response: GenericDialogResponse? = action.getActionableDialog()
                            if (response != null) {
                                uiState.emit(AnnouncementDialog(response))
                            }
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val adapter = target as RegistrationStatesAdapter
                (o as View)
                val viewModel = adapter.listener as RegistrationViewModel
                val params = viewModel.signUpParams
                // The state code is always set to "NON_US", whatever view was clicked, and the
                // analytics event carries the same constant.
                params.setStateCode("NON_US")
                val analytics = (viewModel.userService as LazyHolder<*>).value as AnalyticsManager
                val event = RegistrationStateSelectedClicked("NON_US")
                (analytics as AnalyticsManager).track(event)
                // The code is read back from params, so the launched task receives whatever params
                // holds after the set.
                val stateCode = params.getStateCode()
                CoroutineLauncher.launch(p1_2.k(viewModel), RegistrationViewModelCallback(viewModel, 0), null, CoroutineTask(viewModel, stateCode, null, 8), 2)
                return Unit
            }
            3 -> {
                val chatViewModel = target as ChatViewModel
                val query = o as String
                // Builds the search flow for query from the repository, wrapped twice before being
                // returned to the caller.
                val flow = p1_2.a(chatViewModel.repository)
                val builder = FlowBuilder(flow, query, 1)
                val mapped = MultiStepSuspendLambda(builder, 8)
                // Returns the wrapped flow object to the caller. Nothing is collected here.
                return p1_2.b(MultiStepSuspendLambda(mapped, 9))
            }
            4 -> {
                val fragment = target as ResetLoginOptionFragment
                (o as View)
                val binding = fragment.binding
                val text = binding.emailInput.getText()
                // The reset request goes out only when the field text is non-null and the
                // StringsKt.B check on it returns false. Otherwise the click is ignored.
                if (text != null && !StringsKt.B(text)) {
                    val viewModel = (fragment.viewModel as LazyHolder<*>).value as ResetViewModel
                    val loadingState = ResetLoadingState()
                    // The loading state is sent before the email is stored and the request is
                    // issued, so the UI can show progress while the request is outstanding.
                    viewModel.events.send(loadingState)
                    // The Editable itself is stored, not a String copy.
                    viewModel.pendingEmail = text
                    val event = ResetEmailButton
                    (viewModel.dispatcher as AnalyticsManager).track(event)
                    val authTarget = viewModel.repository as AuthCallbackTarget
                    // The same listener type handles both success and failure, with the repository
                    // and the entered text.
                    authTarget.getFirebaseAuth().sendPasswordResetEmail(text.toString()).addOnSuccessListener(TextResultListener(authTarget, text))
                        .addOnFailureListener(TextResultListener(authTarget, text))
                }
                return Unit
            }
            5 -> {
                // Completes the task with null whatever the Throwable was.
                val task = target as CompletableTask
                val error = o as Throwable
                task.complete(null)
                return Unit
            }
            6 -> {
                val host = target as EffectHost
                val scope = o as EffectScope
                // Returns a SuspendLambdaHolder built from the host. Kind 7 differs only in its
                // target type and the selector passed to the holder.
                return SuspendLambdaHolder(host, 2)
            }
            7 -> {
                val host = target as ScopedEffectHost
                val scope = o as EffectScope
                return SuspendLambdaHolder(host, 4)
            }
            8 -> {
                val filter = target as EventFilter?
                return if (filter != null) filter.test(o) else z
            }
            9 -> {
                val ref = target as kotlin.jvm.internal.i0_2
                val node = o as PagingState
                val fieldState = (node as TextFieldNode).fieldState
                // The reference's field accumulates field states across calls. It is null until
                // the first matching node is visited.
                var list = ref.a as MutableList<Any?>?
                if (list != null) {
                    list.add(fieldState)
                } else {
                    // On the first visit a new list is built from this node's field state. Later
                    // visits append to that same list in place.
                    list = kotlin.collections.y_2.j(fieldState)
                }
                // Writing back is needed after the first visit, when list is a new object.
                ref.a = list
                // Traversal continues with other nodes but does not descend into this one, so
                // field states nested under a visited node are not collected.
                return TraversalAction.SkipSubtreeAndContinueTraversal
            }
            10 -> {
                val holder = target as HeaderViewHolder
                (o as View)
                // The header click handler is optional. When it is null, the click does nothing.
                val onClick = holder.onHeaderClick
                if (onClick != null) {
                    onClick.invoke()
                }
                return Unit
            }
            11 -> {
                val fragment = target as ReviewsFragment
                val profileId = o as String?
                val viewModel = (fragment.viewModel as LazyHolder<*>).value as ReviewsViewModel
                // A null profile id emits no navigation event.
                if (profileId != null) {
                    viewModel.eventQueue.emit(OtherUserProfile(profileId))
                }
                return Unit
            }
            12 -> {
                val fragment = target as ZipCodeDialogFragment
                (o as View)
                val viewModel = (fragment.viewModel as LazyHolder<*>).value as SurveyViewModelImpl
                val binding = fragment.binding
                // The text is passed on as typed, and an empty field yields an empty string.
                val zipCode = (binding.zipInput as TextInputEditText).text.toString()
                // The same zip code string goes to both the completion callback and the launched
                // task.
                CoroutineLauncher.launch(p1_2.k(viewModel), SetTextCallback(viewModel, zipCode), null, CoroutineTask(viewModel, zipCode, null, 19), 2)
                return Unit
            }
            13 -> {
                val fragment = target as DeleteBirthDateBottomSheetFragment
                (o as View)
                val viewModel = (fragment.viewModel as LazyHolder<*>).value as DeleteBirthDateBottomSheetViewModel
                // The clear task is launched in the view model's scope, with ClearCallback as the
                // completion handler.
                CoroutineLauncher.launch(p1_2.k(viewModel), ClearCallback(viewModel), null, SuspendStepLambda(viewModel, null, 25), 2)
                return Unit
            }
            14 -> {
                val activity = target as JaldaZaActivity
                val dialog = o as DialogInterface
                val sessionViewModel = activity.getSessionViewModel()
                // The dialog argument is not consulted. The session task is launched in the
                // session view model's scope.
                CoroutineLauncher.launch(p1_2.k(sessionViewModel), ChatSessionViewModelCallback(sessionViewModel, 1), null, CoroutineTask(sessionViewModel, null, 24), 2)
                return Unit
            }
            15 -> {
                val holder = target as ChatViewModelHolder
                val pair = o as Pair<*, *>
                // The holder and the incoming pair are handed to the suspend task, and the result
                // of the p1_2.m call is returned as is.
                return p1_2.m(LoopCallback(holder, 0), SuspendTask(holder, pair, null, 7), 2)
            }
            // Renders one collection element. An element that is the collection itself prints
            // "(this Collection)", which stops endless recursion. A null element prints "null",
            // because toString on a nullable receiver yields "null".
            16 -> return if (o === target) "(this Collection)" else o.toString()
            17 -> {
                val map = target as kotlin.collections.i_2
                val entry = o as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Formats one map entry as key=value. Either side that is the map itself prints
                // "(this Map)". For example, entry "a" to 1 gives "a=1", and a null key gives
                // "null=1".
                val withKey = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return withKey.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            18 -> {
                val descriptor = target as Descriptor
                val index = o as Int
                // Pairs the element name with its descriptor's name at the same index. For
                // example, index 0 with name "id" and a descriptor named "kotlin.Int" gives "id:
                // kotlin.Int". An index out of range throws.
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].name()
            }
            19 -> {
                val handleState = target as CursorHandleState
                (o as PropertyReceiver).set(HandleProperties.handleInfo, HandleInfo(HandleType.Cursor, handleState.position(), HandleAnchor.Middle, true))
                return Unit
            }
            20 -> {
                val scroll = target as TextScrollState
                var delta = o as Float
                // Clamps the requested scroll so the offset stays within 0 to maxOffset, and
                // returns the part actually consumed.
                val offset = scroll.offset
                val next = offset.floatValue() + delta
                val maxOffset = scroll.maxOffset
                // Example: offset 90, max 100 and delta 25 give next 115, so delta becomes 10, the
                // offset ends at 100 and 10 is returned.
                if (next > maxOffset.floatValue()) {
                    delta = maxOffset.floatValue() - offset.floatValue()
                } else if (next < 0.0f) {
                    // Example: offset 5 and delta -8 give next -3, so delta becomes -5, the offset
                    // ends at 0 and -5 is returned.
                    delta = -offset.floatValue()
                }
                offset.setFloatValue(offset.floatValue() + delta)
                return delta
            }
            21 -> {
                val viewModel = target as MyAllZenneNiaViewModel
                val list = o as List<*>
                // The view model and the received list are passed into the task, and the result of
                // the p1_2.m call is returned.
                return p1_2.m(null, androidx.room.l0_2(viewModel, list, null), 3)
            }
            22 -> {
                val fragment = target as MyAllZenneNiaFragment
                (o as BackPressCallback)
                // The fragment's name string is passed to the parent fragment manager on back
                // press.
                fragment.getParentFragmentManager().S("MyAllZenneNiaFragment")
                return Unit
            }
            23 -> {
                val fragment = target as SuggestedConnectionsFullScreenFragment
                (o as View)
                // Submits the current selection when the view is clicked.
                fragment.submitSelection()
                return Unit
            }
            // Maps the resource status onto the view state: SUCCESS to ReadyState, ERROR to
            // ErrorResult, LOADING to IdleState. Any other status goes to the no-branch reporter.
            24 -> {
                val state = (target as SuggestionsViewModel).state
                val status = (o as Resource<*>).status
                when (status) {
                    LoadState.SUCCESS -> state.k(ReadyState)
                    LoadState.ERROR -> state.k(ErrorResult(NullErrorType()))
                    LoadState.LOADING -> state.k(IdleState)
                    else -> {
                        ErrorReporter.throwNoWhenBranch()
                        // Returns null, because unit has not been set on this path.
                        return unit
                    }
                }
                // Every handled status returns Unit.
                unit = Unit
                return unit
            }
            25 -> {
                val filter = (target as FilterNode).filter
                // Same as kind 8, but the filter is read from the node at call time, so a node
                // whose filter is still null accepts every value.
                return if (filter != null) filter.test(o) else z
            }
            26 -> {
                val activity = target as CropImageActivity
                val callback = o as BackPressCallback
                activity.L()
                return Unit
            }
            27 -> {
                val viewModel = target as EvtaNorViewModel
                val info = o as CollegeInfo
                // Unlike the other launch branches, this one returns the launch result instead of
                // Unit.
                return CoroutineLauncher.launch(p1_2.k(viewModel), null, null, AnalyticsModuleCallback(viewModel, info, null, 14), 3)
            }
            28 -> {
                val sheet = target as ReactionToUserBottomSheet
                val user = o as ReactionUser
                val viewModel = (sheet.viewModelLazy as LazyHolder<*>).value as ReactionUsersViewModel
                // The chosen reaction user and the view model are handed to the background task.
                // Nothing is awaited, so the handler returns before the task finishes.
                CoroutineLauncher.launch(p1_2.k(viewModel), null, null, BackgroundSuspendLambda(viewModel, user, null, 3), 3)
                return Unit
            }
            else -> {
                // Applies the same status mapping as kind 24, but to the
                // SuggestedConnectionsViewModel state: SUCCESS to ReadyState, ERROR to ErrorResult
                // and LOADING to IdleState.
                val state = (target as SuggestedConnectionsViewModel).state
                val status = (o as Resource<*>).status
                when (status) {
                    LoadState.SUCCESS -> state.k(ReadyState)
                    LoadState.ERROR -> state.k(ErrorResult(NullErrorType()))
                    LoadState.LOADING -> state.k(IdleState)
                    else -> {
                        ErrorReporter.throwNoWhenBranch()
                        return unit
                    }
                }
                unit = Unit
                return unit
            }
        }
    }
}
