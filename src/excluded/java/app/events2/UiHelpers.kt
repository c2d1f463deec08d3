/*
 * Provides shared UI helpers. Four composable functions draw two stacked buttons, an action bottom
 * sheet, text with a tappable e-mail address and a delete confirmation. The rest are view and text
 * utilities for Material text-field icons, scale types, typeface flags, ellipsis offsets,
 * deserializer lookup and scrollable semantics nodes. Each composable opens a group on the
 * composer with a fixed key and folds each parameter's change state into a dirty bitmask. It then
 * either emits content or skips, and finally stores a restart lambda with the same arguments on
 * the scope from t(). Values cached through P() and l0() are recomputed only when their inputs
 * change or the slot still holds the b1.n_2.a marker.
 */
package app.events2

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Build
import android.text.InputFilter
import android.text.Layout
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.bralador.bralador.R
import com.bralador.bralador.network.response.OnBoardingDataResponse
import b1.e1_2
import e0.m2_2
import e0.n0_2
import app.continuations.b0_2
import p2.g1_2
import p2.t0_2
import xr.f0_2
import y0.d4_2
import y0.j3_2
import y0.o4_2
import y0.q4_2
import z2.h0_2
import z2.q0_2
import java.util.Arrays
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The abstract members form an instance contract that none of the companion functions call; the
 * companion holds the static helpers.
 */
abstract class UiHelpers {

    abstract fun getValue(): Any?

    abstract fun applyTo(target: ha.b_2, x: Float, y: Float)

    abstract fun filterInputFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun withOption(name: String, action: Function1<*, *>): UiHelpers

    abstract fun setActive(active: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    companion object {

        // The width of this single ellipsis character is measured and added to the visible text
        // width in both ellipsis-offset helpers.
        private const val ELLIPSIS_STRING = "\u2026"

        // Two full-width rounded text buttons stacked in a column
        @JvmStatic
        fun TwoButtons(
            onTopClick: () -> Unit,
            onBottomClick: () -> Unit,
            bottomText: String,
            topText: String,
            composer: b1.o_2,
            changed: Int
        ) {
            // Assumes the composer is a b1.t_2; any other implementation fails here with
            // ClassCastException.
            val composerImpl = composer as b1.t_2
            composerImpl.c0(692861080)
            // Each parameter owns a bit slot: onTopClick 4 or 2 and onBottomClick 32 or 16, chosen
            // by h(), and bottomText 256 or 128 and topText 2048 or 1024, chosen by f(); the
            // caller's changed bits are OR-ed in.
            val dirty = changed or (if (composerImpl.h(onTopClick)) 4 else 2) or
                (if (composerImpl.h(onBottomClick)) 32 else 16) or
                (if (composerImpl.f(bottomText)) 256 else 128) or
                (if (composerImpl.f(topText)) 2048 else 1024)
            // 0x493 is 1171 and 1170 is 0x492, so content is skipped only when every slot holds
            // its lower value and bit 0 is clear: with changed 0 and nothing new, dirty is 1170
            // and skips; if onTopClick reports 4, dirty is 1172, masked to 1168, and the buttons
            // are drawn.
            if (composerImpl.S(dirty and 1, (dirty and 0x493) != 1170)) {
                val baseModifier = p1.m_2.a
                val columnModifier = m2_2.b(baseModifier, 1.0f)
                val measurePolicy = e0.w_2.a(e0.h_2.c, p1.c_2.y, composerImpl, 0)
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materializedModifier = p1.a_2.c(composerImpl, columnModifier)
                val nodeFactory = o2.f_2.b
                composerImpl.e0()
                // The S flag chooses between building a node from nodeFactory and the o0() path;
                // the writes below come after this step so they target that node.
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.o0()
                }
                b1.j_2.B(composerImpl, measurePolicy, o2.f_2.f)
                b1.j_2.B(composerImpl, localMap, o2.f_2.e)
                b1.j_2.t(composerImpl, compositeKeyHash, o2.f_2.g)
                b1.j_2.x(composerImpl, o2.f_2.h)
                b1.j_2.B(composerImpl, materializedModifier, o2.f_2.d)
                val fullWidthModifier = m2_2.b(baseModifier, 1.0f)
                val buttonColor = hp.b_2.G
                val cornerSize = dp.g_2.g
                val topButtonModifier = t1.g_2.b(
                    z.o_2.d(fullWidthModifier, buttonColor, k0.f_2.a(cornerSize)),
                    k0.f_2.a(cornerSize)
                )
                // True only when onTopClick's slot is exactly 4, so the click handler is rebuilt
                // for a new lambda or when the cache slot still holds the empty marker; otherwise
                // the cached one is reused.
                val topClickChanged = (dirty and 0xe) == 4
                var topClickHandler = composerImpl.P()
                val empty = b1.n_2.a
                if (topClickChanged || topClickHandler === empty) {
                    topClickHandler = am.k(10, onTopClick)
                    composerImpl.l0(topClickHandler)
                }
                val topClickable = fc.h_2.l(topButtonModifier, topClickHandler as Function0<Unit>)
                val verticalPadding = dp.g_2.i
                // Horizontal padding is cornerSize when vb.i_2.p reports true and dp.g_2.m
                // otherwise; the same verticalPadding is used by both buttons.
                val topPadded = e0.c_2.B(
                    topClickable,
                    if (vb.i_2.p(composerImpl)) cornerSize else dp.g_2.m,
                    verticalPadding
                )
                val typographyLocal = q4_2.a
                val topStyle: q0_2 = hp.e_2.h(composerImpl.j(typographyLocal) as o4_2)
                // The flag argument takes topText's slot out of dirty: shifting right by 9 moves
                // 2048 or 1024 down to 4 or 2, which is masked by 0xe and combined with 0x180.
                d4_2.b(
                    topText, topPadded, hp.a_2.o, 0L, 0L, k3.k(3), 0L, 0, false, 0, 0, topStyle, composerImpl,
                    ((dirty shr 9) and 0xe) or 0x180, 0, 130040
                )
                // Separates the two buttons with an element built from cornerSize.
                e0.c_2.g(composerImpl, m2_2.d(baseModifier, cornerSize))
                val bottomButtonModifier = t1.g_2.b(
                    z.o_2.d(m2_2.b(baseModifier, 1.0f), buttonColor, k0.f_2.a(cornerSize)),
                    k0.f_2.a(cornerSize)
                )
                // Same rebuild rule as the top handler, reading onBottomClick's slot, where 32
                // means changed.
                val bottomClickChanged = (dirty and 0x70) == 32
                var bottomClickHandler = composerImpl.P()
                if (bottomClickChanged || bottomClickHandler === empty) {
                    bottomClickHandler = am.k(11, onBottomClick)
                    composerImpl.l0(bottomClickHandler)
                }
                val bottomPadded = e0.c_2.B(
                    fc.h_2.l(bottomButtonModifier, bottomClickHandler as Function0<Unit>),
                    if (vb.i_2.p(composerImpl)) cornerSize else dp.g_2.m,
                    verticalPadding
                )
                val bottomStyle: q0_2 = hp.e_2.h(composerImpl.j(typographyLocal) as o4_2)
                // Shifting right by 6 moves bottomText's slot, 256 or 128, down to 4 or 2 for this
                // call.
                d4_2.b(
                    bottomText, bottomPadded, hp.a_2.x, 0L, 0L, k3.k(3), 0L, 0, false, 0, 0, bottomStyle, composerImpl,
                    ((dirty shr 6) and 0xe) or 0x180, 0, 130040
                )
                composerImpl.p(true)
            } else {
                // Nothing reported changed, so V() skips drawing the column.
                composerImpl.V()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The restart lambda gets the original changed value rather than dirty, so a rerun
                // probes every parameter again.
                scope.d = am.o_2(onTopClick, onBottomClick, bottomText, topText, changed)
            }
        }

        // Opens the gp.e_2.a sheet with onDismiss and sheetState; its content lambda captures
        // onAction and onDismiss under a fixed key.
        @JvmStatic
        fun ActionBottomSheet(
            sheetState: j3_2,
            onAction: () -> Unit,
            onDismiss: () -> Unit,
            composer: b1.o_2,
            changed: Int
        ) {
            val composerImpl = composer as b1.t_2
            composerImpl.c0(544426802)
            // Only sheetState (4 or 2) and onAction (32 or 16) are probed; onDismiss gets no slot
            // of its own here.
            val dirty = (if (composerImpl.f(sheetState)) 4 else 2) or changed or
                (if (composerImpl.h(onAction)) 32 else 16)
            // 0x93 is 147 and 146 is 0x92, so content is skipped only when both probed slots hold
            // their lower value and bit 0 is clear.
            if (composerImpl.S(dirty and 1, (dirty and 0x93) != 146)) {
                // sheetState is the second argument of gp.e_2.a, so its slot is shifted left by 3:
                // 4 becomes 32, then it is masked by 0x70 and combined with 0x186.
                gp.e_2.a(
                    onDismiss, sheetState,
                    j1.j_2.c(2141496305, yl.a_2(onAction, onDismiss, 0), composerImpl), composerImpl,
                    ((dirty shl 3) and 0x70) or 0x186
                )
            } else {
                composerImpl.V()
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = am.q_2(sheetState as Any, onAction as Any, onDismiss as Any, changed, 17)
            }
        }

        // Shows the text with the first e-mail address in it annotated as "email_tag" and tappable
        @JvmStatic
        fun ClickableEmailText(
            modifier: p1.p_2,
            data: String,
            style: q0_2,
            color: Long,
            textAlign: Int,
            composer: b1.o_2,
            changed: Int
        ) {
            val composerImpl = composer as b1.t_2
            composerImpl.c0(2132374734)
            // data is the only probed parameter (32 or 16); the other slots come from the
            // constants 6 and 0x2c80.
            val dirty = changed or 6 or (if (composerImpl.f(data)) 32 else 16) or 0x2c80
            var resolvedColor = color
            var resolvedAlign = textAlign
            val resolvedModifier: p1.p_2
            val resolvedStyle: q0_2
            // 0x2493 is 9363 and 9362 is 0x2492; content is skipped only when every slot holds its
            // lower value and bit 0 is clear.
            if (composerImpl.S(dirty and 1, (dirty and 0x2493) != 9362)) {
                composerImpl.X()
                val dirtyDefaults: Int
                // When changed has bit 0 and B() is false, the caller's style and modifier are
                // used as given; otherwise the style, color (hp.c_2.e), alignment (3) and modifier
                // are replaced by defaults, overriding the color and textAlign arguments.
                if ((changed and 1) != 0 && !composerImpl.B()) {
                    composerImpl.V()
                    resolvedStyle = style
                    // Clears the slots covered by 0xe380 once defaults are settled, so later flag
                    // arithmetic only reads the remaining bits.
                    dirtyDefaults = dirty and 0xe380.inv()
                    resolvedModifier = modifier
                } else {
                    resolvedStyle = hp.e_2.i(composerImpl.j(q4_2.a) as o4_2)
                    resolvedColor = hp.c_2.e
                    val defaultModifier = p1.m_2.a
                    resolvedAlign = 3
                    dirtyDefaults = dirty and 0xe380.inv()
                    resolvedModifier = defaultModifier
                }
                composerImpl.q()
                // The regex search over data runs again only when data's slot is 32; otherwise the
                // cached match, possibly null, is reused.
                val dataChanged = (dirtyDefaults and 0x70) == 32
                var cachedMatch = composerImpl.P()
                val empty = b1.n_2.a
                if (dataChanged || cachedMatch === empty) {
                    cachedMatch = iq.u_2.a.find(data)
                    composerImpl.l0(cachedMatch)
                }
                // A null match means no address was found, which selects the plain-text branch
                // below.
                val emailMatch = cachedMatch as MatchResult?
                val uriHandler = composerImpl.j(g1_2.r) as t0_2
                if (emailMatch != null) {
                    composerImpl.a0(-1285125443)
                    val email = emailMatch.value
                    val start = emailMatch.range.first
                    val end = emailMatch.range.last + 1
                    composerImpl.a0(512738618)
                    val builder = z2.e_2()
                    builder.b(data.substring(0, start))
                    // The address is recorded under the "email_tag" annotation around the styled
                    // span, so the tap handler can find it in the annotated text.
                    builder.g("email_tag", email)
                    // The span style combines resolvedStyle.a with the value read from the
                    // y0.x_2.a local; the returned index is needed to pop it.
                    val styleIndex = builder.h(
                        h0_2.a(resolvedStyle.a, (composerImpl.j(y0.x_2.a) as y0.v_2).a, 65534)
                    )
                    // The finally block pops the style even if appending the address throws,
                    // keeping the builder's push and pop calls balanced.
                    try {
                        builder.b(email)
                    } finally {
                        builder.e(styleIndex)
                    }
                    builder.d()
                    builder.b(data.substring(end))
                    val annotated = builder.i()
                    composerImpl.p(false)
                    // The layout cell starts as null and is created only when the slot is empty,
                    // so the same cell survives every recomposition.
                    var cachedLayoutState = composerImpl.P()
                    if (cachedLayoutState === empty) {
                        cachedLayoutState = b1.j_2.v(null)
                        composerImpl.l0(cachedLayoutState)
                    }
                    val layoutResultState = cachedLayoutState as e1_2
                    val textStyle = q0_2.a(
                        resolvedStyle, resolvedColor, 0L, null, null, 0L, resolvedAlign, 0L, null, 16744446
                    )
                    val fullWidthModifier = m2_2.b(resolvedModifier, 1.0f)
                    val pointerKey = Unit
                    // The tap handler is rebuilt when the annotated text or the URI handler
                    // changes; both it and the onTextLayout callback are built around the same
                    // layoutResultState cell.
                    val handlerInputsChanged = composerImpl.f(annotated) or composerImpl.h(uriHandler)
                    var tapHandler = composerImpl.P()
                    if (handlerInputsChanged || tapHandler === empty) {
                        tapHandler = rp.b_2(layoutResultState, annotated, uriHandler)
                        composerImpl.l0(tapHandler)
                    }
                    // pointerKey is always Unit, so the key never changes; a new handler reaches
                    // this modifier only through the cache above.
                    val tappableModifier = b0_2.a(fullWidthModifier, pointerKey, tapHandler as PointerInputEventHandler)
                    var onTextLayout = composerImpl.P()
                    if (onTextLayout === empty) {
                        onTextLayout = am.h_2(layoutResultState, 7)
                        composerImpl.l0(onTextLayout)
                    }
                    // onTextLayout is built only once, with the argument 7, because it depends
                    // only on the cell, which is itself created once.
                    d4_2.c(
                        annotated, tappableModifier, 0L, 0L, 0L, null, 0L, 0, true, 0, 0, null,
                        onTextLayout as Function1<Any?, Unit>, textStyle, composerImpl, 0, 12585984, 122876
                    )
                    composerImpl.p(false)
                } else {
                    // Without an address, the text is drawn with hp.c_2.e and the default style,
                    // ignoring resolvedStyle, resolvedColor and resolvedAlign.
                    composerImpl.a0(-1283081830)
                    val plainStyle = hp.e_2.i(composerImpl.j(q4_2.a) as o4_2)
                    // Shifting right by 3 moves data's slot, 32 or 16, down to 4 or 2, which is
                    // combined with 0x1b0.
                    d4_2.b(
                        data, resolvedModifier, hp.c_2.e, 0L, 0L, k3.k(3), 0L, 0, false, 0, 0, plainStyle,
                        composerImpl, ((dirtyDefaults shr 3) and 0xe) or 0x1b0, 0, 130040
                    )
                    composerImpl.p(false)
                }
            } else {
                // Skipped, so the incoming modifier and style pass unchanged to the restart
                // lambda.
                composerImpl.V()
                resolvedModifier = modifier
                resolvedStyle = style
            }
            val scope = composerImpl.t()
            if (scope != null) {
                scope.d = rp.a_2(resolvedModifier, data, resolvedStyle, resolvedColor, resolvedAlign, changed)
            }
        }

        @JvmStatic
        fun ContentDeleteConfirm(
            dismissAction: () -> Unit,
            confirmAction: () -> Unit,
            heading: String,
            confirmText: String?,
            dismissText: String?,
            composer: b1.o_2,
            changed: Int
        ) {
            val composerImpl = composer as b1.t_2
            composerImpl.c0(-440939993)
            // Only parameters whose slot in changed is zero are probed; a nonzero slot, for
            // example changed and 6 being nonzero for dismissAction, keeps the caller's value.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(dismissAction)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(confirmAction)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(heading)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(confirmText)) 2048 else 1024)
            }
            // dismissText is never probed; when its slot is empty it is set to 0x2000.
            if ((changed and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            val resolvedDismissText: String?
            if (composerImpl.S(dirty and 1, (dirty and 0x2493) != 9362)) {
                composerImpl.X()
                val dirtyDefaults: Int
                // In the default branch, dismissText is replaced by the R.string.cancel text even
                // when a non-null value was passed.
                if ((changed and 1) != 0 && !composerImpl.B()) {
                    composerImpl.V()
                    dirtyDefaults = dirty and 0xe000.inv()
                    resolvedDismissText = dismissText
                } else {
                    resolvedDismissText = a.a_2.y(composerImpl, R.string.cancel)
                    dirtyDefaults = dirty and 0xe000.inv()
                }
                composerImpl.q()
                // dismissAction is passed both as the outer dismiss callback and into the content
                // lambda; shifting left by 3 moves its slot from 4 to 32 for the flags.
                com.bumptech.glide.e_2.D(
                    dismissAction,
                    j1.j_2.c(
                        988062784,
                        fp.a_2(heading, dismissAction, confirmAction, confirmText, resolvedDismissText),
                        composerImpl
                    ),
                    composerImpl,
                    ((dirtyDefaults shl 3) and 0x70) or 0x180
                )
            } else {
                composerImpl.V()
                resolvedDismissText = dismissText
            }
            val scope = composerImpl.t()
            if (scope != null) {
                // The restart lambda receives the resolved dismiss text, so a rerun keeps the
                // substituted cancel text.
                scope.d = n0_2(dismissAction, confirmAction, heading, confirmText, resolvedDismissText, changed, 1)
            }
        }

        // Tints the button's drawable; a stateful tint list is reduced to a single color for the
        // combined states of the layout and the button.
        @JvmStatic
        fun applyIconTint(
            layout: TextInputLayout,
            button: CheckableImageButton,
            tintList: ColorStateList?,
            tintMode: PorterDuff.Mode?
        ) {
            var drawable = button.drawable
            if (drawable != null) {
                // Mutating first keeps the tint from reaching other users of the drawable's shared
                // state.
                drawable = drawable.mutate()
                if (tintList != null && tintList.isStateful) {
                    val layoutState = layout.drawableState
                    val buttonState = button.drawableState
                    val length = layoutState.size
                    // The layout's states come first, followed by the button's: layout [a, b] and
                    // button [c] give [a, b, c].
                    val mergedState = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
                    System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
                    // The tint becomes a fixed color; defaultColor is used when no state in the
                    // merged array matches.
                    drawable.setTintList(
                        ColorStateList.valueOf(tintList.getColorForState(mergedState, tintList.defaultColor))
                    )
                } else {
                    drawable.setTintList(tintList)
                }
                // A null mode leaves the drawable's current tint mode in place.
                if (tintMode != null) {
                    drawable.setTintMode(tintMode)
                }
            }
            // mutate() may return the same object; the drawable is reassigned only when it
            // differs, which also skips the case where both are null.
            if (button.drawable !== drawable) {
                button.setImageDrawable(drawable)
            }
        }

        // Maps integer codes to scale types; 4 and any unlisted value, such as 7, give CENTER.
        @JvmStatic
        fun toScaleType(value: Int): ImageView.ScaleType {
            return when (value) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        // Looks the class name up in the module's registry, then in its default provider
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun findDeserializer(baseClass: `is`.b_2, module: ls.a_2, className: String?): `is`.a_2 {
            // Both maps are read at the base class key.
            val registry = module.b()
            // A missing base-class entry or a missing name both leave deserializer null and fall
            // through to the default provider.
            val byName = (registry.e as Map<Any?, Any?>)[baseClass] as Map<Any?, Any?>?
            var deserializer = byName?.get(className) as `is`.a_2?
            if (deserializer == null) {
                // The provider is used only if it is a function of a nullable String; any other
                // stored value yields null.
                val defaultProvider = (registry.f as Map<Any?, Any?>)[baseClass]
                val factory = defaultProvider as? (String?) -> Any?
                deserializer = factory?.invoke(className) as `is`.a_2?
            }
            // No deserializer from either source: ms.n0_2.f is called with the name, then a
            // NullPointerException is thrown, so a non-null value is returned only below.
            if (deserializer == null) {
                ms.n0_2.f(className, null)
                throw NullPointerException()
            }
            return deserializer
        }

        // Typeface style flags: bold = 1, italic = 2, both = 3
        @JvmStatic
        fun getTypefaceStyle(fontWeight: d3.s_2, fontStyle: Int): Int {
            // Bold means the weight compares at or above d3.s_2.d, so heavier weights count too.
            val isBold = fontWeight.a(d3.s_2.d) >= 0
            // Only fontStyle 1 counts as italic; every other value is treated as upright.
            val isItalic = fontStyle == 1
            if (isItalic && isBold) {
                return 3
            }
            if (isBold) {
                return 1
            }
            if (isItalic) {
                return 2
            }
            return 0
        }

        // Returns a left offset only for an ellipsized left-to-right line (direction 1) whose left
        // edge lies at a negative x; every other line gets 0.
        @JvmStatic
        fun getEllipsisLeftOffset(layout: Layout, line: Int, paint: Paint): Float {
            val lineLeft = layout.getLineLeft(line)
            if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
                val lineStart = layout.getLineStart(line)
                // The visible width runs from the line's left edge to the x position where the
                // ellipsis starts.
                val visibleWidth = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
                val ellipsizedWidth = paint.measureText(ELLIPSIS_STRING) + visibleWidth
                val paragraphAlignment = layout.getParagraphAlignment(line)
                val overflow: Float
                val free: Float
                // Centered lines split the free space in half; both branches measure the overflow
                // the same way. Example: width 100, lineLeft -20, ellipsis start at x 60 and
                // ellipsis width 10 give a total of 90; free is 10 and the result is 30, or 5 and
                // 25 when centered.
                if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                    overflow = Math.abs(lineLeft)
                    free = (layout.width - ellipsizedWidth) / 2.0f
                } else {
                    overflow = Math.abs(lineLeft)
                    free = layout.width - ellipsizedWidth
                }
                return free + overflow
            }
            return 0.0f
        }

        // The mirror case: only an ellipsized right-to-left line (direction -1) whose right edge
        // passes the layout width gets a nonzero, usually negative, offset.
        @JvmStatic
        fun getEllipsisRightOffset(layout: Layout, line: Int, paint: Paint): Float {
            if (layout.getEllipsisCount(line) > 0) {
                val paragraphDirection = layout.getParagraphDirection(line)
                if (paragraphDirection == -1 && layout.width < layout.getLineRight(line)) {
                    val lineStart = layout.getLineStart(line)
                    val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
                    // The visible width is measured from the ellipsis start leftward to the line's
                    // right edge.
                    val visibleWidth = layout.getLineRight(line) - primaryHorizontal
                    val ellipsizedWidth = paint.measureText(ELLIPSIS_STRING) + visibleWidth
                    val paragraphAlignment = layout.getParagraphAlignment(line)
                    val overflow: Float
                    val free: Float
                    // overflow is negative here. Example: width 100, lineRight 120, ellipsis start
                    // at x 40 and ellipsis width 10 give 90; overflow is -20 and free is 10, so
                    // the result is -30, or -25 when centered.
                    if (paragraphAlignment == Layout.Alignment.ALIGN_CENTER) {
                        overflow = layout.width - layout.getLineRight(line)
                        free = (layout.width - ellipsizedWidth) / 2.0f
                    } else {
                        overflow = layout.width - layout.getLineRight(line)
                        free = layout.width - ellipsizedWidth
                    }
                    return overflow - free
                }
            }
            return 0.0f
        }

        @JvmStatic
        fun hasSupportedEvaluationSurvey(response: OnBoardingDataResponse?): Boolean {
            // Returns false for any null link in the chain response, a() and a(); true only when
            // b() equals one of the two accepted ok.d_2 values.
            if (response != null) {
                val info = response.a()
                if (info != null) {
                    val survey = info.a()
                    if (survey != null) {
                        return survey.b() == ok.d_2.BRALADOR || survey.b() == ok.d_2.WEB
                    }
                }
            }
            return false
        }

        // Unlike applyIconTint, this acts only for a non-null stateful list, always sets the
        // mutated drawable and never touches the tint mode.
        @JvmStatic
        fun refreshIconDrawableState(layout: TextInputLayout, button: CheckableImageButton, tintList: ColorStateList?) {
            val drawable = button.drawable
            if (button.drawable != null && tintList != null && tintList.isStateful) {
                val layoutState = layout.drawableState
                val buttonState = button.drawableState
                val length = layoutState.size
                val mergedState = Arrays.copyOf(layoutState, layoutState.size + buttonState.size)
                System.arraycopy(buttonState, 0, mergedState, length, buttonState.size)
                val colorForState = tintList.getColorForState(mergedState, tintList.defaultColor)
                val mutated = drawable.mutate()
                mutated.setTintList(ColorStateList.valueOf(colorForState))
                button.setImageDrawable(mutated)
            }
        }

        // Clears the thread's interrupted flag before blocking on the coroutine
        @JvmStatic
        fun runBlockingUninterrupted(block: Function2<Any?, Any?, Any?>): Any? {
            // The returned interrupted status is discarded; only clearing the flag matters.
            Thread.interrupted()
            val wrapper = am.b_2(block, null)
            // Runs the wrapped block with an empty context and returns whatever f0_2.E returns.
            return f0_2.E(EmptyCoroutineContext, wrapper)
        }

        // Makes the icon focusable when either kind of listener exists; click and press follow the
        // button's own click listeners, and long-click follows only the passed listener.
        @JvmStatic
        fun updateIconClickability(button: CheckableImageButton, longClickListener: View.OnLongClickListener?) {
            val hasOnClickListeners = button.hasOnClickListeners()
            var focusable = false
            val hasLongClickListener = longClickListener != null
            if (hasOnClickListeners || hasLongClickListener) {
                focusable = true
            }
            button.setFocusable(focusable)
            button.setClickable(hasOnClickListeners)
            button.setPressable(hasOnClickListeners)
            button.setLongClickable(hasLongClickListener)
            // Example: with only a long-click listener, the button is focusable, long-clickable,
            // not clickable and important for accessibility; with no listeners, it is hidden from
            // accessibility.
            button.setImportantForAccessibility(
                if (!focusable) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES
            )
        }

        @JvmStatic
        fun setCounterIfSupported(value: Long, name: String?) {
            // Below API 29 the call is skipped, with no fallback.
            if (Build.VERSION.SDK_INT >= 29) {
                h4.b_2.l(value, name)
            }
        }

        @JvmStatic
        fun getTransformedBounds(coordinates: m2.u_2): v1.c_2 {
            // Only the top-left and bottom-right corners of these bounds are mapped through K; the
            // other two corners are not used.
            val bounds = m2.x_2.f(coordinates, true)
            val topLeft = coordinates.K(bounds.d())
            val right = bounds.c
            val bottom = bounds.d
            // Packs two floats into a Long, with x in the high 32 bits and y in the low 32: a
            // right of 3.0f places 0x40400000 in the upper half. The unpacking below reverses this
            // layout for each mapped corner.
            val bottomRight = coordinates.K(
                (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
            )
            return v1.c_2(
                Float.fromBits((topLeft shr 32).toInt()),
                Float.fromBits((topLeft and 0xffffffffL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()),
                Float.fromBits((bottomRight and 0xffffffffL).toInt())
            )
        }

        // Walks the semantics tree and reports every visible, non-empty node that can scroll
        @JvmStatic
        fun collectScrollableNodes(node: w2.p_2, depth: Int, consumer: v2.g_2) {
            // An explicit stack, starting with room for 16 nodes, walks non-scrollable subtrees;
            // recursion happens only at scrollable nodes.
            val stack = d1.e_2(arrayOfNulls<w2.p_2>(16))
            var children = node.i(false, false)
            while (true) {
                // Appends the whole child list at the top of the stack; popping takes the last
                // child first.
                stack.d(stack.c, children)
                while (true) {
                    var size = stack.c
                    // An empty stack ends the walk for this call; recursive calls return to the
                    // loop of their caller.
                    if (size == 0) {
                        return
                    }
                    size--
                    val current = stack.k(size) as w2.p_2
                    val hidden = w2.s_2.e(current)
                    val config = current.d
                    val properties = config.a
                    // Hidden nodes and nodes holding the w2.t_2.i property are dropped together
                    // with their whole subtree.
                    if (!hidden && !properties.c(w2.t_2.i)) {
                        // A visible node without a coordinator is an error, so the walk throws
                        // instead of skipping it.
                        val coordinator = current.d()
                            ?: throw g.e_2.v("Expected semantics node to have a coordinator.")
                        val bounds = jt.e_2.D(m2.x_2.f(coordinator, true))
                        // Needs strictly positive width and height: a node whose left equals its
                        // right is skipped along with its children.
                        if (bounds.a < bounds.c && bounds.b < bounds.d) {
                            // A node counts as scrollable only with both the scroll action and a
                            // range whose b() value is above zero.
                            val scrollAction = config.a.g(w2.l_2.e) as Function2<*, *, *>?
                            val scrollRange = properties.g(w2.t_2.v) as w2.j_2?
                            if (scrollAction != null && scrollRange != null &&
                                (scrollRange.b.invoke() as Number).toFloat() > 0.0f
                            ) {
                                // Each scrollable node is reported one level deeper than its
                                // caller, and its subtree is walked by the recursive call;
                                // continue then keeps popping without pushing its children again.
                                val childDepth = 1 + depth
                                consumer.invoke(v2.h_2(current, childDepth, bounds, coordinator))
                                collectScrollableNodes(current, childDepth, consumer)
                                continue
                            }
                            // A visible, non-scrollable node passes its children to the outer
                            // loop, which pushes them onto the same stack.
                            children = current.i(false, false)
                            break
                        }
                    }
                }
            }
        }
    }
}
