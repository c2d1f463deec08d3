/*
 * Bundles many unrelated small callbacks into one function object. The caller picks a body by
 * ordinal and supplies two values when constructing it, plus one argument when calling it. The
 * bodies cover presence-row database access, list-item click forwarding, view-model updates,
 * navigation option adjustments, gesture and interaction registration that hands back disposal
 * handles, and draw, layer and semantics work. The object keeps no state of its own: bodies mutate
 * or read the objects passed in and return Unit or a computed value. Bodies cast first, second and
 * arg without checks, so the ordinal must match the types actually supplied.
 */
package app.dispatch4

import analytics.AnalyticsManager
import analytics.AnalyticsManagerImpl
import android.support.v4.media.session.b_2
import android.widget.NumberPicker
import app.theme2.BaseActivity
import callbacks.CallbackLambda
import canvas.DrawContentScope
import chat.ChatThreadPresenter
import checkupevents.GoalCheckupClickEvent
import app.dalridex.DalriDexViewModel
import com.bumptech.glide.f_2
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.Community
import com.bralador.bralador.network.response.FeedCategory
import com.bralador.bralador.network.response.HomeComponents
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.SelectDalriDexFragment
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.picker.InputParams
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.picker.YearPickerBottomSheetFragment
import com.bralador.bralador.ui.aggregated_architecture.helpers.HelpersFeedFragment
import app.communities.CategoryCommunitiesUiItem
import app.communities.CategoryUiItem
import drawing.DrawHelpers
import effects.DisposeAction
import effects.LayoutChange
import effects.LayoutSnapshot
import formatting.NumberFormatter
import gestures.AnimatedValue
import gestures.GestureListener
import gestures.GestureStartLambda
import gestures.GestureState
import gestures.GestureTarget
import gestures.InteractionEntry
import gestures.InteractionTracker
import gestures.NoOpHandle
import app.goals.checkup.GoalCheckupOption
import app.goals.checkup.GoalCheckupViewModel
import app.goals.checkup.GoalOptionViewHolder
import app.goals.GoalViewHolder
import app.goals.GoalsAdapter
import graphics.ColorValue
import graphics.Fill
import graphics.LayerScope
import graphics.OutlineHolder
import graphics.ShapeOutline
import graphics.SolidFill
import graphics.TransformOrigins
import app.helpers.feed.HelpersFeedViewModelImpl
import app.chat7.ErrorResult
import home.HomeSwitchLambda
import app.chat7.HomeViewModel
import app.chat7.JourneyViewModel
import app.chat7.NullErrorType
import app.chat7.ReadyState
import app.analytics.events.HomeHelpersScreenEvent
import app.analytics.events.HomeScreenEvent
import jobs.SuspendSwitchLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import modifiers.ModifierExtensions
import navigationimpl.RouterImpl
import options.OptionItemHolder
import options.OptionsAdapter
import overlay.SlotEvent
import app.presence.UserPresenceEntity
import requests.RequestEntry
import requests.RequestRegistry
import routing.Resolver
import routing.RouteContext
import routing.RouteHolder
import routing.RouteInput
import routing.RouteResult
import routing.RouteState
import routing.RouteStateStart
import runtime.StateHolder
import runtime.FloatStateHolder
import scheduling.HandlerScheduler
import selection.SelectionState
import semantics.AccessibilityAction
import semantics.SemanticsActions
import semantics.SemanticsExtensions
import semantics.SemanticsKeys
import semantics.SemanticsReceiver
import sequences.SequenceBuilder
import sheets.IndicatorState
import sheets.ScaleMath
import sheets.SheetState
import sqldriver.DatabaseConnection
import tasks.ScheduledTask
import uimodifier.UiModifier
import app.goals.ui.GoalsViewModel
import app.goals.ui.ItemViewHolder
import app.goals.ui.UserGoalsAdapter
import usergoals.UserGoalsCollectedData
import live.session.ui.ActionWrapper

/**
 * Single-argument function whose body is chosen by [ordinal]; [first] and [second]
 * carry the values the selected body works on.
 */
class SwitchLambda(
    val ordinal: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * Dispatches on ordinal to one body, which casts first, second and arg to the types it
     * expects. A mismatched combination throws ClassCastException. Any ordinal not listed,
     * including negatives, falls through to the last branch. Bodies that produce nothing return
     * Unit; the others return their result directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (ordinal) {
        // Batch insert: the entity list captured at construction is written through the DAO's
        // insert adapter on the connection given as arg.
        0 -> {
            val dao = first as UserPresenceDaoImpl
            val entities = second as ArrayList<UserPresenceEntity>
            val connection = arg as DatabaseConnection
            dao.insertAdapter.insert(connection, entities)
            Unit
        }
        1 -> {
            // Reads the presence rows of the user ids bound into the query
            val sql = first as String
            val userIds = second as Set<String>
            val connection = arg as DatabaseConnection
            val statement = connection.prepare(sql)
            try {
                // SQL placeholders are 1-based, so binding starts at 1 and follows the set's
                // iteration order. For ids {a, b}, the query needs two placeholders, bound as 1=a
                // and 2=b.
                var argIndex = 1
                for (userId in userIds) {
                    statement.bindText(argIndex, userId)
                    argIndex++
                }
                // Both indices are obtained from the statement before any row is stepped and are
                // reused for every row.
                val userIdIndex = f_2.n(statement, "userId")
                val isOnlineIndex = f_2.n(statement, "isOnline")
                val result = ArrayList<UserPresenceEntity>()
                while (statement.step()) {
                    val userId = statement.getText(userIdIndex)
                    // isOnline is stored as an integer: 0 maps to false and any nonzero value,
                    // such as 1 or 2, maps to true.
                    val isOnline = statement.getLong(isOnlineIndex).toInt() != 0
                    result.add(UserPresenceEntity(userId, isOnline))
                }
                result
            } finally {
                statement.close()
            }
        }
        // Takes the picker's current value and routes it to the start or end year field of the
        // host's view model by the requested year type, then dismisses the sheet.
        2 -> {
            val fragment = first as YearPickerBottomSheetFragment
            val params = second as InputParams
            val interaction = fragment.interactionInterface
            val yearType = params.yearType
            val value = (fragment.binding.numberPicker as NumberPicker).value
            // Only a SelectDalriDexFragment host is handled; any other interaction host throws
            // ClassCastException here.
            val dalriDexFragment = interaction as SelectDalriDexFragment
            when (yearType) {
                YearPickerBottomSheetFragment.YearType.COLLEGE_YEAR_START ->
                    (dalriDexFragment.viewModel() as DalriDexViewModel).startYear.k(value)
                YearPickerBottomSheetFragment.YearType.COLLEGE_YEAR_END ->
                    (dalriDexFragment.viewModel() as DalriDexViewModel).endYear.k(value)
            }
            // Dismissing while allowing state loss avoids an IllegalStateException when the host's
            // state has already been saved.
            fragment.dismissAllowingStateLoss()
            Unit
        }
        // On a checkup option tap, logs and tracks the chosen option's questioner id, then hands
        // that id to the view model.
        3 -> {
            val viewModel = first as GoalCheckupViewModel
            val holder = second as GoalOptionViewHolder
            val adapterPosition = holder.adapterPosition
            val options = viewModel.options.d() as List<*>?
            if (options != null && adapterPosition >= 0) {
                val questionerId = (options[adapterPosition] as GoalCheckupOption).questionerId
                viewModel.logger.info(viewModel.tag, "onCheckedItemClick, $questionerId")
                val analyticsManager = viewModel.analyticsManager
                (analyticsManager as AnalyticsManagerImpl).track(GoalCheckupClickEvent(questionerId.name))
                viewModel.onOptionChecked(questionerId)
            }
            Unit
        }
        4 -> {
            val adapter = first as UserGoalsAdapter
            val holder = second as ItemViewHolder
            // Forwards the tapped row's data item, found by the holder's current adapter position,
            // to the adapter's click listener.
            adapter.onItemClickListener.invoke(adapter.data.f[holder.adapterPosition])
            Unit
        }
        // Stores the goals and derives UI items. The state becomes ready only when at least one
        // item results; a null or empty result becomes an error state carrying NullErrorType.
        5 -> {
            val viewModel = first as GoalsViewModel
            val scope = second as CoroutineScope
            val goals = arg as List<UserGoalsCollectedData>
            viewModel.goals = goals
            val state = viewModel.state
            val uiItems = viewModel.toUiItems(goals)
            if (uiItems != null && !uiItems.isEmpty()) {
                viewModel.uiItems.k(uiItems)
                state.k(ReadyState)
            } else {
                state.k(ErrorResult(NullErrorType()))
            }
            // The coroutine is launched after the state update in both outcomes, receiving the
            // view model and the full goal list.
            scope.launch(block = SuspendSwitchLambda(viewModel, goals, null, 24) as suspend CoroutineScope.() -> Unit)
            Unit
        }
        6 -> {
            val adapter = first as GoalsAdapter
            val holder = second as GoalViewHolder
            // Same forwarding as ordinal 4, for the goals adapter and its holder.
            adapter.onItemClickListener.invoke(adapter.data.f[holder.adapterPosition])
            Unit
        }
        7 -> {
            val fragment = first as HelpersFeedFragment
            val viewModel = second as HelpersFeedViewModelImpl
            // A null helped count is shown as 0.
            val helpedCount = viewModel.helpedCount.d() as Int?
            fragment.updateHelpedText(helpedCount ?: 0)
            Unit
        }
        8 -> {
            val callback = first as () -> Any?
            val state = second as StateHolder
            val modifier = arg as UiModifier
            // Returns a new modifier wrapping arg with a callback built from the captured function
            // and state holder, rather than returning Unit.
            ModifierExtensions.withCallback(modifier, CallbackLambda(callback, state, 3))
        }
        9 -> {
            val viewModel = first as HomeViewModel
            val analyticsManager = second as AnalyticsManager
            val components = arg as HomeComponents
            // Stores the header and components, publishes the filtered type list and items, and
            // marks the state ready before choosing which analytics event to send.
            viewModel.logger.debug(viewModel.tag, "got homeComponents = $components")
            viewModel.header = components.header
            viewModel.homeComponents = components
            // Null entries in the component type list are dropped before publishing, so [A, null,
            // B] becomes [A, B].
            val componentTypes = ArrayList<HomeComponentsTypes>()
            for (type in components.componentTypes) {
                if (type != null) {
                    componentTypes.add(type)
                }
            }
            viewModel.componentTypes.k(componentTypes)
            viewModel.items.k(components.items)
            viewModel.state.k(ReadyState)
            // The check runs on the unfiltered list. Exactly one of the two screen events is
            // tracked per call.
            if (components.componentTypes.contains(HomeComponentsTypes.HELPER_FEED)) {
                (analyticsManager as AnalyticsManagerImpl).track(HomeHelpersScreenEvent)
            } else {
                (analyticsManager as AnalyticsManagerImpl).track(HomeScreenEvent)
            }
            Unit
        }
        10 -> {
            val viewModel = first as JourneyViewModel
            val categories = second as List<FeedCategory>?
            val joined = arg as List<Pair<Community, Any?>>
            viewModel.joinedCommunities = joined
            val collection: Collection<CategoryUiItem> = if (categories != null) {
                categories.map { category ->
                    CategoryUiItem(category.title, category.id, category.items.map { item ->
                        val membersCount = NumberFormatter.format(item.membersCount)
                        // A community counts as joined when its communityId equals the id of the
                        // first element of some joined pair. The scan repeats for every item, so
                        // cost grows with categories × items × joined pairs.
                        val joinedPair = joined.firstOrNull { item.communityId == it.first.id }
                        CategoryCommunitiesUiItem(
                            joinedPair != null,
                            item.communityId,
                            item.name,
                            item.imageUrl,
                            item.description,
                            membersCount + " Members",
                        )
                    })
                }
            } else {
                // Null categories yield an empty list rather than null.
                emptyList()
            }
            // The items are copied into a fresh ArrayList, so the caller receives a mutable list.
            val result = ArrayList<CategoryUiItem>()
            result.addAll(collection)
            result
        }
        // Called once per regex match to widen a span. start keeps the first match's start, with
        // -1 meaning unset, and end moves to one past the latest match's end. Matches at 2..4 and
        // then 8..9 give start=2 and end=10. Each call returns an empty string.
        11 -> {
            val start = first as Ref.IntRef
            val end = second as Ref.IntRef
            val result = arg as MatchResult
            if (start.element == -1) {
                start.element = result.range.first
            }
            end.element = result.range.last + 1
            ""
        }
        12 -> {
            val destination = first as RouteState
            val controller = (second as RouteHolder).controller
            val result = arg as RouteResult
            val options = result.options
            // Both option fields are zeroed on every call, whatever the destination type.
            options.canonicalStates = 0
            options.canonicalConfigs = 0
            if (destination is RouteStateStart) {
                // Pops up to the graph's start unless the hierarchy already holds the current node's parent
                val iterator = SequenceBuilder.generate(destination, HomeSwitchLambda(15)).iterator()
                // Walks the sequence generated from the destination, comparing each node with the
                // parent of the controller's current state. When there is no current state, the
                // comparison is against null.
                var found = false
                while (iterator.hasNext()) {
                    val node = iterator.next() as RouteState
                    val current = controller.currentState()
                    if (node == current?.parent) {
                        found = true
                        break
                    }
                }
                // When no node matched, the selected state is taken from the controller's graph
                // and flagged as derived.
                if (!found) {
                    result.selectedState = b_2.s(controller.graph()).key.id
                    result.derived = true
                }
            }
            Unit
        }
        // Returns null when there is no destination or the resolver yields nothing. Returns the
        // input unchanged when resolution gives back an equal destination; otherwise it builds a
        // new entry for the resolved state, carrying the original entry's arguments.
        13 -> {
            val resolver = first as Resolver
            val context = second as RouteContext
            val input = arg as RouteInput
            val destination: RouteState? = input.destination
            val entryState = input.entryState
            var result: Any? = null
            if (destination != null) {
                val resolved = resolver.resolve(destination, entryState.arguments(), context)
                if (resolved != null) {
                    result = if (resolved == destination) {
                        input
                    } else {
                        resolver.entryFactory().create(resolved, resolved.withArguments(entryState.arguments()))
                    }
                }
            }
            result
        }
        14 -> {
            // The action always runs first. The event is then closed when no predicate is supplied
            // or when the predicate returns true.
            val action = first as () -> Any?
            val shouldClose = second as (() -> Boolean)?
            val event = arg as SlotEvent
            action()
            if (shouldClose?.invoke() ?: true) {
                event.close()
            }
            Unit
        }
        15 -> {
            val adapter = first as OptionsAdapter
            val holder = second as OptionItemHolder
            // Same forwarding as ordinal 4, using the options adapter's click listener.
            adapter.clickListener.invoke(adapter.data.f[holder.adapterPosition])
            Unit
        }
        16 -> {
            // Registers the entry, marks the tracker dirty, and returns a disposal action bound to
            // the tracker and entry for the caller to run later.
            val tracker = first as InteractionTracker
            val entry = second as InteractionEntry
            tracker.registry.register(entry)
            tracker.isDirty.setValue(true)
            DisposeAction(6, tracker, entry)
        }
        17 -> {
            val scope = first as CoroutineScope
            val state = second as GestureState
            // UNDISPATCHED runs the gesture-start block on the current thread until its first
            // suspension, before launch returns. The launched Job is not returned; a NoOpHandle is
            // returned instead.
            scope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = GestureStartLambda(state, null) as suspend CoroutineScope.() -> Unit,
            )
            NoOpHandle()
        }
        18 -> {
            // Adds the other state to this state's event channel and returns a disposal action
            // bound to both states.
            val state = first as GestureState
            val other = second as GestureState
            state.eventChannel.add(other)
            DisposeAction(7, state, other)
        }
        19 -> {
            // Nothing is registered here; the body only returns a disposal action that binds the
            // state and the target.
            val state = first as GestureState
            val target = second as GestureTarget
            DisposeAction(8, state, target)
        }
        20 -> {
            val state = first as GestureState
            // Adds the listener to the state's dirtyRects and returns a disposal action bound to
            // both.
            val listener = second as GestureListener
            state.dirtyRects.add(listener)
            DisposeAction(9, state, listener)
        }
        21 -> {
            val outline = first as ShapeOutline
            val indicator = second as IndicatorState
            val scope = arg as DrawContentScope
            // Content is drawn first so the outline paints over it, filled with the indicator
            // container color's current value.
            scope.drawContent()
            val color = (indicator.containerColor.currentValue() as ColorValue).value
            DrawHelpers.drawOutline(scope, outline, SolidFill(color), 0.0f, null, 60)
            Unit
        }
        22 -> {
            val title = first as String
            val onDismiss = second as () -> Any?
            val receiver = arg as SemanticsReceiver
            // Sets the traversal index, the pane title and a dismiss action wrapping onDismiss on
            // the receiver.
            receiver.set(SemanticsKeys.traversalIndex, 1.0f)
            SemanticsExtensions.setPaneTitle(receiver, title)
            receiver.set(SemanticsActions.dismiss, AccessibilityAction(null, ActionWrapper(2, onDismiss)))
            Unit
        }
        23 -> {
            val sheetState = first as SheetState
            val animatedScale = second as AnimatedValue
            val layer = arg as LayerScope
            // Scales the layer by the animated value and places its transform origin from the
            // sheet's current offset.
            val offset = (sheetState.anchoredState.offset as FloatStateHolder).currentFloat()
            // The layer size packs the height into its low 32 bits
            val height = Float.fromBits((layer.size and 0xffffffffL).toInt())
            // The body is skipped while the offset or height is NaN, or while the height is 0,
            // because either makes the origin fraction undefined. An offset of -100 and a height
            // of 400 give a pivot y of (-100+400)/400 = 0.75, with x centred at 0.5.
            if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                val scale = (animatedScale.currentValue() as Number).toFloat()
                layer.applyScaleX(ScaleMath.scaleX(layer, scale))
                layer.applyScaleY(ScaleMath.scaleY(layer, scale))
                layer.applyTransformOrigin(TransformOrigins.pack(0.5f, (offset + height) / height))
            }
            Unit
        }
        24 -> {
            val selectionState = first as SelectionState
            val previous = second as LayoutSnapshot
            val current = arg as LayoutSnapshot
            // Stores the previous and current layout snapshots together as one change on the
            // selection state.
            selectionState.layoutChange.setValue(LayoutChange(previous, current))
            Unit
        }
        25 -> {
            val presenter = first as ChatThreadPresenter
            val user = second as User?
            if (user != null && presenter.itemView.context != null && !user.invalidProfile) {
                val router = presenter.router
                val userId = user.userId
                val context = presenter.itemView.context as BaseActivity
                (router as RouterImpl).nav(userId, context)
            }
            Unit
        }
        26 -> {
            val scheduler = first as HandlerScheduler
            val task = second as ScheduledTask
            // Removes the task's pending posts from the scheduler's handler.
            scheduler.handler.removeCallbacks(task)
            Unit
        }
        27 -> {
            val registry = first as RequestRegistry
            val entry = second as RequestEntry
            // Removes the entry from the registry it was registered with.
            registry.remove(entry)
            Unit
        }
        28 -> {
            val outline = first as ShapeOutline
            val fill = second as Fill
            val scope = arg as DrawContentScope
            // Like ordinal 21 but with the fill supplied directly instead of derived from an
            // indicator color.
            scope.drawContent()
            DrawHelpers.drawOutline(scope, outline, fill, 0.0f, null, 60)
            Unit
        }
        else -> {
            val holder = first as OutlineHolder
            val fill = second as Fill
            val scope = arg as DrawContentScope
            // Reached for every ordinal not matched above. The outline comes from the holder, and
            // content is drawn before it.
            scope.drawContent()
            DrawHelpers.drawOutline(scope, holder.outline, fill, 0.0f, null, 60)
            Unit
        }
    }
}
