/*
 * Implements one two-argument function object whose invoke runs one of twenty-six numbered
 * behaviors, chosen by kind, or a fallback for any other kind value. Each behavior reads its
 * captured inputs from first and second and the call's inputs from arg1 and arg2. Most kinds cast
 * these values and forward them to a single rendering call, and several first test the bits of an
 * Int passed as arg2. Kind 4 builds a kind-5 instance of this same class to wrap slot content.
 * Kind 21 fills a text context menu, and kind 10 runs a full measure pass for a scrolling list.
 * Every cast trusts that the creator paired kind with matching value types; a mismatch throws
 * ClassCastException when invoke runs.
 */
package app.compose.lambdas

import app.compose.lambdas.d_2
import app.compose.lambdas.g_2
import app.coroutines.f2_2
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.textclassifier.TextClassification
import androidx.lifecycle.w1_2
import app.wiring.m1_2
import b1.a2_2
import b1.d3_2
import b1.j2_2
import b1.l1_2
import b1.o_2
import b1.s2_2
import b1.t_2
import callbacks.ModelCallback
import choiceui.ChoiceViews
import choices.ChoiceData
import containerui.ContainerViews
import dateui.DateViews
import dimens.Dimensions
import e0.m2_2
import e0.v_2
import entries.EntryData
import entryui.EntryViews
import app.dispatch2.e0_2
import app.dispatch2.i0_2
import app.dispatch2.j0_2
import app.dispatch2.k0_2
import app.dispatch2.x0_2
import imagedata.ImageResult
import imageload.ImageRequestModel
import imageload.ImageStateHolder
import itemui.ItemViews
import items.ItemData
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import labelui.LabelViews
import m2.q1_2
import optionui.OptionViews
import options.OptionData
import p1.p_2
import q0.n_2
import sectionui.SectionViews
import styledui.StyledViews
import toggleui.ToggleViews
import app.selection.h0_2
import app.selection.r0_2
import kotlinx.coroutines.CoroutineScope as c0_2
import y0.d0_2
import y0.d4_2
import y0.o4_2
import z2.g0_2
import z2.p0_2
import z2.q0_2

/**
 * Shared two-argument function whose behavior is selected by [kind]; [first] and [second]
 * hold the values captured for that kind.
 */
public class ComposeLambdaDispatcher : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. Values 0 through 25 each have their own branch, and any other
     * value falls through to the label rendering in the else branch. It is assigned once in a
     * constructor and never reassigned.
     */
    @JvmField
    val kind: Int

    /**
     * Together with second, holds the captured value whose expected type depends on kind, for
     * example ItemData for kind 2 or Array<CoroutineContext> for kind 3. Both values are cast, not
     * checked, on every invoke.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    public constructor(kind: Int, first: Any?, second: Any?) {
        // Stores the three values exactly as passed; invoke reads them on every call, so one
        // instance can be invoked many times with the same captures.
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Takes the captured values first and the kind last. The third Int argument is not stored, so
     * the object matches one built with the primary constructor from kind, first and second.
     */
    public constructor(first: Any?, second: Any?, unused: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 17: casts first and second to the menu area and its data, then passes them, with arg1
     * as the composer, to q0.j_2.a; arg2 is not read and the result is Unit. Kind 16 reaches the
     * same call but derives the data from a state object.
     */
    private fun renderContextMenuArea(arg1: Any?, arg2: Any?): Any? {
        val menuArea = first as o0.g_2
        val menuData = second as o0.c_2
        val composer = arg1 as o_2
        q0.j_2.a(menuArea, menuData, composer, b1.j_2.E(1))
        return Unit
    }

    /**
     * Kind 18: the captured n_2 renderer draws the captured Drawable with arg1 as the composer;
     * arg2 is not read.
     */
    private fun renderDrawable(arg1: Any?, arg2: Any?): Any? {
        val renderer = first as n_2
        val drawable = second as Drawable
        val composer = arg1 as o_2
        renderer.a(drawable, composer, b1.j_2.E(49))
        return Unit
    }

    /**
     * Kind 19: arg2 is an Int whose low two bits set shouldRun. Those bits equal to 2 make it
     * false (changed 6 gives 6 and 3 = 2), and any other pattern (changed 0 or 3) makes it true.
     * That flag and bit 0 of changed go to S. When S returns true the toggle is rendered;
     * otherwise only V is called.
     */
    private fun renderToggle(arg1: Any?, arg2: Any?): Any? {
        val onToggle = first as Function0<Unit>
        val checkedState = second as d3_2
        val composer = arg1 as o_2
        val changed = arg2 as Int
        val shouldRun = (changed and 3) != 2
        val composerImpl = composer as t_2
        if (composerImpl.S(changed and 1, shouldRun)) {
            // The state value is cast to Boolean when this line runs, so checkedState must hold a
            // Boolean; the callback is passed through unchanged.
            ToggleViews.toggleContent(checkedState.value as Boolean, onToggle, composerImpl, 0)
        } else {
            composerImpl.V()
        }
        return Unit
    }

    /**
     * Kind 20: wraps the captured content in a container with the captured modifier, using arg1 as
     * the composer.
     */
    private fun renderContainer(arg1: Any?, arg2: Any?): Any? {
        val modifier = first as p_2
        val content = second as j1.e_2
        val composer = arg1 as o_2
        ContainerViews.container(modifier, content, composer, b1.j_2.E(49))
        return Unit
    }

    /**
     * Kind 21: arg1 is the menu builder and arg2 the Android Context. Reads the selected text and
     * the selection mapped through the manager's offset mapping, then chooses between
     * classification-based items and only the default items from w1_2. Default items are added on
     * every path. The closing m0.b_2.a call runs whenever both the selected text and the mapped
     * selection are non-null.
     */
    private fun addTextContextMenuItems(arg1: Any?, arg2: Any?): Any? {
        val manager = first as r0_2
        val coroutineScope = second as c0_2
        val builder = arg1 as n0.a_2
        val context = arg2 as Context
        val editable = manager.j()
        val annotatedText = manager.m()
        // Stays null unless the job check below passes and a cached classification matches the
        // current text and range.
        var classification: TextClassification? = null
        val selectedText: String?
        if (annotatedText != null) {
            selectedText = annotatedText.b
        } else {
            selectedText = null
        }
        val selection = manager.w
        val transformedSelection: p0_2?
        if (selection != null) {
            // The selection packs two offsets into one Long, one in the high 32 bits and one in
            // the low 32 bits. For example, (3 shl 32) or 8 unpacks to 3 and 8. Each offset is
            // passed through offsetMapping.q before g0_2.b combines the pair into a range.
            val packed = selection.a
            val offsetMapping = manager.b
            val range = g0_2.b(
                offsetMapping.q((packed shr 32).toInt()),
                offsetMapping.q((packed and 0xffffffffL).toInt())
            )
            transformedSelection = p0_2(range)
        } else {
            transformedSelection = null
        }
        val classifier = manager.j
        // Built before the branch so that every path can invoke the same default-items function on
        // the builder.
        val defaultItems = w1_2(manager, coroutineScope, context, 14)
        // TextClassification.getActions, read below, needs API 28. If the API level is lower, or
        // the text, mapped selection or classifier is missing, the else branch runs instead.
        if (Build.VERSION.SDK_INT >= 28 && selectedText != null && transformedSelection != null && classifier != null) {
            val range = transformedSelection.a
            val menuKey = classifier.h
            val job = classifier.e
            // The cached value is used only when its range equals the current one under p0_2.b and
            // its text equals selectedText. job.s(null) is called after that comparison whether or
            // not the cache matched.
            if (job.c()) {
                val cached = classifier.g.value as h0_2?
                classification = if (cached != null && p0_2.b(range, cached.b) && selectedText == cached.a) cached.c else null
                job.s(null)
            }
            // When no classification is available, only the default items are added.
            if (classification == null) {
                defaultItems.invoke(builder)
            } else {
                // If the classification has actions, action 0 is added before the default items.
                // If it has none, the classification itself becomes one item at index -1, but only
                // when it has an icon or a non-empty label and also an intent or a click listener.
                val empty = classification.actions.isEmpty()
                if (!empty) {
                    builder.a.a(o0.h_2(menuKey, classification, 0))
                } else if ((classification.icon != null || !TextUtils.isEmpty(classification.label)) &&
                    (classification.intent != null || classification.onClickListener != null)
                ) {
                    builder.a.a(o0.h_2(menuKey, classification, -1))
                }
                // The defaults go after the leading classification item and before the remaining
                // actions. With three actions, the order is action 0, the defaults, action 1,
                // action 2.
                defaultItems.invoke(builder)
                val actions = classification.actions
                val size = actions.size
                for (index in 0 until size) {
                    // The first action was already added ahead of the default items.
                    if (index > 0) {
                        builder.a.a(o0.h_2(menuKey, classification, index))
                    }
                }
            }
            // Reached only when selectedText and transformedSelection are non-null, which the
            // branch condition guarantees.
            m0.b_2.a(builder, context, editable, selectedText, transformedSelection.a)
        } else {
            defaultItems.invoke(builder)
            // Without classification support, the extra m0.b_2.a items still need both the text
            // and the mapped range.
            if (selectedText != null && transformedSelection != null) {
                m0.b_2.a(builder, context, editable, selectedText, transformedSelection.a)
            }
        }
        return Unit
    }

    /**
     * Kind 22: gated like kind 19. When allowed to run, reads the ImageResult from the holder and
     * takes a callback from P. If f(model) returns true, or P's value equals the marker b1.n_2.a,
     * a new ModelCallback for the model is created and passed to l0. The result, the callback, a
     * spacing-based modifier and the composer then go to c_2.b.
     */
    private fun renderImage(arg1: Any?, arg2: Any?): Any? {
        val model = first as ImageRequestModel
        val stateHolder = second as ImageStateHolder
        val composer = arg1 as o_2
        val changed = arg2 as Int
        val shouldRun = (changed and 3) != 2
        val composerImpl = composer as t_2
        if (composerImpl.S(changed and 1, shouldRun)) {
            val value = stateHolder.value as ImageResult
            val modelChanged = composerImpl.f(model)
            var callback = composerImpl.P()
            if (modelChanged || callback == b1.n_2.a) {
                callback = ModelCallback(model, 4)
                composerImpl.l0(callback)
            }
            com.bumptech.glide.c_2.b(
                value,
                callback as Function0<Unit>,
                m2_2.i(p1.m_2.a, Dimensions.spacing),
                composerImpl,
                384
            )
        } else {
            composerImpl.V()
        }
        return Unit
    }

    /**
     * Kind 23: the captured d0_2 renders the captured item with arg1 as the composer.
     */
    private fun renderMaterialItem(arg1: Any?, arg2: Any?): Any? {
        val renderer = first as d0_2
        val item = second as gh.q_2
        val composer = arg1 as o_2
        renderer.a(item, composer, b1.j_2.E(1))
        return Unit
    }

    /**
     * Kind 24: passes the captured text style and content to d4_2.a with arg1 as the composer.
     */
    private fun renderStyledText(arg1: Any?, arg2: Any?): Any? {
        val style = first as q0_2
        val content = second as j1.e_2
        val composer = arg1 as o_2
        d4_2.a(style, content, composer, b1.j_2.E(1))
        return Unit
    }

    /**
     * Kind 25: forwards the modifier and the one-argument event callback to z.o_2.a with arg1 as
     * the composer.
     */
    private fun renderModifierContent(arg1: Any?, arg2: Any?): Any? {
        val modifier = first as p_2
        val onEvent = second as Function1<Any?, Unit>
        val composer = arg1 as o_2
        z.o_2.a(modifier, onEvent, composer, b1.j_2.E(1))
        return Unit
    }

    /**
     * Each branch casts first, second, arg1 and arg2 to the types its kind expects. Kinds 17 to 25
     * delegate to the private helpers above, and the others run inline. The result is Unit for
     * every kind except two. Kind 4 returns the value of policy.g, and kind 10 returns its measure
     * result, or null when one of its checks fails.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Read once up front so that kinds 9 and 16 can compare values from P against it.
        val emptyMarker = b1.n_2.a
        return when (kind) {
            // Kind 0: the captured g_2 content renders the captured d_2 item with arg1 as the
            // composer.
            0 -> {
                val content = first as g_2
                val item = second as d_2
                val composer = arg1 as o_2
                content.a(item, composer, b1.j_2.E(1))
                Unit
            }
            // Kind 1: arg1 is an Int slot and arg2 the value to handle. b1.k values go to b on the
            // dispatcher's f vector, and m2_2 values are skipped. j2_2 and a2_2 values first go to
            // b1.j_2.A with the writer and slot; then a j2_2 is passed to dispatcher.e and an a2_2
            // has c() called. Values of any other type are ignored.
            1 -> {
                val dispatcher = first as gh.d_2
                val writer = second as s2_2
                val slot = arg1 as Int
                if (arg2 is b1.k) {
                    (dispatcher.f as d1.e_2<Any?>).b(arg2)
                } else if (arg2 !is b1.m2_2) {
                    if (arg2 is j2_2) {
                        b1.j_2.A(writer, slot, arg2)
                        dispatcher.e(arg2)
                    } else if (arg2 is a2_2) {
                        b1.j_2.A(writer, slot, arg2)
                        arg2.c()
                    }
                }
                Unit
            }
            // Kind 2: renders an item row that calls the captured onClick.
            2 -> {
                val item = first as ItemData
                val onClick = second as Function0<Unit>
                val composer = arg1 as o_2
                ItemViews.itemRow(item, onClick, composer, b1.j_2.E(1))
                Unit
            }
            // Kind 3: stores the element passed as arg2 at the IntRef position, then advances the
            // position, so successive calls fill slots 0, 1, 2 in order; arg1 is not read. The
            // array must be large enough, because a call past its end throws
            // ArrayIndexOutOfBoundsException.
            3 -> {
                val contexts = first as Array<CoroutineContext>
                val index = second as Ref.IntRef
                val element = arg2 as CoroutineContext.Element
                contexts[index.element++] = element
                Unit
            }
            // Kind 4: builds a v_2 from the scope and the constraint value a, wraps the content
            // and that v_2 in a new kind-5 instance, and hands it through j1.e_2 and scope.i to
            // policy.g with the same constraint value. The value of policy.g becomes the result of
            // invoke.
            4 -> {
                val policy = first as m2.p0_2
                val content = second as j1.e_2
                val scope = arg1 as q1_2
                val constraints = arg2 as l3.a_2
                val boxScope = v_2(scope, constraints.a)
                val slotContent = ComposeLambdaDispatcher(5, content, boxScope)
                policy.g(scope, scope.i(Unit, j1.e_2(slotContent, true, -431986394)), constraints.a)
            }
            // Kind 5: counterpart of kind 4. Under the same arg2 bit gating as kind 19, it calls
            // the captured content with the v_2 that kind 4 captured.
            5 -> {
                val content = first as j1.e_2
                val boxScope = second as v_2
                val composer = arg1 as o_2
                val changed = arg2 as Int
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as t_2
                if (composerImpl.S(changed and 1, shouldRun)) {
                    content.invoke(boxScope, composerImpl, 0)
                } else {
                    composerImpl.V()
                }
                Unit
            }
            // Kind 6: forwards a list and a two-argument content function to c_2.e with arg1 as
            // the composer.
            6 -> {
                val list = first as List<*>
                val content = second as Function2<Any?, Any?, Unit>
                val composer = arg1 as o_2
                com.bumptech.glide.c_2.e(list, content, composer, b1.j_2.E(1))
                Unit
            }
            // Kind 7: renders an option row that calls the captured onClick.
            7 -> {
                val option = first as OptionData
                val onClick = second as Function0<Unit>
                val composer = arg1 as o_2
                OptionViews.optionRow(option, onClick, composer, b1.j_2.E(1))
                Unit
            }
            // Kind 8: renders a section titled by the captured String around the captured content.
            8 -> {
                val title = first as String
                val content = second as j1.e_2
                val composer = arg1 as o_2
                SectionViews.titledSection(title, content, composer, b1.j_2.E(49))
                Unit
            }
            // Kind 9: renders one item found by its key, not by a fixed position. itemContent.c
            // caches the last index found and is reused while it is still in range and still maps
            // to the key. Rendering is gated by the arg2 bits as in kind 19.
            9 -> {
                val contentFactory = first as e0_2
                val itemContent = second as h0.d0_2
                val key = itemContent.a
                val composer = arg1 as o_2
                val changed = arg2 as Int
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as t_2
                if (composerImpl.S(changed and 1, shouldRun)) {
                    // The provider comes fresh from contentFactory.b on every run, so the range
                    // check uses the current item count.
                    val itemProvider = contentFactory.b.invoke() as g0.j_2
                    var index = itemContent.c
                    // The cached index is stale when the key moved; look it up again.
                    if (index >= itemProvider.c() || itemProvider.d(index) != key) {
                        // A lookup result of -1 leaves the cached index unchanged and skips
                        // rendering below. For example, a cached index 5 with only 4 items fails
                        // the range test and triggers this lookup.
                        index = itemProvider.d.k(key)
                        if (index != -1) {
                            itemContent.c = index
                        }
                    }
                    // Each branch calls a0 with its own constant, and the single p(false) after
                    // the if closes whichever branch ran.
                    if (index != -1) {
                        composerImpl.a0(-1664741271)
                        h0.n_2.d(itemProvider, contentFactory.a, index, key, composerImpl, 0)
                    } else {
                        composerImpl.a0(-1668376610)
                    }
                    composerImpl.p(false)
                    // A new gj.f_2 for itemContent is created and passed to l0 only when
                    // h(itemContent) returns true or P's value equals emptyMarker. The result is
                    // then handed to b1.j_2.d keyed by the item key.
                    val itemChanged = composerImpl.h(itemContent)
                    var effect = composerImpl.P()
                    if (itemChanged || effect == emptyMarker) {
                        effect = gj.f_2(itemContent, 6)
                        composerImpl.l0(effect)
                    }
                    b1.j_2.d(key, effect as Function1<Any?, Any?>, composerImpl)
                } else {
                    composerImpl.V()
                }
                Unit
            }
            // Kind 10: measures and places a scrolling list along one axis. arg1 is the measure
            // scope and arg2 holds the incoming constraints; first supplies item content and
            // second the list parameters. In order, it derives padding and content constraints,
            // resolves the first item and its offset from state, and collects pinned and
            // beyond-range indices. It then fills the viewport forward, corrects scrolling past
            // either end, places the items and picks a sticky header. Finally it builds the result
            // and hands it to state.f.
            10 -> {
                val contentFactory = first as e0_2
                val params = second as g0.m_2
                val scope = arg1 as q1_2
                val constraintsHolder = arg2 as l3.a_2
                val measureScope = i0_2(contentFactory, scope)
                val constraints = constraintsHolder.a
                val horizontalArrangement = params.f
                val verticalArrangement = params.e
                val contentPadding = params.c
                val isVertical = params.b
                val state = params.a
                val remeasurement = state.s
                val scrollPosition = state.e
                remeasurement.value
                val hasLookahead: Boolean
                // True when state.b is set or scope.c0() returns true. Later, when c0() is false,
                // this flag decides whether the pending scroll is read from state.w instead of
                // state.h.
                if (!state.b && !scope.c0()) {
                    hasLookahead = false
                } else {
                    hasLookahead = true
                }
                z.o_2.f(constraints, if (isVertical) m1_2.Vertical else m1_2.Horizontal)
                val startPadding: Int
                // In vertical mode, the start and end paddings come from c and b of
                // contentPadding; in horizontal mode they come from e0.c_2.l and e0.c_2.k. Each
                // uses the scope's layout direction and is passed through scope.p0 to get an Int.
                if (isVertical) {
                    startPadding = scope.p0(contentPadding.c(scope.layoutDirection))
                } else {
                    startPadding = scope.p0(e0.c_2.l(contentPadding, scope.layoutDirection))
                }
                val endPadding: Int
                if (isVertical) {
                    endPadding = scope.p0(contentPadding.b(scope.layoutDirection))
                } else {
                    endPadding = scope.p0(e0.c_2.k(contentPadding, scope.layoutDirection))
                }
                // Top plus bottom gives verticalPadding, and start plus end gives
                // horizontalPadding. Only the main-axis total is split into before and after
                // parts. A vertical list with top 8 and bottom 12 has total 20, before 8 and after
                // 12.
                val topPadding = scope.p0(contentPadding.d())
                val verticalPadding = scope.p0(contentPadding.a()) + topPadding
                val horizontalPadding = startPadding + endPadding
                val totalMainAxisPadding = if (isVertical) verticalPadding else horizontalPadding
                val beforeContentPadding = if (isVertical) topPadding else startPadding
                val afterContentPadding = totalMainAxisPadding - beforeContentPadding
                // Both paddings are subtracted from the incoming constraints, so each item is
                // measured against the padded inner area.
                val contentConstraints = l3.b_2.i(-horizontalPadding, -verticalPadding, constraints)
                val itemProvider = params.d.invoke() as g0.j_2
                val itemScope = itemProvider.c
                val maxWidth = l3.a_2.h(contentConstraints)
                val maxHeight = l3.a_2.g(contentConstraints)
                // The item scope receives the maximum width and height of the padded content
                // constraints before any item is measured.
                itemScope.a.i(maxWidth)
                itemScope.b.i(maxHeight)
                // A missing arrangement for the active axis is reported through d0.a_2.b, and
                // invoke returns null before any item is measured.
                val spacing: Float
                if (isVertical) {
                    if (verticalArrangement == null) {
                        d0.a_2.b("null verticalArrangement when isVertical == true")
                        x1.d_2.a()
                        return null
                    }
                    spacing = verticalArrangement.a()
                } else {
                    if (horizontalArrangement == null) {
                        d0.a_2.b("null horizontalAlignment when isVertical == false")
                        x1.d_2.a()
                        return null
                    }
                    spacing = horizontalArrangement.a()
                }
                val spaceBetweenItems = scope.p0(spacing)
                val itemsCount = itemProvider.c()
                // Measured from the incoming constraints minus the main-axis padding, so it can be
                // negative when the padding exceeds the size; maxMainAxis below does not drop
                // under 0.
                val mainAxisAvailableSize: Int
                if (isVertical) {
                    mainAxisAvailableSize = l3.a_2.g(constraints) - verticalPadding
                } else {
                    mainAxisAvailableSize = l3.a_2.h(constraints) - horizontalPadding
                }
                // Gathers the inputs for measuring single items; its a(index, childConstraints)
                // supplies every g0.p_2 item used below. The offset argument packs start padding
                // into the high 32 bits and top padding into the low 32 bits, so start 4 and top
                // 10 give (4 shl 32) or 10.
                val measuredItemProvider = g0.l_2(
                    contentConstraints, params.b, itemProvider, measureScope, itemsCount, spaceBetweenItems,
                    params.j, params.k, beforeContentPadding, afterContentPadding,
                    (startPadding.toLong() shl 32) or (topPadding.toLong() and 0xffffffffL), params.a
                )
                // The scroll-position reads and writes below run between n1.q_2.h and n1.q_2.k.
                // The finally block calls k with the saved values even if the block throws.
                val snapshot = n1.q_2.e()
                val readObserver = if (snapshot != null) snapshot.e() else null
                val previousSnapshot = n1.q_2.h(snapshot)
                var currentFirstItemIndex = 0
                var scrollOffset = 0
                try {
                    val scrollIndex = state.g()
                    // h0.n_2.f re-resolves the stored index using the key in scrollPosition.d. If
                    // the index differs, the new index is written to scrollPosition.b and a nearby
                    // window is recomputed from scrollIndex.
                    currentFirstItemIndex = h0.n_2.f(scrollIndex, itemProvider, scrollPosition.d)
                    if (scrollIndex != currentFirstItemIndex) {
                        (scrollPosition.b as l1_2).i(currentFirstItemIndex)
                        val nearestRange = scrollPosition.e as j0_2
                        if (scrollIndex != nearestRange.b) {
                            nearestRange.b = scrollIndex
                            // The window base is scrollIndex rounded down to a multiple of 30. The
                            // window starts 100 before that base, but not below 0, and ends before
                            // base plus 130. For scrollIndex 75 the base is 60 and the range is 0
                            // until 190; for 250 the base is 240 and the range is 140 until 370.
                            val windowStart = scrollIndex / 30 * 30
                            val range = Math.max(windowStart - 100, 0) until windowStart + 130
                            nearestRange.a.value = range
                        }
                    }
                    // The first item's offset is read after any index change, still inside the
                    // snapshot bracket.
                    scrollOffset = (scrollPosition.c as l1_2).h()
                } finally {
                    n1.q_2.k(snapshot, previousSnapshot, readObserver)
                }
                val pinnedItems = state.r
                val beyondBoundsInfo = state.o
                val intervals = beyondBoundsInfo.b as d1.e_2<*>
                // Indices that must be composed even outside the visible range.
                val extraIndices: List<Int>
                // Empty when there are no intervals and no pinned items. Otherwise it holds the
                // pinned indices outside the interval range, followed by every index in that
                // range.
                if (intervals.c == 0 && pinnedItems.a.isEmpty()) {
                    extraIndices = emptyList()
                } else {
                    val indices = ArrayList<Int>()
                    val beyondBoundsRange: IntProgression
                    // The range runs from the smallest interval start to the largest interval end,
                    // capped at the last item index. Intervals [3,5] and [8,10] with 9 items give
                    // 3..8.
                    if ((beyondBoundsInfo.b as d1.e_2<*>).c != 0) {
                        val count = intervals.c
                        if (count == 0) {
                            z5.e_2.b("MutableVector is empty.")
                            return null
                        }
                        val content = intervals.a
                        var minIndex = (content[0] as h0.l_2).a
                        for (position in 0 until count) {
                            val start = (content[position] as h0.l_2).a
                            if (start < minIndex) {
                                minIndex = start
                            }
                        }
                        if (minIndex < 0) {
                            d0.a_2.a("negative minIndex")
                        }
                        val endCount = intervals.c
                        if (endCount == 0) {
                            z5.e_2.b("MutableVector is empty.")
                            return null
                        }
                        val endContent = intervals.a
                        var maxIndex = (endContent[0] as h0.l_2).b
                        for (position in 0 until endCount) {
                            val end = (endContent[position] as h0.l_2).b
                            if (end > maxIndex) {
                                maxIndex = end
                            }
                        }
                        val lastIndex = Math.min(maxIndex, itemProvider.c() - 1)
                        beyondBoundsRange = IntRange(minIndex, lastIndex)
                    } else {
                        beyondBoundsRange = IntRange.EMPTY
                    }
                    // Each pinned item's index is re-resolved from its key. It is added only if it
                    // lies outside the range and inside 0 until the item count, so no index is
                    // listed twice. With range 3..8, pinned indices 1 and 5 yield [1, 3, 4, 5, 6,
                    // 7, 8].
                    val pinnedCount = pinnedItems.a.size
                    for (position in 0 until pinnedCount) {
                        val pinned = pinnedItems.get(position) as k0_2
                        val pinnedKey = pinned.a
                        val pinnedIndex = h0.n_2.f(pinned.c, itemProvider, pinnedKey)
                        val rangeStart = beyondBoundsRange.first
                        if ((pinnedIndex > beyondBoundsRange.last || rangeStart > pinnedIndex) &&
                            pinnedIndex >= 0 && pinnedIndex < itemProvider.c()
                        ) {
                            indices.add(pinnedIndex)
                        }
                    }
                    // IntRange.EMPTY has first greater than last, so this loop adds nothing when
                    // no intervals exist.
                    for (index in beyondBoundsRange.first..beyondBoundsRange.last) {
                        indices.add(index)
                    }
                    extraIndices = indices
                }
                val scrollToBeConsumed: Float
                // The pending scroll comes from state.w when c0() is false and hasLookahead is
                // set, and from state.h in every other case.
                if (!scope.c0() && hasLookahead) {
                    scrollToBeConsumed = ((state.w.c as x.k<*, *>).b.value as Number).toFloat()
                } else {
                    scrollToBeConsumed = state.h
                }
                val itemAnimator = state.n
                val isLookingAhead = scope.c0()
                val coroutineScope = params.g
                val placementInvalidator = state.v
                val graphicsContext = params.h
                val stickyItemsPolicy = params.i
                // Negative paddings are only reported through d0.a_2.a; the values are then used
                // as they are.
                if (beforeContentPadding < 0) {
                    d0.a_2.a("invalid beforeContentPadding")
                }
                if (afterContentPadding < 0) {
                    d0.a_2.a("invalid afterContentPadding")
                }
                val lazyItemProvider = measuredItemProvider.b
                val result: g0.o_2
                if (itemsCount > 0) {
                    // A stored first index past the end becomes the last index with offset 0. For
                    // example, index 12 in a list that now has 10 items becomes 9.
                    if (currentFirstItemIndex >= itemsCount) {
                        currentFirstItemIndex = itemsCount - 1
                        scrollOffset = 0
                    }
                    // The rounded pending scroll is subtracted from the first item's offset, so
                    // offset 40 and scroll 100 give -60. At index 0, content cannot move further
                    // back, so the excess is taken off the scroll: scrollDelta becomes 40 and the
                    // offset becomes 0.
                    var scrollDelta = Math.round(scrollToBeConsumed)
                    var currentFirstItemScrollOffset = scrollOffset - scrollDelta
                    if (currentFirstItemIndex == 0 && currentFirstItemScrollOffset < 0) {
                        scrollDelta += currentFirstItemScrollOffset
                        currentFirstItemScrollOffset = 0
                    }
                    val visibleItems = ArrayDeque<g0.p_2>()
                    val viewportStartOffset = -beforeContentPadding
                    // Negative spacing lowers minOffset by that spacing, so before padding 16 and
                    // spacing -4 give minOffset -20.
                    val minOffset = viewportStartOffset + (if (spaceBetweenItems < 0) spaceBetweenItems else 0)
                    var currentOffset = currentFirstItemScrollOffset + minOffset
                    var maxCrossAxis = 0
                    var childConstraints = 0L
                    // Compose items before the first one while the offset is still negative.
                    while (true) {
                        childConstraints = measuredItemProvider.d
                        if (currentOffset >= 0 || currentFirstItemIndex <= 0) {
                            break
                        }
                        // Each step measures the previous item, prepends it, and adds its
                        // main-axis size q to currentOffset. With offset -60 at index 5 and items
                        // of size 50, the loop steps to index 4 (offset -10), then to index 3
                        // (offset 40), and stops.
                        currentFirstItemIndex--
                        val item = measuredItemProvider.a(currentFirstItemIndex, childConstraints)
                        visibleItems.add(0, item)
                        maxCrossAxis = Math.max(maxCrossAxis, item.r)
                        currentOffset += item.q
                    }
                    // If index 0 was reached with the offset still under minOffset, the shortfall
                    // is taken out of scrollDelta and the offset clamps to minOffset, so the list
                    // cannot scroll before its first item.
                    if (currentOffset < minOffset) {
                        scrollDelta -= minOffset - currentOffset
                        currentOffset = minOffset
                    }
                    var firstItemOffset = currentOffset - minOffset
                    // The viewport end adds the after padding to the available size; maxMainAxis
                    // clamps a negative end to 0.
                    val viewportEndOffset = mainAxisAvailableSize + afterContentPadding
                    val maxMainAxis: Int
                    if (viewportEndOffset < 0) {
                        maxMainAxis = 0
                    } else {
                        maxMainAxis = viewportEndOffset
                    }
                    // Walks the items prepended above and drops any that start at or past
                    // maxMainAxis, which sets remeasureNeeded. index ends one past the last kept
                    // item, ready for the forward fill.
                    var currentMainAxisOffset = -firstItemOffset
                    var index = currentFirstItemIndex
                    var position = 0
                    var remeasureNeeded = false
                    while (position < visibleItems.size) {
                        if (currentMainAxisOffset >= maxMainAxis) {
                            visibleItems.removeAt(position)
                            remeasureNeeded = true
                            continue
                        }
                        index++
                        currentMainAxisOffset += visibleItems[position].q
                        position++
                    }
                    // Measuring continues while items remain and either the end has not been
                    // reached, the covered length is still not positive, or no item is kept yet.
                    // The last item is never skipped, so visibleItems is not empty after this loop
                    // whenever itemsCount > 0, which the first() calls below rely on.
                    while (index < itemsCount &&
                        (currentMainAxisOffset < maxMainAxis || currentMainAxisOffset <= 0 || visibleItems.isEmpty())
                    ) {
                        val item = measuredItemProvider.a(index, childConstraints)
                        val itemSize = item.q
                        currentMainAxisOffset += itemSize
                        // An item that ends at or before minOffset lies wholly before the
                        // viewport. It is not kept, the first index moves past it and its size
                        // comes off firstItemOffset; the last item is kept regardless.
                        if (currentMainAxisOffset <= minOffset && index != itemsCount - 1) {
                            firstItemOffset -= itemSize
                            currentFirstItemIndex = index + 1
                            remeasureNeeded = true
                        } else {
                            maxCrossAxis = Math.max(maxCrossAxis, item.r)
                            visibleItems.addLast(item)
                        }
                        index++
                    }
                    var consumedScroll: Int
                    // When the items end short of the available size, the gap is scrolled back.
                    // With 500 available and content ending at 420, toScrollBack is 80,
                    // firstItemOffset drops by 80, and earlier items are prepended while
                    // firstItemOffset is below beforeContentPadding.
                    if (currentMainAxisOffset < mainAxisAvailableSize) {
                        val toScrollBack = mainAxisAvailableSize - currentMainAxisOffset
                        currentMainAxisOffset += toScrollBack
                        firstItemOffset -= toScrollBack
                        while (firstItemOffset < beforeContentPadding && currentFirstItemIndex > 0) {
                            currentFirstItemIndex--
                            val item = measuredItemProvider.a(currentFirstItemIndex, childConstraints)
                            visibleItems.add(0, item)
                            maxCrossAxis = Math.max(maxCrossAxis, item.r)
                            firstItemOffset += item.q
                        }
                        consumedScroll = scrollDelta + toScrollBack
                        // If even index 0 could not cover the gap, the leftover negative offset is
                        // removed from the consumed scroll and from the content end.
                        if (firstItemOffset < 0) {
                            consumedScroll += firstItemOffset
                            currentMainAxisOffset += firstItemOffset
                            firstItemOffset = 0
                        }
                    } else {
                        consumedScroll = scrollDelta
                    }
                    val consumed: Float
                    // The computed consumedScroll is used only when it has the same sign as the
                    // rounded request and no greater magnitude; otherwise the whole request counts
                    // as consumed. A request of 100 with 40 computed gives consumed 40 and
                    // unconsumed 60; 100 with -5 computed gives consumed 100.
                    if (Integer.signum(Math.round(scrollToBeConsumed)) == Integer.signum(consumedScroll) &&
                        Math.abs(Math.round(scrollToBeConsumed)) >= Math.abs(consumedScroll)
                    ) {
                        consumed = consumedScroll.toFloat()
                    } else {
                        consumed = scrollToBeConsumed
                    }
                    val unconsumed = scrollToBeConsumed - consumed
                    // Non-zero only during lookahead, when extra scroll was added to fill the end
                    // and nothing was left unconsumed. A request of 100 with toScrollBack 20 gives
                    // consumedScroll 120, consumed 100 and scrollBackAmount 20.
                    val scrollBackAmount =
                        if (isLookingAhead && consumedScroll > scrollDelta && unconsumed <= 0.0f) consumedScroll - scrollDelta + unconsumed else 0.0f
                    if (firstItemOffset < 0) {
                        d0.a_2.a("negative currentFirstItemScrollOffset")
                    }
                    // The start position of the first kept item for scrolling placement, the
                    // negative of its offset.
                    var itemsOffset = -firstItemOffset
                    var firstItem = visibleItems.first()
                    // With before padding or negative spacing, leading items can sit inside the
                    // padding. firstItem moves past each item whose size fits within the remaining
                    // firstItemOffset, but never past the last kept item. Offset 70 with sizes 50
                    // and 50 skips the first and stops on the second with offset 20.
                    if (beforeContentPadding > 0 || spaceBetweenItems < 0) {
                        val count = visibleItems.size
                        var itemPosition = 0
                        while (itemPosition < count) {
                            val itemSize = visibleItems[itemPosition].q
                            if (firstItemOffset == 0 || itemSize > firstItemOffset || itemPosition == visibleItems.size - 1) {
                                break
                            }
                            firstItemOffset -= itemSize
                            itemPosition++
                            firstItem = visibleItems[itemPosition]
                        }
                    }
                    val startIndex = Math.max(0, currentFirstItemIndex)
                    var extraItemsBefore: MutableList<g0.p_2>? = null
                    for (itemIndex in currentFirstItemIndex - 1 downTo startIndex) {
                        if (extraItemsBefore == null) {
                            extraItemsBefore = ArrayList()
                        }
                        extraItemsBefore.add(measuredItemProvider.a(itemIndex, childConstraints))
                    }
                    // Extra indices below startIndex are measured by walking extraIndices from
                    // back to front; these items are placed before the kept items.
                    for (extraPosition in extraIndices.size - 1 downTo 0) {
                        val extraIndex = extraIndices[extraPosition]
                        if (extraIndex < startIndex) {
                            if (extraItemsBefore == null) {
                                extraItemsBefore = ArrayList()
                            }
                            extraItemsBefore.add(measuredItemProvider.a(extraIndex, childConstraints))
                        }
                    }
                    // The cross-axis size also covers items measured outside the viewport, so the
                    // layout fits the widest of them.
                    val itemsBefore: List<g0.p_2> = extraItemsBefore ?: emptyList()
                    for (itemPosition in 0 until itemsBefore.size) {
                        maxCrossAxis = Math.max(maxCrossAxis, itemsBefore[itemPosition].r)
                    }
                    var endIndex = Math.min(visibleItems.last().a, itemsCount - 1)
                    var extraItemsAfter: MutableList<g0.p_2>? = null
                    for (itemIndex in visibleItems.last().a + 1..endIndex) {
                        if (extraItemsAfter == null) {
                            extraItemsAfter = ArrayList()
                        }
                        extraItemsAfter.add(measuredItemProvider.a(itemIndex, childConstraints))
                    }
                    if (extraItemsAfter != null && extraItemsAfter.last().a > endIndex) {
                        endIndex = extraItemsAfter.last().a
                    }
                    // Extra indices past endIndex are measured in list order and placed after the
                    // kept items.
                    for (extraPosition in 0 until extraIndices.size) {
                        val extraIndex = extraIndices[extraPosition]
                        if (extraIndex > endIndex) {
                            if (extraItemsAfter == null) {
                                extraItemsAfter = ArrayList()
                            }
                            extraItemsAfter.add(measuredItemProvider.a(extraIndex, childConstraints))
                        }
                    }
                    val itemsAfter: List<g0.p_2> = extraItemsAfter ?: emptyList()
                    for (itemPosition in 0 until itemsAfter.size) {
                        maxCrossAxis = Math.max(maxCrossAxis, itemsAfter[itemPosition].r)
                    }
                    // True when the first kept item is still firstItem and no extra items were
                    // measured; it later chooses whether first and last indices come from
                    // placedItems or from visibleItems.
                    val noExtraItems = firstItem == visibleItems.first() && itemsBefore.isEmpty() && itemsAfter.isEmpty()
                    // The main axis uses the covered length and the cross axis uses the largest
                    // item r. Each value goes through l3.b_2.g or l3.b_2.f with the content
                    // constraints.
                    var layoutWidth = l3.b_2.g(if (isVertical) maxCrossAxis else currentMainAxisOffset, contentConstraints)
                    var layoutHeight = l3.b_2.f(if (isVertical) currentMainAxisOffset else maxCrossAxis, contentConstraints)
                    val mainAxisLayoutSize: Int
                    if (isVertical) {
                        mainAxisLayoutSize = layoutHeight
                    } else {
                        mainAxisLayoutSize = layoutWidth
                    }
                    // True when the items end before both the layout size and the available size.
                    // In that case the arrangement sets the item offsets, and no extra items are
                    // expected.
                    val fitsInViewport = currentMainAxisOffset < Math.min(mainAxisLayoutSize, mainAxisAvailableSize)
                    if (fitsInViewport && itemsOffset != 0) {
                        d0.a_2.c("non-zero itemsScrollOffset")
                    }
                    val placedItems = ArrayList<g0.p_2>(itemsAfter.size + (itemsBefore.size + visibleItems.size))
                    if (fitsInViewport) {
                        if (!itemsBefore.isEmpty() || !itemsAfter.isEmpty()) {
                            d0.a_2.a("no extra items")
                        }
                        val count = visibleItems.size
                        // sizes holds each item's p value in visible order, and the arrangement
                        // fills offsets; the horizontal call passes l3.m_2.Ltr as its direction.
                        val sizes = IntArray(count)
                        for (itemPosition in 0 until count) {
                            sizes[itemPosition] = visibleItems[itemPosition].p
                        }
                        val offsets = IntArray(count)
                        if (isVertical) {
                            if (verticalArrangement == null) {
                                d0.a_2.b("null verticalArrangement when isVertical == true")
                                x1.d_2.a()
                                return null
                            }
                            verticalArrangement.b(mainAxisLayoutSize, measureScope, sizes, offsets)
                        } else {
                            if (horizontalArrangement == null) {
                                d0.a_2.b("null horizontalArrangement when isVertical == false")
                                x1.d_2.a()
                                return null
                            }
                            horizontalArrangement.c(measureScope, mainAxisLayoutSize, sizes, l3.m_2.Ltr, offsets)
                        }
                        for (itemPosition in 0 until count) {
                            val offset = offsets[itemPosition]
                            val item = visibleItems[itemPosition]
                            item.d(offset, layoutWidth, layoutHeight)
                            placedItems.add(item)
                        }
                    } else {
                        // Items before are placed backward from itemsOffset at the previous
                        // position minus their own size, while kept and after items are placed
                        // forward. With itemsOffset -20 and sizes 50, an item before lands at -70
                        // and kept items land at -20, 30 and 80.
                        var previousOffset = itemsOffset
                        for (itemPosition in 0 until itemsBefore.size) {
                            val item = itemsBefore[itemPosition]
                            previousOffset -= item.q
                            item.d(previousOffset, layoutWidth, layoutHeight)
                            placedItems.add(item)
                        }
                        for (itemPosition in 0 until visibleItems.size) {
                            val item = visibleItems[itemPosition]
                            item.d(itemsOffset, layoutWidth, layoutHeight)
                            placedItems.add(item)
                            itemsOffset += item.q
                        }
                        for (itemPosition in 0 until itemsAfter.size) {
                            val item = itemsAfter[itemPosition]
                            item.d(itemsOffset, layoutWidth, layoutHeight)
                            placedItems.add(item)
                            itemsOffset += item.q
                        }
                    }
                    val consumedPixels = consumed.toInt()
                    itemAnimator.c(
                        consumedPixels, layoutWidth, layoutHeight, placedItems, lazyItemProvider.d, measuredItemProvider,
                        isVertical, isLookingAhead, hasLookahead, firstItemOffset, currentMainAxisOffset,
                        coroutineScope, graphicsContext
                    )
                    // Outside lookahead, a non-zero packed size from itemAnimator.a() can enlarge
                    // the layout. Its high 32 bits give width and its low 32 bits give height,
                    // each passed through l3.b_2.g or l3.b_2.f with the content constraints. If
                    // the main-axis size changes, every placed item gets new t and v values based
                    // on it.
                    if (!isLookingAhead) {
                        val minSize = itemAnimator.a()
                        if (!l3.l_2.a(minSize, 0L)) {
                            val oldMainAxisSize = if (isVertical) layoutHeight else layoutWidth
                            layoutWidth = l3.b_2.g(Math.max(layoutWidth, (minSize shr 32).toInt()), contentConstraints)
                            layoutHeight = l3.b_2.f(Math.max(layoutHeight, (minSize and 0xffffffffL).toInt()), contentConstraints)
                            val newMainAxisSize: Int
                            if (isVertical) {
                                newMainAxisSize = layoutHeight
                            } else {
                                newMainAxisSize = layoutWidth
                            }
                            if (newMainAxisSize != oldMainAxisSize) {
                                for (itemPosition in 0 until placedItems.size) {
                                    val item = placedItems[itemPosition]
                                    item.t = newMainAxisSize
                                    item.v = item.h + newMainAxisSize
                                }
                            }
                        }
                    }
                    // The first and last kept indices default to 0 when nothing is kept, and they
                    // bound the sticky-header search.
                    val firstVisible = visibleItems.firstOrNull()
                    val firstVisibleIndex: Int
                    if (firstVisible != null) {
                        firstVisibleIndex = firstVisible.a
                    } else {
                        firstVisibleIndex = 0
                    }
                    val lastVisible = visibleItems.lastOrNull()
                    val lastVisibleIndex = if (lastVisible != null) lastVisible.a else 0
                    // When the provider has no header list, u.j_2.a is used, and the header count
                    // check below then decides.
                    var headerIndices: u.u_2? = lazyItemProvider.b.b
                    if (headerIndices == null) {
                        headerIndices = u.j_2.a
                    }
                    val stickyItems: List<g0.p_2>
                    // Sticky handling needs a sticky policy, at least one placed item and at least
                    // one header index; otherwise no sticky items are produced.
                    if (stickyItemsPolicy != null && !placedItems.isEmpty() && headerIndices.b != 0) {
                        val headerCount = headerIndices.b
                        val stickingIndices: u.u_2
                        if (lastVisibleIndex - firstVisibleIndex >= 0 && headerCount != 0) {
                            // Headers are read in stored order, and the scan stops at the first
                            // one past firstVisibleIndex, so ascending order is assumed. Headers
                            // [0, 10, 20] with first visible index 14 give 10.
                            val headerRange = 0 until headerCount
                            var headerPosition = headerRange.first
                            val lastHeaderPosition = headerRange.last
                            var stickyIndex = -1
                            if (headerPosition <= lastHeaderPosition) {
                                // The last header at or before the first visible item sticks.
                                while (headerIndices.c(headerPosition) <= firstVisibleIndex) {
                                    stickyIndex = headerIndices.c(headerPosition)
                                    if (headerPosition == lastHeaderPosition) {
                                        break
                                    }
                                    headerPosition++
                                }
                            }
                            if (stickyIndex == -1) {
                                stickingIndices = u.j_2.a
                            } else {
                                stickingIndices = u.u_2(1)
                                stickingIndices.a(stickyIndex)
                            }
                        } else {
                            stickingIndices = u.j_2.a
                        }
                        val stickyList = ArrayList<g0.p_2>()
                        stickyItems = stickyList
                        // Collects the placed items whose index is in the header list, in placed
                        // order, so that the next header can be found below.
                        val headerItems = ArrayList<g0.p_2>(placedItems.size)
                        for (itemPosition in 0 until placedItems.size) {
                            val item = placedItems[itemPosition]
                            val itemIndex = item.a
                            val headerContent = headerIndices.a
                            val headerSize = headerIndices.b
                            for (headerPosition in 0 until headerSize) {
                                if (headerContent[headerPosition] == itemIndex) {
                                    headerItems.add(item)
                                    break
                                }
                            }
                        }
                        val stickingContent = stickingIndices.a
                        val stickingCount = stickingIndices.b
                        // If the sticking header is among the placed items, it is removed from
                        // them and its main-axis offset is read from b(0): the low 32 bits when c
                        // is true, the high 32 bits otherwise. If it is absent, it is measured
                        // fresh and given Int.MIN_VALUE as its offset.
                        for (stickingPosition in 0 until stickingCount) {
                            val headerIndex = stickingContent[stickingPosition]
                            val placedCount = placedItems.size
                            var scan = 0
                            var foundPosition = 0
                            while (true) {
                                if (scan >= placedCount) {
                                    foundPosition = -1
                                    break
                                }
                                val candidate = placedItems[scan]
                                scan++
                                if (candidate.a == headerIndex) {
                                    break
                                }
                                foundPosition++
                            }
                            val headerItem: g0.p_2
                            if (foundPosition == -1) {
                                headerItem = measuredItemProvider.a(headerIndex, childConstraints)
                            } else {
                                headerItem = placedItems.removeAt(foundPosition)
                            }
                            val headerSize = headerItem.q
                            val headerOffset: Int
                            if (foundPosition == -1) {
                                headerOffset = Int.MIN_VALUE
                            } else {
                                val packedOffset = headerItem.b(0)
                                val mainAxisOffset: Long
                                if (headerItem.c) {
                                    mainAxisOffset = packedOffset and 0xffffffffL
                                } else {
                                    mainAxisOffset = packedOffset shr 32
                                }
                                headerOffset = mainAxisOffset.toInt()
                            }
                            // The first header item other than the sticking one; its offset limits
                            // how far down the sticking header may sit.
                            var nextHeader: g0.p_2? = null
                            for (headerPosition in 0 until headerItems.size) {
                                val candidate = headerItems[headerPosition]
                                if (candidate.a != headerIndex) {
                                    nextHeader = candidate
                                    break
                                }
                            }
                            val nextHeaderOffset: Int
                            if (nextHeader != null) {
                                val packedOffset = nextHeader.b(0)
                                val mainAxisOffset: Long
                                if (nextHeader.c) {
                                    mainAxisOffset = packedOffset and 0xffffffffL
                                } else {
                                    mainAxisOffset = packedOffset shr 32
                                }
                                nextHeaderOffset = mainAxisOffset.toInt()
                            } else {
                                nextHeaderOffset = Int.MIN_VALUE
                            }
                            // Viewport start -16, header at -40, and a next header at 30 with
                            // header size 50: max gives -16, then min(-16, -20) gives -20.
                            var stickyOffset = viewportStartOffset
                            if (headerOffset != Int.MIN_VALUE) {
                                stickyOffset = Math.max(viewportStartOffset, headerOffset)
                            }
                            // The next header pushes the sticking one out of the way.
                            if (nextHeaderOffset != Int.MIN_VALUE) {
                                stickyOffset = Math.min(stickyOffset, nextHeaderOffset - headerSize)
                            }
                            headerItem.s = true
                            headerItem.d(stickyOffset, layoutWidth, layoutHeight)
                            stickyList.add(headerItem)
                        }
                    } else {
                        stickyItems = emptyList()
                    }
                    val firstIndex: Int?
                    if (noExtraItems) {
                        val item = placedItems.firstOrNull()
                        if (item != null) {
                            firstIndex = item.a
                        } else {
                            firstIndex = null
                        }
                    } else {
                        val item = visibleItems.firstOrNull()
                        if (item != null) {
                            firstIndex = item.a
                        } else {
                            firstIndex = null
                        }
                    }
                    val lastIndex: Int?
                    if (noExtraItems) {
                        val item = placedItems.lastOrNull()
                        if (item == null) {
                            lastIndex = null
                        } else {
                            lastIndex = item.a
                        }
                    } else {
                        val item = visibleItems.lastOrNull()
                        if (item == null) {
                            lastIndex = null
                        } else {
                            lastIndex = item.a
                        }
                    }
                    val canScrollForward: Boolean
                    // Forward scrolling is reported as impossible only when every item was reached
                    // and the content ends within the available size.
                    if (index >= itemsCount && currentMainAxisOffset <= mainAxisAvailableSize) {
                        canScrollForward = false
                    } else {
                        canScrollForward = true
                    }
                    // The placement carries the placed items and the sticky items separately,
                    // along with the lookahead flag.
                    val placement = g0.n_2(placementInvalidator, placedItems, stickyItems, isLookingAhead)
                    // The final size adds both paddings back and goes through l3.b_2.g and
                    // l3.b_2.f with the incoming constraints.
                    val width = l3.b_2.g(layoutWidth + horizontalPadding, constraints)
                    val height = l3.b_2.f(layoutHeight + verticalPadding, constraints)
                    val measureResult = scope.t(width, height, emptyMap(), placement)
                    val firstInfoIndex = if (firstIndex != null) firstIndex else 0
                    val lastInfoIndex = if (lastIndex != null) lastIndex else 0
                    val visibleItemsInfo: List<g0.p_2>
                    // Starts from the sticky items, adds placed items whose indices lie within the
                    // first and last indices, and sorts the list with h0.n_2.b.
                    if (placedItems.isEmpty()) {
                        visibleItemsInfo = emptyList()
                    } else {
                        val infoList = stickyItems.toMutableList()
                        for (itemPosition in 0 until placedItems.size) {
                            val item = placedItems[itemPosition]
                            val itemIndex = item.a
                            if (firstInfoIndex <= itemIndex && itemIndex <= lastInfoIndex) {
                                infoList.add(item)
                            }
                        }
                        infoList.sortWith(h0.n_2.b)
                        visibleItemsInfo = infoList
                    }
                    val orientation = if (isVertical) m1_2.Vertical else m1_2.Horizontal
                    val itemConstraints = measuredItemProvider.d
                    result = g0.o_2(
                        firstItem, firstItemOffset, canScrollForward, consumed, measureResult, scrollBackAmount,
                        remeasureNeeded, coroutineScope, measureScope, itemConstraints, visibleItemsInfo,
                        viewportStartOffset, viewportEndOffset, itemsCount, orientation, afterContentPadding,
                        spaceBetweenItems
                    )
                } else {
                    // With no items, the layout takes l3.a_2.j and l3.a_2.i of the content
                    // constraints. The animator still runs with an empty list, and the result
                    // reports no consumed scroll, no visible items and no forward scrolling.
                    var layoutWidth = l3.a_2.j(contentConstraints)
                    var layoutHeight = l3.a_2.i(contentConstraints)
                    itemAnimator.c(
                        0, layoutWidth, layoutHeight, ArrayList<g0.p_2>(), lazyItemProvider.d, measuredItemProvider,
                        isVertical, isLookingAhead, hasLookahead, 0, 0, coroutineScope, graphicsContext
                    )
                    if (!isLookingAhead) {
                        val minSize = itemAnimator.a()
                        if (!l3.l_2.a(minSize, 0L)) {
                            layoutWidth = l3.b_2.g((minSize shr 32).toInt(), contentConstraints)
                            layoutHeight = l3.b_2.f((minSize and 0xffffffffL).toInt(), contentConstraints)
                        }
                    }
                    val placement = em.d_2(3)
                    val width = l3.b_2.g(layoutWidth + horizontalPadding, constraints)
                    val height = l3.b_2.f(layoutHeight + verticalPadding, constraints)
                    val measureResult = scope.t(width, height, emptyMap(), placement)
                    val viewportStartOffset = -beforeContentPadding
                    val viewportEndOffset = mainAxisAvailableSize + afterContentPadding
                    val orientation = if (isVertical) m1_2.Vertical else m1_2.Horizontal
                    val itemConstraints = measuredItemProvider.d
                    result = g0.o_2(
                        null, 0, false, 0.0f, measureResult, 0.0f, false, coroutineScope, measureScope,
                        itemConstraints, emptyList<g0.p_2>(), viewportStartOffset, viewportEndOffset, 0, orientation,
                        afterContentPadding, spaceBetweenItems
                    )
                }
                // Both branches hand their result to state.f together with the current c0() value,
                // before it is returned from invoke.
                state.f(result, scope.c0(), false)
                result
            }
            // Kind 11: under the arg2 bit gating of kind 19, calls the captured content with the
            // captured x0_2 scope.
            11 -> {
                val content = first as j1.e_2
                val scope = second as x0_2
                val composer = arg1 as o_2
                val changed = arg2 as Int
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as t_2
                if (composerImpl.S(changed and 1, shouldRun)) {
                    content.invoke(scope, composerImpl, 0)
                } else {
                    composerImpl.V()
                }
                Unit
            }
            // Kind 12: renders styled content from the captured style and content.
            12 -> {
                val style = first as o4_2
                val content = second as j1.e_2
                val composer = arg1 as o_2
                StyledViews.styledContent(style, content, composer, b1.j_2.E(49))
                Unit
            }
            // Kind 13: renders the captured Date as text with the captured modifier.
            13 -> {
                val date = first as Date
                val modifier = second as p_2
                val composer = arg1 as o_2
                DateViews.dateText(date, modifier, composer, b1.j_2.E(49))
                Unit
            }
            // Kind 14: renders a choice list that reports a selection through the captured
            // one-argument callback.
            14 -> {
                val choices = first as ChoiceData
                val onSelect = second as Function1<Any?, Unit>
                val composer = arg1 as o_2
                ChoiceViews.choiceList(choices, onSelect, composer, b1.j_2.E(7))
                Unit
            }
            // Kind 15: renders an entry card that calls the captured onClick.
            15 -> {
                val entry = first as EntryData
                val onClick = second as Function0<Unit>
                val composer = arg1 as o_2
                EntryViews.entryCard(entry, onClick, composer, b1.j_2.E(1))
                Unit
            }
            // Kind 16: gated like kind 19. Feeds the same rendering call as kind 17, but the menu
            // data comes from a state derived from menuState.
            16 -> {
                val menuState = first as s0.d_2
                val menuArea = second as o0.g_2
                val composer = arg1 as o_2
                val changed = arg2 as Int
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as t_2
                if (composerImpl.S(changed and 1, shouldRun)) {
                    val stateChanged = composerImpl.f(menuState)
                    var menuData = composerImpl.P()
                    // A new state built by b1.j_2.p over menuState's data() is passed to l0 only
                    // when f(menuState) returns true or P's value equals emptyMarker. Its value is
                    // read as o0.c_2 on every allowed run.
                    if (stateChanged || menuData == emptyMarker) {
                        menuData = b1.j_2.p(
                            f2_2(
                                0, menuState, s0.d_2::class.java, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                24
                            )
                        )
                        composerImpl.l0(menuData)
                    }
                    q0.j_2.a(menuArea, (menuData as d3_2).value as o0.c_2, composerImpl, 0)
                } else {
                    composerImpl.V()
                }
                Unit
            }
            // Kinds 17 to 25 map to the private helpers above, in the order they are declared.
            17 -> renderContextMenuArea(arg1, arg2)
            18 -> renderDrawable(arg1, arg2)
            19 -> renderToggle(arg1, arg2)
            20 -> renderContainer(arg1, arg2)
            21 -> addTextContextMenuItems(arg1, arg2)
            22 -> renderImage(arg1, arg2)
            23 -> renderMaterialItem(arg1, arg2)
            24 -> renderStyledText(arg1, arg2)
            25 -> renderModifierContent(arg1, arg2)
            else -> {
                // Any kind outside 0 to 25 renders a label from the modifier and String held in
                // first and second.
                val modifier = first as p_2
                val text = second as String
                val composer = arg1 as o_2
                LabelViews.label(modifier, text, composer, b1.j_2.E(1))
                Unit
            }
        }
    }
}
