/*
 * Routes a two-argument call to one of twelve behaviours chosen by the kind value fixed at
 * construction, casting the receiver and both arguments to the types that branch expects. Most
 * branches act on a view model or UI state held as the receiver: they record analytics events,
 * push new values into state holders, or start coroutines through CoroutineLauncher, then return
 * Unit. The two transaction branches instead return whatever withTransaction returns, and the
 * message filter branch returns the Boolean it computes. Any kind outside 0 to 10 falls through to
 * the focus-change handling for a text field.
 */
package app.coroutines

import analytics.AnalyticsManager
import analytics.events.DetailsOpenedEvent
import analytics.events.ItemTappedEvent
import analytics.events.SelectionToggledEvent
import app.chat6.ChatFlowJob
import app.core.ChatRepository
import app.core.LaunchErrorHandler
import app.details.DetailsViewModel
import app.details.ShowDetails
import app.dispatch2.FocusHandle
import app.dispatch2.SuspendTask
import app.list.ListActions
import app.list.ListViewModel
import app.list.OpenItem
import app.model.ListItem
import app.result.SwitchingSuspendLambda
import app.selection.SelectableItem
import app.selection.SelectionViewModel
import app.ui.welcome.RegistrationActions
import app.ui.welcome.RegistrationController
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.bralador.DefaultRegistrationConfig
import com.bralador.bralador.managers.server.bralador.RegistrationFlow
import coroutine.ContinuationHandle
import database.DatabaseTransactions
import filters.MessageFilter
import launcher.CoroutineLauncher
import messages.MessageStore
import ui.callbacks.FocusCallback
import ui.community.CommunityViewModel
import ui.community.FeedCoroutine
import ui.community.NavigationEvent
import ui.community.ToggleReactionAction
import ui.community.model.ReactionClick
import ui.focus.FocusNode
import ui.input.TextFieldState
import ui.interaction.PopupDismissAction
import ui.interaction.PopupHandle
import ui.node.UiNodeOps

/**
 * Bound two-argument function reference; [kind] selects which target method is invoked.
 */
class LambdaDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.o_2(arity, flags, owner, receiver, name, signature), (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // The casts are not checked against kind, so a receiver or argument of the wrong type for
        // the chosen branch fails with a ClassCastException at its first cast.
        when (kind) {
            0 -> {
                val state = first as EntryPointState
                val event = second as EntryPointEvent
                (receiver as EntryPointHost).uiEntryPoint(state, event)
                return Unit
            }
            1 -> {
                val id = first as String
                val label = second as String
                // Records a DetailsOpenedEvent built from both the id and the label, then
                // publishes ShowDetails with the id alone, so the label reaches analytics only.
                val viewModel = receiver as DetailsViewModel
                val tracker = viewModel.analyticsTracker
                val event = DetailsOpenedEvent(id, label)
                (tracker as AnalyticsManager).track(event)
                val detailEvents = viewModel.detailEvents
                val showDetails = ShowDetails(id)
                detailEvents.updateState(null, showDetails)
                return Unit
            }
            2 -> {
                // Hands the receiver, continuation and block straight to withTransaction and
                // returns its result unchanged instead of Unit.
                val block = first as ((Any?) -> Any?)?
                val continuation = second as ContinuationHandle?
                return DatabaseTransactions.withTransaction(receiver as androidx.room.n0_2?, continuation, block)
            }
            3 -> {
                val block = first as ((Any?) -> Any?)?
                val continuation = second as ContinuationHandle?
                return DatabaseTransactions.withTransaction(receiver as androidx.room.n0_2?, continuation, block)
            }
            4 -> {
                val config = first as DefaultRegistrationConfig
                val flow = second as RegistrationFlow?
                val controller = (receiver as RegistrationActions) as RegistrationController
                // Starts the registration task in the controller view's scope, with a
                // LaunchErrorHandler bound to that same view; the flow argument may be null and is
                // passed on as is.
                val view = controller.view
                CoroutineLauncher.launch(view.scope, LaunchErrorHandler(view, 0), null, SuspendTask(view, config, flow, null, 27), 2)
                return Unit
            }
            5 -> {
                val itemId = first as String
                val selected = second as Boolean
                val viewModel = receiver as SelectionViewModel
                // Finds the item by id in the current items list. An unknown id makes the whole
                // branch a no-op, with no selection change and no analytics event.
                val item = (viewModel.items.flow.value as Iterable<*>)
                    .firstOrNull { (it as SelectableItem).id == itemId } as SelectableItem?
                if (item != null) {
                    val id = item.id
                    item.isSelected.value = selected
                    // Edits a mutable copy of the selectedItems value and publishes that copy, so
                    // the list held before is never changed in place.
                    val list = (viewModel.selectedItems.flow.value as Collection<*>).toMutableList()
                    if (!selected) {
                        // Deselection removes by id rather than by equality, so an entry with the
                        // same id is removed even if it is a different instance. When nothing
                        // matches, remove(null) leaves the list as it was.
                        val existing = list.firstOrNull { (it as SelectableItem).id == id }
                        list.remove(existing)
                    } else if (!list.contains(item)) {
                        list.add(item)
                    }
                    val selectedItemsState = viewModel.selectedItemsState
                    selectedItemsState.updateState(null, list)
                    val tracker = viewModel.analyticsTracker
                    val event = SelectionToggledEvent(id)
                    (tracker as AnalyticsManager).track(event)
                }
                // Returns Unit whether or not the item was found.
                return Unit
            }
            6 -> {
                val item = first as ListItem
                // The position arrives as any Number and is narrowed to Int before it goes into
                // the analytics event.
                val position = (second as Number).toInt()
                val viewModel = (receiver as ListActions) as ListViewModel
                val tracker = viewModel.analyticsTracker
                val id = item.id
                // Tracks the tap with position, title and id, then tells the repository the item
                // was opened, and only then emits OpenItem for navigation.
                val event = ItemTappedEvent(position, item.title, id)
                (tracker as AnalyticsManager).track(event)
                (viewModel.repository as ChatRepository).openItem(id)
                val navigationEvents = viewModel.navigationEvents
                val openItem = OpenItem(id)
                navigationEvents.updateState(null, openItem)
                return Unit
            }
            7 -> {
                val store = first as MessageStore
                val position = (second as Number).toInt()
                val filter = receiver as MessageFilter
                // An item matches only when its position is not hidden and the item there is
                // eligible. Because && short-circuits, itemAt is never called for a hidden
                // position. The result is both stored on the filter and returned.
                val matched = !store.isHidden(position) && store.itemAt(position).isEligible()
                filter.matched = matched
                return matched
            }
            8 -> {
                // The reaction toggle runs in a launched coroutine, so invoke returns Unit before
                // the toggle completes.
                val reactionType = first as ReactionType
                val message = second as ReactionClick
                val viewModel = (receiver as NavigationEvent) as CommunityViewModel
                // The three community branches share one pattern: launch on the scope obtained
                // from the view model, with a FeedCoroutine handler. They differ only in the
                // handler's number and the action they run.
                CoroutineLauncher.launch(
                    androidx.lifecycle.p1_2.k(viewModel),
                    FeedCoroutine(viewModel, 9),
                    null,
                    ToggleReactionAction(viewModel, message, reactionType, null),
                    2
                )
                return Unit
            }
            9 -> {
                val message = first as ReactionClick
                // Passes the clicked message and the enabled flag into the launched work without
                // checking them here.
                val enabled = second as Boolean
                val viewModel = (receiver as NavigationEvent) as CommunityViewModel
                CoroutineLauncher.launch(
                    androidx.lifecycle.p1_2.k(viewModel),
                    FeedCoroutine(viewModel, 5),
                    null,
                    androidx.room.m0_2(viewModel, message, enabled, null, 9),
                    2
                )
                return Unit
            }
            10 -> {
                // The text and the clicked message both go to a ChatFlowJob that runs in the view
                // model's scope.
                val text = first as String
                val message = second as ReactionClick
                val viewModel = (receiver as NavigationEvent) as CommunityViewModel
                CoroutineLauncher.launch(
                    androidx.lifecycle.p1_2.k(viewModel),
                    FeedCoroutine(viewModel, 8),
                    null,
                    ChatFlowJob(viewModel, text, message, null, 11),
                    2
                )
                return Unit
            }
            else -> {
                // Acts only when the state is attached and the focus flag of the current node
                // differs from that of the previous node. Repeated callbacks with unchanged focus
                // therefore do nothing.
                val previous = first as FocusNode?
                val current = second as FocusNode?
                val state = receiver as TextFieldState
                if (state.isAttached) {
                    val focused = current!!.isFocused()
                    if (focused != previous!!.isFocused()) {
                        val onFocusChanged = state.onFocusChanged
                        if (onFocusChanged != null) {
                            // The optional listener receives the new focus value before any other
                            // focus side effect runs.
                            onFocusChanged.invoke(focused)
                        }
                        if (focused) {
                            // On gaining focus, starts a coroutine in the state's scope, then
                            // reads a FocusHandle into the ref holder through observeReads. Any
                            // handle found is acquired before it is stored in focusHandle.
                            CoroutineLauncher.launch(state.coroutineScope(), null, null, SwitchingSuspendLambda(state, null, 19), 3)
                            val ref = kotlin.jvm.internal.i0_2(0)
                            UiNodeOps.observeReads(state, FocusCallback(8, ref, state))
                            val handle = ref.a as FocusHandle?
                            if (handle != null) {
                                handle.acquire()
                            }
                            state.focusHandle = handle
                            val coordinator = state.coordinator
                            // When gaining focus, bounds are refreshed only if a coordinator
                            // exists and its tail node is attached.
                            if (coordinator != null && coordinator.tailNode().isAttached) {
                                state.updateFocusedBounds()
                            }
                        } else {
                            // On losing focus, releases and clears the stored handle, then
                            // recomputes bounds with no attachment check.
                            val handle = state.focusHandle
                            if (handle != null) {
                                handle.release()
                            }
                            state.focusHandle = null
                            state.updateFocusedBounds()
                        }
                        // Semantics are invalidated on every focus change, in both directions.
                        UiNodeOps.invalidateSemantics(state)
                        val treeHolder = state.treeHolder
                        if (treeHolder != null) {
                            // Popup bookkeeping needs a treeHolder. On focus, any tracked popup is
                            // dismissed first and a fresh PopupHandle is emitted and remembered,
                            // so at most one is tracked. On blur, the tracked popup is dismissed
                            // and cleared.
                            val current = state.popupHandle
                            if (focused) {
                                if (current != null) {
                                    val action = PopupDismissAction(current)
                                    state.emitInteraction(treeHolder, action)
                                    state.popupHandle = null
                                }
                                val popup = PopupHandle()
                                state.emitInteraction(treeHolder, popup)
                                state.popupHandle = popup
                            } else if (current != null) {
                                val action = PopupDismissAction(current)
                                state.emitInteraction(treeHolder, action)
                                state.popupHandle = null
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
