/*
 * Routes many unrelated callbacks through one two-argument function object. Each instance holds a
 * target and an integer kind, and invoke casts the target and both arguments to the types that
 * kind expects before running that branch. The branches cover UI content callbacks that either
 * draw or skip based on a flags Int, alignment math that packs offsets into a Long, set-change
 * notifications passed to a recomposer, channel or observer, a coroutine-context check, a saver,
 * goal selection in an adapter, community sorting and taps, profile goal taps, and bottom-sheet
 * anchors. The class keeps no state of its own; branches read or change state owned by the target
 * or the arguments.
 */
package app.wiring

import adapters.GoalItem
import adapters.GoalListItem
import adapters.GoalsAdapter
import adapters.HeaderTargetItem
import analytics.AnalyticsManagerImpl
import android.app.RemoteAction
import android.view.View
import android.view.textclassifier.TextClassification
import androidx.viewpager2.widget.ViewPager2
import app.analytics.events.ExperienceMyProfileEvent
import app.analytics.events.TappedClickCommunity
import app.profile.nav.ProfileViewModel
import app.profile.nav.ShowUserSteps
import app.ui.dimens.Dimens
import app.events2.AppUtils
import app.viewmodel.CommunitiesViewModel
import app.chat7.NotAllowedMoreItemsError
import app.viewmodel.OpenCommunity
import app.chat7.UserJourneyItem
import app.wiring.g2_2
import app.wiring.h2_2
import b1.d3_2
import com.bralador.bralador.fragments.MyCommunitiesFragment
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.chat.models.ReactionCountByType
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponse
import com.bralador.bralador.ui.aggregated_architecture.profile.my.MyProfileFragment
import com.bralador.bralador.ui.welcomeflow.WelcomeScreenActivity
import kotlin.coroutines.CoroutineContext
import org.joda.time.DateTime
import repository.CommunitiesRepository
import theme.Palette
import theme.TextColors
import typography.TextStyles
import ui.components.SectionComposables
import ui.compose.ComposeStrings
import ui.progress.ProgressProvider
import ui.reactions.ReactionComposables
import y0.d4_2
import y0.j3_2
import y0.k3_2
import y0.o4_2
import y0.q4_2

/**
 * Pairs a captured target with a kind that picks the branch in invoke. A wrong pairing of target
 * type and kind fails with a ClassCastException at the first cast of that branch, so callers must
 * build each instance with the kind that matches its target.
 */
class SwitchFunction(
    val target: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Keeps the three-argument call shape, but the middle Int is dropped and only target and kind
     * are stored.
     */
    constructor(target: Any?, ignored: Int, kind: Int) : this(target, kind)

    /**
     * Result depends on kind: several branches return Unit, kind 0 returns true, kinds 5 and 22
     * return an Int, kinds 9 to 11 return a packed position, kinds 19 to 21 return a value read
     * from the target, and the default returns a Pair or null.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val node = target as h2_2
                val rotation = first as Float
                val velocity = second as Float
                // The g2_2 instance carries the node and both floats, so the values are captured
                // at call time and not read later from the arguments.
                xr.f0_2.A(
                    node.B0(),
                    null,
                    null,
                    g2_2(node, rotation, velocity, null),
                    3
                )
                true
            }

            1 -> {
                val dispatcher = target as gh.d_2
                // The three type checks are independent, so an argument matching more than one of
                // these types runs every matching block, in this order.
                if (second is b1.k) {
                    // The set on dispatcher.h is created lazily on the first matching argument and
                    // stored back, so later calls reuse the same instance.
                    var set = dispatcher.h as u.g0_2?
                    if (set == null) {
                        set = u.g0_2()
                        dispatcher.h = set
                    }
                    set.j(second)
                    (dispatcher.f as d1.e_2).b(second)
                }
                if (second is b1.j2_2) {
                    dispatcher.e(second)
                }
                if (second is b1.a2_2) {
                    second.c()
                }
                Unit
            }

            2 -> {
                val recomposer = target as b1.f2_2
                val changed = first as Set<*>
                // The state check and the edits to recomposer.h happen under the lock on
                // recomposer.c. The value returned by y() is resumed only after the block exits,
                // so the resumed code does not run while the lock is held.
                val continuation = synchronized(recomposer.c) {
                    // The incoming set is recorded only when the recomposer state is at or past
                    // Idle; otherwise the block yields null and nothing is resumed.
                    if ((recomposer.u_3.value as b1.c2_2) >= b1.c2_2.Idle) {
                        val invalidated = recomposer.h
                        if (changed is d1.h_2) {
                            // Walks the occupied slots of the backing scatter set, eight metadata bytes per group
                            val scatterSet = changed.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // The metadata array holds one more entry than the groups to scan, so
                            // lastIndex is the final group read; an array shorter than two entries
                            // skips the walk entirely.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // Groups whose bytes all fail this mask test are skipped whole
                                    // without reading their eight elements.
                                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Gives 8 for every group before lastIndex and 7 for the
                                        // last one: when i equals lastIndex, (0).inv() is -1, and
                                        // -1 ushr 31 is 1, so count is 7; for i below lastIndex
                                        // the difference is negative, its inverse is non-negative,
                                        // and the shift gives 0.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // Only slots whose low metadata byte is below 128 hold
                                            // an element to read; the byte is shifted away after
                                            // each slot.
                                            if ((slot and 0xffL) < 128L) {
                                                // Slot j of group i maps to element (i shl 3) + j,
                                                // for example group 2, slot 3 gives element 19.
                                                val element = elements[(i shl 3) + j]
                                                // Elements of type n1.v_2 count only when f(1)
                                                // returns true; any other element is always added.
                                                if (element !is n1.v_2 || element.f(1)) {
                                                    invalidated.a(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A short count only happens on the last group, so this
                                        // ends the walk after the final partial group.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Fallback for sets not backed by d1.h_2, applying the same n1.v_2 and
                            // f(1) filter through plain iteration.
                            for (element in changed) {
                                if (element is n1.v_2 && !element.f(1)) {
                                    continue
                                }
                                invalidated.a(element)
                            }
                        }
                        recomposer.y()
                    } else {
                        null
                    }
                }
                (continuation as xr.m_2?)?.resumeWith(Result.success(Unit))
                Unit
            }

            3 -> {
                // Same slot walk and filter as kind 2, but with f(4), and the whole changed set is
                // sent rather than the qualifying elements.
                val channel: zr.u_2 = target as zr.h_2
                val changed = first as Set<*>
                if (changed is d1.h_2) {
                    // Same slot walk as above; sends once any element qualifies
                    val scatterSet = changed.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        if (element !is n1.v_2 || element.f(4)) {
                                            // Returning right after the send stops the walk, so at
                                            // most one send happens per call, however many
                                            // elements qualify.
                                            channel.i(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    Unit
                } else {
                    // any stops at the first qualifying element, matching the single send of the
                    // scatter-set path.
                    if (changed.any { it !is n1.v_2 || it.f(4) }) {
                        channel.i(changed)
                    }
                    Unit
                }
            }

            4 -> {
                // Forwards only the first argument; the second is ignored and the callback result
                // is dropped in favor of Unit.
                val callback = target as Function1<Any?, Any?>
                callback.invoke(first)
                Unit
            }

            5 -> {
                // Runs as one fold step over a coroutine context: acc is the running count and
                // each element emitted by the context is compared with the element stored under
                // the same key in collector.b.
                val collector = target as bs.v_2
                var acc = first as Int
                val inFlow = second as CoroutineContext.Element
                val key = inFlow.key
                val expectedElement = collector.b.get(key)
                // The key xr.z_2.b gets a special path: the job is not compared directly, but its
                // ancestry is walked to find the job that should match.
                if (key === xr.z_2.b) {
                    val expectedJob = expectedElement as xr.h1_2?
                    var job = inFlow as xr.h1_2?
                    var traceContext: xr.h1_2? = null
                    // Climbs past scoped coroutines until the collecting job or a regular job is found
                    while (job != null) {
                        // Parents of type cs.q_2 are climbed through, so emissions from such
                        // scopes inside the expected job still pass.
                        if (job === expectedJob || job !is cs.q_2) {
                            traceContext = job
                            break
                        }
                        // The parent is read through xr.r1_2.b; a missing handle ends the walk
                        // with traceContext still null.
                        val parentHandle = xr.r1_2.b.get(job) as xr.p_2?
                        job = parentHandle?.parent
                    }
                    // Throws IllegalStateException when the job found differs from the expected
                    // one, for example when emission comes from another coroutine.
                    check(traceContext === expectedJob) {
                        "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $traceContext, expected child of $expectedJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    }
                    // The job element counts toward acc only when the collector has a job under
                    // that key.
                    if (expectedJob != null) {
                        acc++
                    }
                } else if (inFlow !== expectedElement) {
                    // A mismatch on any other key sets acc to Int.MIN_VALUE; later increments keep
                    // it far below any count reached by matching, so the caller can tell the
                    // contexts differ.
                    acc = Int.MIN_VALUE
                } else {
                    acc++
                }
                acc
            }

            6 -> {
                val prePopulatedData = target as PrePopulatedData?
                val stateEventHolder = first as b1.o_2
                val type = second as Int
                val textFormatInput = stateEventHolder as b1.t_2
                // The body runs only when S accepts the flags: type 2 gives S(0, false) and type 3
                // gives S(1, true); when S returns false, V() is called instead and nothing is
                // drawn.
                if (textFormatInput.S(type and 1, (type and 3) != 2)) {
                    var placeholderText: String? = null
                    // A non-null hint from prePopulatedData wins; the string resource is used only
                    // when there is no data or its hint is null.
                    if (prePopulatedData != null) {
                        placeholderText = prePopulatedData.getHint()
                    }
                    if (placeholderText == null) {
                        placeholderText = ComposeStrings.groupedStringResource(
                            textFormatInput,
                            -607358084,
                            com.bralador.bralador.R.string.create_post_text_message_content_placeholder,
                            textFormatInput,
                            false
                        )
                    } else {
                        // The hint path makes a0 followed at once by p(false) on textFormatInput
                        // in place of the resource lookup.
                        textFormatInput.a0(-607360378)
                        textFormatInput.p(false)
                    }
                    // Builds the placeholder style by merging the placeholder color into the
                    // typography read from textFormatInput; the trailing Int is passed as the
                    // final argument of z2.q0_2.a.
                    val placeholderTextStyle = z2.q0_2.a(
                        TextStyles.placeholderStyle(textFormatInput.j(q4_2.a) as o4_2),
                        TextColors.placeholder,
                        0L, null, null, 0L, 0, 0L, null,
                        16777214
                    )
                    d4_2.b(
                        placeholderText, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        placeholderTextStyle,
                        textFormatInput, 0, 0, 131070
                    )
                } else {
                    textFormatInput.V()
                }
                Unit
            }

            7 -> {
                val goalsAdapter = target as GoalsAdapter
                val selectedPosition = first as Int
                val item = second as GoalItem
                // Selection state lives in three places that must stay in step: the map keyed by
                // item id, the adapter item list, and the view model through updateSelection.
                val selectItemInList = goalsAdapter.viewModel
                val itemList = goalsAdapter.items
                val selectedItemsMap = goalsAdapter.selectedItems
                val isSelected = item.isSelected
                val uniqueId = item.id
                val max = goalsAdapter.maxSelection
                // A max of 0 or 1 switches to replace mode, where picking a new item first clears
                // the old one.
                val maxSingleSelection = max <= 1
                if (!isSelected) {
                    if (maxSingleSelection) {
                        // In replace mode, tapping an id already in the map does nothing.
                        if (selectedItemsMap[uniqueId] == null) {
                            if (selectedItemsMap.values.isNotEmpty()) {
                                // The single stored item is cleared from the map, reported to the
                                // view model as deselected, and swapped into its list slot so its
                                // row redraws before the new item is selected.
                                val previouslySelectedItem = selectedItemsMap.values.first()
                                selectedItemsMap.clear()
                                val resetPreviouslySelectedItem =
                                    GoalItem.copyWithSelection(previouslySelectedItem, false)
                                selectItemInList.updateSelection(
                                    selectedItemsMap,
                                    max,
                                    resetPreviouslySelectedItem
                                )
                                val previouslySelectedItemIndex =
                                    itemList.indexOf(previouslySelectedItem)
                                // The old item is found by equality with the stored copy, so the
                                // list must still hold that same value at this point.
                                itemList[previouslySelectedItemIndex] =
                                    resetPreviouslySelectedItem
                                goalsAdapter.notifyItemChanged(previouslySelectedItemIndex)
                            }
                            val selectedItem = GoalItem.copyWithSelection(item, true)
                            // Selected copies are stored under their id, so re-adding the same id
                            // replaces the entry rather than growing the map.
                            selectedItemsMap[selectedItem.id] = selectedItem
                            selectItemInList.updateSelection(
                                selectedItemsMap,
                                max,
                                selectedItem
                            )
                            itemList[selectedPosition] = selectedItem
                            goalsAdapter.notifyItemChanged(selectedPosition)
                            goalsAdapter.onSelectionChanged()
                        }
                    } else if (selectedItemsMap.size < max) {
                        val selectedItem = GoalItem.copyWithSelection(item, true)
                        selectedItemsMap[selectedItem.id] = selectedItem
                        selectItemInList.updateSelection(
                            selectedItemsMap,
                            max,
                            selectedItem
                        )
                        itemList[selectedPosition] = selectedItem
                        goalsAdapter.notifyItemChanged(selectedPosition)
                        goalsAdapter.onSelectionChanged()
                    } else {
                        // The error carries the limit from the view model settings, not the
                        // adapter maxSelection used in the check.
                        selectItemInList.errorEvent.k(NotAllowedMoreItemsError(selectItemInList.settings.maxSelection))
                    }
                } else if (selectedItemsMap[uniqueId] != null) {
                    selectedItemsMap.remove(uniqueId)
                    val resetPreviouslySelectedItem =
                        GoalItem.copyWithSelection(item, false)
                    selectItemInList.updateSelection(
                        selectedItemsMap,
                        max,
                        resetPreviouslySelectedItem
                    )
                    val previouslySelectedItemIndex =
                        itemList.indexOfFirst { uniqueId == (it as GoalListItem).id }
                    if (previouslySelectedItemIndex != -1) {
                        itemList[previouslySelectedItemIndex] = resetPreviouslySelectedItem
                        goalsAdapter.notifyItemChanged(previouslySelectedItemIndex)
                        // When row 0 is a header, its selected count drops by one to match the
                        // removal and the header row is redrawn.
                        val item = itemList[0] as GoalListItem
                        if (item is HeaderTargetItem) {
                            val header = item
                            itemList[0] = HeaderTargetItem(
                                header.selectedCount - 1,
                                header.targetCount
                            )
                            goalsAdapter.notifyItemChanged(0)
                        }
                    }
                }
                Unit
            }

            8 -> {
                val welcomeScreenActivity = target as WelcomeScreenActivity
                val stateEventHolder = first as b1.o_2
                val type = second as Int
                val textFormatInput = stateEventHolder as b1.t_2
                // Same flag test as kind 6; on skip only V() runs.
                if (textFormatInput.S(type and 1, (type and 3) != 2)) {
                    val modifier =
                        e0.c_2.C(p1.m_2.a, 0.0f, Dimens.pagerIndicatorPadding, 1)
                    val adapter = (welcomeScreenActivity.binding.viewPager as ViewPager2).adapter
                    // Page count falls back to 0 when the view pager has no adapter; the current
                    // page is read directly from the pager.
                    AppUtils.PageIndicator(
                        modifier,
                        adapter?.itemCount ?: 0,
                        (welcomeScreenActivity.binding.viewPager as ViewPager2).currentItem,
                        0L, 0L, 0.0f, 0.0f, 0.0f, 0,
                        textFormatInput, 6, 504
                    )
                } else {
                    textFormatInput.V()
                }
                Unit
            }

            9 -> {
                val alignment = target as p1.f_2
                val size = first as l3.l_2
                val direction = second as l3.m_2
                // Places the alignment result in the high 32 bits and leaves the low 32 bits 0;
                // the available extent passed to a is the high half of size.a. For example, a
                // result of 40 packs to 40 shl 32.
                val packed = (alignment.a(0, (size.a shr 32).toInt(), direction).toLong() shl 32) or
                        (0L and 0xffffffffL)
                l3.j_2(packed)
            }

            10 -> {
                val alignment = target as p1.g_2
                val size = first as l3.l_2
                // Mirror of kind 9: the high 32 bits are 0 and the alignment result of the low
                // half of size.a fills the low 32 bits, masked so a negative result does not spill
                // into the high half.
                val packed = (0L shl 32) or
                        (alignment.a(0, (size.a and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                l3.j_2(packed)
            }

            11 -> {
                val alignment = target as p1.h_2
                val size = first as l3.l_2
                val direction = second as l3.m_2
                // Two-axis case: the whole packed size goes in and a is expected to return an
                // already packed Long.
                l3.j_2(alignment.a(0L, size.a, direction))
            }

            12 -> {
                val progressState = target as d3_2
                val stateEventHolder = first as b1.o_2
                val type = second as Int
                val textFormatInput = stateEventHolder as b1.t_2
                // Same flag test as kind 6; when accepted, the branch builds a node by hand and
                // must close it with p(true).
                if (textFormatInput.S(type and 1, (type and 3) != 2)) {
                    // Column holding a spacer and a full-width progress indicator
                    val modifier = p1.m_2.a
                    val measurePolicy = e0.w_2.a(e0.h_2.c, p1.c_2.y, textFormatInput, 0)
                    // The hash, local map and materialized modifier are all read before e0(), and
                    // the setters below write them into the new node.
                    val compositeKeyHash = textFormatInput.T.hashCode()
                    val localMap = textFormatInput.l()
                    val materializedModifier = p1.a_2.c(textFormatInput, modifier)
                    val nodeFactory = o2.f_2.b
                    textFormatInput.e0()
                    // The S field chooses between creating the node through the factory and o0();
                    // both paths are followed by the same property writes.
                    if (textFormatInput.S) {
                        textFormatInput.k(nodeFactory)
                    } else {
                        textFormatInput.o0()
                    }
                    // Applies measure policy, locals, hash and modifier to the node; the order of
                    // these writes matches the o2.f_2 slots used in other node builds.
                    b1.j_2.B(textFormatInput, measurePolicy, o2.f_2.f)
                    b1.j_2.B(textFormatInput, localMap, o2.f_2.e)
                    b1.j_2.t(textFormatInput, compositeKeyHash, o2.f_2.g)
                    b1.j_2.x(textFormatInput, o2.f_2.h)
                    b1.j_2.B(textFormatInput, materializedModifier, o2.f_2.d)
                    e0.c_2.g(textFormatInput, e0.m2_2.d(modifier, Dimens.progressTopSpacing))
                    val indicatorModifier = e0.m2_2.b(modifier, 1.0f)
                    val color = Palette.indicator
                    val trackColor = Palette.indicatorTrack
                    // The ProgressProvider is cached in the slot read by P() and rebuilt only when
                    // progressState changed or the slot still holds b1.n_2.a, so unchanged state
                    // reuses the same lambda.
                    val changed = textFormatInput.f(progressState)
                    var progress = textFormatInput.P()
                    if (changed || progress === b1.n_2.a) {
                        progress = ProgressProvider(progressState, 0)
                        textFormatInput.l0(progress)
                    }
                    y0.n2_2.b(
                        progress as Function0<*>,
                        indicatorModifier,
                        color,
                        trackColor,
                        0,
                        0.0f,
                        null,
                        textFormatInput,
                        200112
                    )
                    // Closes the node opened by e0(); leaving it out would unbalance the calls on
                    // textFormatInput.
                    textFormatInput.p(true)
                } else {
                    textFormatInput.V()
                }
                Unit
            }

            13 -> {
                val modifier = target as p1.p_2
                val composer = first as b1.o_2
                // Forwards to Section with b1.j_2.E(7) as its last argument; kinds 14, 16, 25, 27
                // and 28 follow the same pattern with E(1).
                SectionComposables.Section(
                    modifier,
                    composer,
                    b1.j_2.E(7)
                )
                Unit
            }

            14 -> {
                val state = target as w0.r0_2
                val className = first as b1.o_2
                l0.t0_2.i(state, className, b1.j_2.E(1))
                Unit
            }

            15 -> {
                val observer = target as l0.f1_2
                val maxAscent = second as v1.b_2
                // Only the second argument is read; its a field is passed on to observer.d.
                observer.d(maxAscent.a)
                Unit
            }

            16 -> {
                val content = target as l0.w1_2
                val stateEventHolder = first as b1.o_2
                content.a(stateEventHolder, b1.j_2.E(1))
                Unit
            }

            17 -> {
                val save = target as Function2<Any?, Any?, Any?>
                val collectorFlow = first as m1.b_2
                val sourceFlow = second
                // The save function returns a List; each non-null entry must be accepted by the
                // registry when one exists, otherwise require throws IllegalArgumentException
                // naming the index and value.
                val res = save.invoke(collectorFlow, sourceFlow) as List<*>
                for (index in 0 until res.size) {
                    val value = res[index]
                    if (value != null) {
                        val registry = collectorFlow.b
                        require(registry == null || registry.a(value)) {
                            "item at index $index can't be saved: $value"
                        }
                    }
                }
                // Returns a fresh ArrayList copy, and null for an empty result so nothing is
                // stored for it.
                if (res.isNotEmpty()) ArrayList<Any?>(res) else null
            }

            18 -> {
                val observer = target as n1.s_2
                val sourceSet = first as Set<*>
                // Pending notifications accumulate in observer.b without a lock. The first set is
                // stored as is, the second turns it into a two-item list, and later ones are
                // appended to that list.
                val pending = observer.b
                outer@ while (true) {
                    val old = pending.get()
                    val updated: Collection<*> = if (old == null) {
                        sourceSet
                    } else if (old is Set<*>) {
                        listOf(old, sourceSet)
                    } else {
                        if (old !is List<*>) {
                            // Any stored value that is neither a Set nor a List is reported,
                            // followed by x1.d_2.a(), and the call returns null without storing
                            // the new set.
                            b1.u_2.b("Unexpected notification")
                            x1.d_2.a()
                            return null
                        }
                        old + listOf(sourceSet)
                    }
                    // A failed compareAndSet with the value still the same is retried directly; if
                    // another thread changed the value, the outer loop rebuilds updated from the
                    // new value so its sets are not lost.
                    while (!pending.compareAndSet(old, updated)) {
                        if (pending.get() !== old) {
                            continue@outer
                        }
                    }
                    // Once the set is queued, the observer is asked whether to schedule a drain;
                    // when b() returns true, a work item is built from the observer and handed to
                    // observer.a.
                    if (observer.b()) {
                        observer.a.invoke(i0.b_2(observer, 27))
                    }
                    return Unit
                }
            }

            19 -> {
                val menuItem = target as o0.d_2
                val s = first as b1.o_2
                val textFormatInput = s as b1.t_2
                // Kinds 19 to 21 wrap a single read between a0 and p(false) on textFormatInput and
                // return the value read.
                textFormatInput.a0(666084174)
                val result = menuItem.b
                textFormatInput.p(false)
                result
            }

            20 -> {
                val textClassification = target as TextClassification
                val s = first as b1.o_2
                val textFormatInput = s as b1.t_2
                textFormatInput.a0(950061013)
                val label: CharSequence? = textClassification.label
                // A null label becomes the string "null" through Kotlin's nullable toString rather
                // than throwing.
                val result = label.toString()
                textFormatInput.p(false)
                result
            }

            21 -> {
                val remoteAction = target as RemoteAction
                val s = first as b1.o_2
                val textFormatInput = s as b1.t_2
                textFormatInput.a0(-1376593684)
                val result = remoteAction.title.toString()
                textFormatInput.p(false)
                result
            }

            22 -> {
                val communitiesViewModel = target as CommunitiesViewModel
                val pair1 = first as Pair<*, *>
                val pair2 = second as Pair<*, *>
                // Comparator over pairs of participation info: items whose last message is newer
                // sort first, because the second message date is compared to the first. If either
                // pair has no last message the result is 0, so those items stay in their current
                // order when used by a stable sort.
                var result = 0
                val lastMessage: ChatMessage? = (pair1.second as ParticipationInfo).lastMessage
                if (lastMessage != null) {
                    val info = pair2.second as ParticipationInfo
                    val otherLastMessage: ChatMessage? = info.lastMessage
                    if (otherLastMessage != null) {
                        val dateFormatter = communitiesViewModel.dateFormatter
                        val time: DateTime = dateFormatter.parse(lastMessage.createdAt)
                        result = dateFormatter.parse(otherLastMessage.createdAt).compareTo(time)
                    }
                }
                result
            }

            23 -> {
                val myCommunitiesFragment = target as MyCommunitiesFragment
                val cliqPregId = first as String
                val value = myCommunitiesFragment.viewModel
                (value.communitiesRepository as CommunitiesRepository).selectCommunity(cliqPregId)
                value.openCommunityEvent.k(OpenCommunity(cliqPregId))
                (myCommunitiesFragment.analyticsManager as AnalyticsManagerImpl)
                    .logEvent(TappedClickCommunity(cliqPregId))
                Unit
            }

            24 -> {
                val positionRef = target as kotlin.jvm.internal.h0_2
                val stateProvider = first as j2.s_2
                val value = second as v1.b_2
                // stateProvider.a() is called before the write, then the a field of the second
                // argument is copied into positionRef.
                stateProvider.a()
                positionRef.a = value.a
                Unit
            }

            25 -> {
                val reactionCount = target as ReactionCountByType
                val stateEventHolder = first as b1.o_2
                ReactionComposables.ReactionCount(
                    reactionCount, stateEventHolder, b1.j_2.E(1)
                )
                Unit
            }

            26 -> {
                val myProfileFragment = target as MyProfileFragment
                val coordinatesKey = first as String
                val coordinates = second as View
                (myProfileFragment.analyticsManager as AnalyticsManagerImpl)
                    .logEvent(ExperienceMyProfileEvent)
                myProfileFragment.selectedGoalView = coordinates
                val profileViewModel = myProfileFragment.viewModel as ProfileViewModel
                val goalsData: LifeChallengeItem? =
                    profileViewModel.lifeChallenges?.find { it.id == coordinatesKey }
                if (goalsData != null) {
                    // The journey is optional: when none matches, UserJourneyItem falls back to an
                    // empty id and a new empty step list.
                    val correspondingJourney: JourneyStepsResponse? =
                        profileViewModel.myJourneys.find { it.lifeChallengeId == goalsData.id }
                    profileViewModel.showUserStepsEvent.k(
                        ShowUserSteps(
                            goalsData,
                            UserJourneyItem(
                                correspondingJourney?.id ?: "",
                                correspondingJourney?.steps ?: arrayListOf()
                            )
                        )
                    )
                }
                Unit
            }

            27 -> {
                val content = target as x.f0_2
                val effect = first as b1.o_2
                content.a(effect, b1.j_2.E(1))
                Unit
            }

            28 -> {
                val content = target as y0.x0_2
                val typography = first as b1.o_2
                content.a(typography, b1.j_2.E(1))
                Unit
            }

            else -> {
                val sheetState = target as j3_2
                val sheetSize = first as l3.l_2
                val fullHeight = l3.a_2.g((second as l3.a_2).a).toFloat()
                // Anchor offsets for each sheet value, measured from the top of the layout
                val offsetRatio = LinkedHashMap<k3_2, Float>()
                // Hidden sits at the full height, pushing the sheet fully below the layout.
                offsetRatio[k3_2.Hidden] = fullHeight
                // The half-height anchor is added only for sheets taller than half the layout. For
                // example, with a full height of 1000, an 800 sheet gets PartiallyExpanded at 500
                // and Expanded at 200, while a 300 sheet gets no half anchor and Expanded at 700.
                if ((sheetSize.a and 0xffffffffL).toInt() > fullHeight / 2) {
                    offsetRatio[k3_2.PartiallyExpanded] = fullHeight / 2.0f
                }
                val sheetHeight = (sheetSize.a and 0xffffffffL).toInt()
                // A zero-height sheet gets no Expanded anchor, leaving Hidden as its only anchor;
                // max keeps the offset at 0 when the sheet is taller than the layout.
                if (sheetHeight != 0) {
                    offsetRatio[k3_2.Expanded] = Math.max(0.0f, fullHeight - sheetHeight)
                }
                val anchors = z0.b0_2(offsetRatio)
                // Keeps the current sheet value when its anchor exists, otherwise falls back
                // toward Expanded and then Hidden, so the target always names an anchor in the
                // map.
                val newTarget = when ((sheetState.c.h as b1.i0_2).value as k3_2) {
                    k3_2.Hidden -> k3_2.Hidden
                    k3_2.PartiallyExpanded -> {
                        if (offsetRatio.containsKey(k3_2.PartiallyExpanded)) {
                            k3_2.PartiallyExpanded
                        } else if (offsetRatio.containsKey(k3_2.Expanded)) {
                            k3_2.Expanded
                        } else {
                            k3_2.Hidden
                        }
                    }

                    k3_2.Expanded -> {
                        if (offsetRatio.containsKey(k3_2.Expanded)) k3_2.Expanded else k3_2.Hidden
                    }

                    else -> {
                        // Any other sheet value calls z5.e_2.a() and returns null in place of a
                        // Pair.
                        z5.e_2.a()
                        return null
                    }
                }
                Pair(anchors, newTarget)
            }
        }
    }
}
