// Not compiled: waits in src/excluded/java.
//
// Branches of app.callbacks6.ActionDispatcher that wait, so that the built dispatcher (which the
// Application needs for its Koin start, tag 2) compiles without them. In the built dispatcher
// these tags fall to its else branch, which does nothing.
//
// 1. ActionDispatcherLibraryBranches, tags 5, 8, 10, 11, 12, 13, 15, 16, 17, 18 and 19: not the
//    app's own code but library lambdas (Compose foundation, ui, material and text, and navigation
//    internals) that R8 merged into the same Function1 class. They read obfuscated library
//    internals (db.p_2, w0.r0_2, x7.g_2, y0.q0_2, w1.*, z.*, z2.*, ...) that have no mapping to the
//    served library API, and no first-commit file constructs ActionDispatcher with any of these
//    tags. Their text is kept exactly as it was.
// 2. ActionDispatcherWaitingAppBranches, tags 0, 4, 7, 21, 22, 23 and the old else branch:
//    app branches of another version: their screens are now built from readable or written code that
//    constructs none of these tags (MyCommunitiesFragment, ProfileFeedbackFragment, the written
//    SelectJourneyDialogFragment on the readable view model, SelectCountryFragment), or their view
//    models still wait in src/excluded/java (app.country.CountryViewModel, and
//    app.questionnaire.QuestionnaireViewModel, the shorter copy of AppQuestionnaireViewModelImpl) or,
//    for the else branch, read members (genericDialogInterface.onButtonClick) that the built
//    GenericDialogFragment does not have. Tag 0 is mended already (popBackStack), and tag
//    22 launches through coroutines.CoroutineLauncher, tag 23 reads options and the option's id; the
//    rest is the first-commit text. Each comes back into ActionDispatcher with its screen
//    (tag 14, app.profile.OtherProfileViewModel's, and tag 6, the chat box's media button, are back).
package app.callbacks6

import android.app.Dialog
import analytics.AnalyticsManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.fragments.MyCommunitiesFragment
import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.users.models.CountryInfo
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.ui.aggregated_architecture.journey.dialogs.select.SelectJourneyDialogFragment
import com.bralador.bralador.ui.aggregated_architecture.location.selection.country.SelectCountryFragment
import com.bralador.bralador.ui.aggregated_architecture.profile.ProfileFeedbackFragment
import com.bralador.bralador.ui.views.dialogs.generic.GenericDialogFragment
import app.country.CountryViewModel
import app.analytics3.TapCommunityFromSelectScreen
import journey.SelectedJourney
import journey.UpdateJourneyItem
import app.profile.ErrorHandlerCoroutine
import app.profile.OtherProfileViewModel
import app.profile.ReactionsLoadCoroutine
import screens.JourneyDetails
import app.util2.AppUtils
import coroutines.CoroutineLauncher
import app.questionnaire.QuestionnaireOptionsUiData
import app.questionnaire.QuestionnaireViewModel
import kotlin.math.ceil
import kotlin.math.min

/**
 * A Function1 whose behaviour is chosen by tag: each call casts target and p0 to the types its tag
 * expects, so a target or argument of another type throws ClassCastException, and any tag without
 * a branch returns null with no side effect.
 */
class ActionDispatcherLibraryBranches(
    @JvmField
    val target: Any?,
    @JvmField
    val tag: Int,
) : Function1<Any?, Any?> {
    /**
     * Tags 5, 11 and 17 return Unit after their side effects. The other tags return a computed
     * value: a new object, scope.b's result, the rewritten range, a Boolean or a Float.
     */
    override fun invoke(p0: Any?): Any? {
        return when (tag) {
            // Tag 5 acts only when state.k() is true, the text of state.n() is non-empty and
            // state.d?.d() is non-null. Only then does it call manager.j and then event.a(). Empty
            // text or a null state.d leaves the event untouched.
            5 -> {
                val manager = target as db.p_2
                val event = p0 as j2.s_2
                val offset = event.c
                val state = manager.d as w0.r0_2
                val handled =
                    if (state.k() && state.n().a.b.length != 0 && state.d?.d() != null) {
                        manager.j(state.n(), offset, false, w0.u_2.d)
                        true
                    } else {
                        false
                    }
                if (handled) {
                    event.a()
                }
                Unit
            }

            // Tag 8 only builds and returns a new object from the constant 3 and both arguments;
            // it calls nothing else.
            8 ->
                androidx.lifecycle.e0_2(3, target as x7.g_2, p0 as v7.i_2)

            // Tag 10 builds one path from node's shape and a second rectangle along the bottom
            // edge of height inset. It combines them into clipPath and returns what scope.b gives
            // back for them.
            10 -> {
                val node = target as y0.q0_2
                val scope = p0 as t1.c_2
                val density = (node.M.d() as l3.f_2).a
                val inset = scope.a() * density
                val shapePath = w1.k.a()
                // node.L is used when set; otherwise a shape is obtained through y0.d3_2.a from
                // the value looked up by o2.k.h.
                val shape = node.L ?: y0.d3_2.a(o2.k.h(node, y0.d3_2.a) as y0.b3_2, a1.k.d)
                val outline = shape.a(scope.a.d(), scope.a.layoutDirection, scope)
                // Each of the three outline subtypes fills shapePath through its own builder. Any
                // other subtype calls z5.e_2.a() and returns null from invoke itself, not just
                // from this branch, so no clip is made.
                when (outline) {
                    is w1.f0_2 -> w1.h_2.b(shapePath, outline.f)
                    is w1.g0_2 -> w1.h_2.c(shapePath, outline.f)
                    is w1.e0_2 -> w1.h_2.a(shapePath, outline.f)
                    else -> {
                        z5.e_2.a()
                        return null
                    }
                }
                val bottomPath = w1.k.a()
                // scope.a.d() packs two Float bit patterns into one Long: the high 32 bits hold
                // the width and the low 32 bits the height. For a 200 by 100 area with inset 4,
                // top is 96, and v1.c_2 receives 0, 96, 200 and 100.
                val top = Float.fromBits((scope.a.d() and 0xffffffffL).toInt()) - inset
                val width = Float.fromBits((scope.a.d() shr 32).toInt())
                val height = Float.fromBits((scope.a.d() and 0xffffffffL).toInt())
                w1.h_2.b(bottomPath, v1.c_2(0.0f, top, width, height))
                val clipPath = w1.k.a()
                clipPath.f(bottomPath, shapePath, 1)
                scope.b(oh.a_2(21, clipPath, node))
            }

            // Tag 11 sets graphicsScope.j to numerator/denominator. It falls back to 1.0 when the
            // denominator is 0, because Float division by zero would give Infinity or NaN. For
            // example, 3 and 4 give 0.75.
            11 -> {
                val animatable = target as x.c_2
                val graphicsScope = p0 as w1.j0_2
                val progress = (animatable.d() as Number).toFloat()
                val numerator = y0.o1_2.d(graphicsScope, progress)
                val denominator = y0.o1_2.e(graphicsScope, progress)
                graphicsScope.j(if (denominator != 0.0f) numerator / denominator else 1.0f)
                graphicsScope.q(y0.o1_2.c)
                Unit
            }

            // The dialog is shown before it is handed to e.b_2 with 11, and this branch returns
            // e.b_2's result.
            12 -> {
                val dialog: Dialog = target as y0.b1_2
                dialog.show()
                e.b_2(dialog, 11)
            }

            // Tag 13 rewrites only the two annotation types whose b is null, keeping a and c and
            // putting styles in as b. The z2.n_2 case returns at once. The z2.m_2 case replaces
            // range and falls through. Any other annotation, or one whose b is already set, comes
            // back unchanged.
            13 -> {
                val styles = target as z2.n0_2
                var range = p0 as z2.f_2
                val annotation = range.a as z2.c_2
                if (annotation is z2.n_2 && annotation.b == null) {
                    return z2.f_2.a(range, z2.n_2(annotation.a, styles, annotation.c), 0, 14)
                }
                if (annotation is z2.m_2 && annotation.b == null) {
                    range = z2.f_2.a(range, z2.m_2(annotation.a, styles, annotation.c), 0, 14)
                }
                range
            }

            // Tag 15 draws the node's border. It works only when the scaled width is non-negative
            // and v1.e_2.c of the size is positive; otherwise it returns scope.b(y7.e_2(4)). Each
            // outline subtype is handled in its own way below.
            15 -> {
                val node = target as z.u_2
                val scope = p0 as t1.c_2
                val borderWidth = node.D
                val result: q1.o_2?
                if (scope.a() * borderWidth >= 0.0f && v1.e_2.c(scope.a.d()) > 0.0f) {
                    // The stroke is 1.0 when l3.f_2.b matches node.D against 0, and otherwise the
                    // scaled width rounded up. It is then capped at half of v1.e_2.c's value, also
                    // rounded up. A scaled width of 2.3 gives 3; a value of 5 caps at ceil(2.5) =
                    // 3, so the stroke is 3 and halfStroke is 1.5.
                    val strokeWidth =
                        if (l3.f_2.b(node.D, 0.0f)) {
                            1.0f
                        } else {
                            ceil(scope.a() * node.D)
                        }
                    val minDimension = v1.e_2.c(scope.a.d())
                    val stroke = min(strokeWidth, ceil(minDimension / 2f))
                    val halfStroke = stroke / 2f
                    // topLeft packs halfStroke into both halves, in the same high/low layout as
                    // the size. borderSize packs width minus stroke and height minus stroke. For a
                    // 100 by 40 area with stroke 3, this gives an offset of (1.5, 1.5) and a size
                    // of (97, 37).
                    val topLeft =
                        (halfStroke.toRawBits().toLong() shl 32) or
                            (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    val borderRight = Float.fromBits((scope.a.d() shr 32).toInt()) - stroke
                    val borderBottom = Float.fromBits((scope.a.d() and 0xffffffffL).toInt()) - stroke
                    val borderSize =
                        (borderRight.toRawBits().toLong() shl 32) or
                            (borderBottom.toRawBits().toLong() and 0xffffffffL)
                    val doubleStroke = stroke * 2f
                    // The stroke covers the whole area, so the shape is filled instead
                    val fillArea = doubleStroke > v1.e_2.c(scope.a.d())
                    val outline = node.F.a(scope.a.d(), scope.a.layoutDirection, scope)
                    // For a path outline, fillArea hands the outline and brush straight to
                    // scope.b. Otherwise the border is rendered once into a bitmap cached on
                    // node.C and drawn from there.
                    if (outline is w1.e0_2) {
                        val brush = node.E
                        val outlinePath = outline.f
                        if (fillArea) {
                            result = scope.b(oh.a_2(29, outline, brush))
                        } else {
                            // A brush gives bitmapConfig 1 and a tint built from brush.a at 1.0.
                            // No brush gives config 0 and no tint.
                            val tint: w1.l_2?
                            val bitmapConfig: Int
                            if (brush != null) {
                                tint = w1.l_2(w1.s_2.b(1.0f, brush.a), 5)
                                bitmapConfig = 1
                            } else {
                                bitmapConfig = 0
                                tint = null
                            }
                            val bounds = outlinePath.d()
                            val boundsTop = bounds.b
                            val boundsLeft = bounds.a
                            // node.C is created lazily and kept across calls, so its path, bitmap,
                            // canvas and draw scope are reused. cachePath is reset with g() before
                            // each reuse.
                            if (node.C == null) {
                                node.C = z.q_2()
                            }
                            val pathCache = node.C!!
                            var cachePath = pathCache.d
                            if (cachePath == null) {
                                cachePath = w1.k.a()
                                pathCache.d = cachePath
                            }
                            cachePath.g()
                            w1.h_2.b(cachePath, bounds)
                            cachePath.f(cachePath, outlinePath, 0)
                            val bitmapRef = kotlin.jvm.internal.i0_2(0)
                            // Unlike the packed sizes above, bitmapSize packs whole pixel counts
                            // as Ints, not Float bits. For bounds from left 2.2 to right 50.1, the
                            // width is ceil(47.9) = 48.
                            val bitmapSize =
                                (ceil(bounds.c - boundsLeft).toInt().toLong() shl 32) or
                                    (ceil(bounds.d - boundsTop).toInt().toLong() and 0xffffffffL)
                            val bitmapCache = node.C!!
                            var imageBitmap = bitmapCache.a
                            var canvas = bitmapCache.b
                            val currentConfig = if (imageBitmap != null) w1.b0_2(imageBitmap.a()) else null
                            // With no cached bitmap, both configs are null and the result is
                            // false. A cached bitmap whose config value is 0 counts as matching
                            // for either requested config. Any other cached config must equal
                            // bitmapConfig.
                            val configMatches =
                                if (currentConfig == null || currentConfig.a != 0) {
                                    val existingConfig = if (imageBitmap != null) w1.b0_2(imageBitmap.a()) else null
                                    existingConfig != null && bitmapConfig == existingConfig.a
                                } else {
                                    true
                                }
                            // A new bitmap is made when none is cached, the canvas is missing, the
                            // draw area is larger than the bitmap in either dimension, or the
                            // config does not match. The new bitmap is sized from bitmapSize,
                            // which comes from the bounds.
                            if (imageBitmap == null ||
                                canvas == null ||
                                Float.fromBits((scope.a.d() shr 32).toInt()) > imageBitmap.a.width.toFloat() ||
                                Float.fromBits((scope.a.d() and 0xffffffffL).toInt()) > imageBitmap.a.height.toFloat() ||
                                !configMatches
                            ) {
                                imageBitmap =
                                    w1.z_2.f(
                                        (bitmapSize shr 32).toInt(),
                                        (bitmapSize and 0xffffffffL).toInt(),
                                        bitmapConfig,
                                    )
                                bitmapCache.a = imageBitmap
                                canvas = w1.z_2.a(imageBitmap)
                                bitmapCache.b = canvas
                            }
                            var drawScope = bitmapCache.c
                            if (drawScope == null) {
                                drawScope = y1.b_2()
                                bitmapCache.c = drawScope
                            }
                            val transform = drawScope.b
                            val drawParams = drawScope.a
                            val targetSize = kc.c0_2.r0(bitmapSize)
                            val layoutDirection = scope.a.layoutDirection
                            // drawParams belongs to the cached draw scope, so its density,
                            // direction, canvas and size are saved here and put back after
                            // drawing. Without that, the cached scope would keep pointing at this
                            // canvas and size.
                            val previousDensity = drawParams.a
                            val previousLayoutDirection = drawParams.b
                            val previousCanvas = drawParams.c
                            val previousSize = drawParams.d
                            drawParams.a = scope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = targetSize
                            // canvas.h() is paired with canvas.p() once all drawing into the
                            // bitmap is done. y1.d_2.s then draws w1.s_2.b over the whole target
                            // size before the outline is drawn.
                            canvas.h()
                            y1.d_2.s(drawScope, w1.s_2.b, 0L, targetSize, 0.0f, null, 58)
                            // Translating by the negated bounds origin moves the bounds' corner to
                            // the bitmap's 0,0. Bounds at left 10 and top 20 translate by -10 and
                            // -20. The finally block undoes this even when drawing throws.
                            val translateX = -boundsLeft
                            val translateY = -boundsTop
                            (transform.b as xa.l_2).h(translateX, translateY)
                            try {
                                y1.d_2.M(drawScope, outline.f, brush, 0.0f, y1.h_2(doubleStroke, 0.0f, 0, 0, 30), 52)
                                // The scale factors are (w + 1) / w and (h + 1) / h around the
                                // centre; a 48-wide scope gives 49/48, about 1.021. The
                                // transform's size is saved by transform.h() and restored in the
                                // inner finally.
                                val scaleX =
                                    (Float.fromBits((drawScope.d() shr 32).toInt()) + 1f) /
                                        Float.fromBits((drawScope.d() shr 32).toInt())
                                val scaleY =
                                    (Float.fromBits((drawScope.d() and 0xffffffffL).toInt()) + 1f) /
                                        Float.fromBits((drawScope.d() and 0xffffffffL).toInt())
                                val center = drawScope.s0()
                                val savedSize = transform.h()
                                transform.e().h()
                                try {
                                    (transform.b as xa.l_2).g(scaleX, scaleY, center)
                                    y1.d_2.M(drawScope, cachePath, brush, 0.0f, null, 28)
                                } finally {
                                    transform.e().p()
                                    transform.p(savedSize)
                                }
                            } finally {
                                (transform.b as xa.l_2).h(-translateX, -translateY)
                            }
                            canvas.p()
                            drawParams.a = previousDensity
                            drawParams.b = previousLayoutDirection
                            drawParams.c = previousCanvas
                            drawParams.d = previousSize
                            // After the draw parameters are restored, Bitmap.prepareToDraw is
                            // called. The bitmap is then stored in bitmapRef and handed to scope.b
                            // with the bounds, bitmapSize and tint.
                            imageBitmap.a.prepareToDraw()
                            bitmapRef.a = imageBitmap
                            result = scope.b(z.t_2(bounds, bitmapRef, bitmapSize, tint))
                        }
                    } else if (outline is w1.g0_2) {
                        val brush = node.E
                        val roundRect = outline.f
                        if (sb.g_2.q(roundRect)) {
                            val cornerRadius = roundRect.e
                            val strokeStyle = y1.h_2(stroke, 0.0f, 0, 0, 30)
                            result =
                                scope.b(
                                    z.s_2(
                                        fillArea,
                                        brush,
                                        cornerRadius,
                                        halfStroke,
                                        stroke,
                                        topLeft,
                                        borderSize,
                                        strokeStyle,
                                    ),
                                )
                        } else {
                            if (node.C == null) {
                                node.C = z.q_2()
                            }
                            val pathCache = node.C!!
                            var cachePath = pathCache.d
                            if (cachePath == null) {
                                cachePath = w1.k.a()
                                pathCache.d = cachePath
                            }
                            cachePath.g()
                            w1.h_2.c(cachePath, roundRect)
                            // When not filling, an inner rounded rectangle is made, with its
                            // extent reduced by stroke and each corner radius passed through
                            // z.o_2.p with stroke. A 100-wide rectangle with stroke 3 gives 97.
                            // cachePath is combined with it using op 0; when filling, cachePath
                            // holds only the outer shape.
                            if (!fillArea) {
                                val insetPath = w1.k.a()
                                val innerWidth = roundRect.c - roundRect.a - stroke
                                val innerHeight = roundRect.d - roundRect.b - stroke
                                val topLeftRadius = z.o_2.p(stroke, roundRect.e)
                                val topRightRadius = z.o_2.p(stroke, roundRect.f)
                                val bottomLeftRadius = z.o_2.p(stroke, roundRect.h)
                                val bottomRightRadius = z.o_2.p(stroke, roundRect.g_3)
                                w1.h_2.c(
                                    insetPath,
                                    v1.d_2(
                                        stroke,
                                        stroke,
                                        innerWidth,
                                        innerHeight,
                                        topLeftRadius,
                                        topRightRadius,
                                        bottomRightRadius,
                                        bottomLeftRadius,
                                    ),
                                )
                                cachePath.f(cachePath, insetPath, 0)
                            }
                            result = scope.b(oh.a_2(28, cachePath, brush))
                        }
                    } else if (outline is w1.f0_2) {
                        val brush = node.E
                        // For a rectangle outline, filling uses offset 0, the full size and style
                        // y1.g_2.a. Otherwise it uses topLeft, borderSize and a stroke style of
                        // width stroke; for a 100 by 40 area with stroke 3, that draws at (1.5,
                        // 1.5) with size 97 by 37.
                        val offset = if (fillArea) 0L else topLeft
                        val size = if (fillArea) scope.a.d() else borderSize
                        val style: y1.e_2 = if (fillArea) y1.g_2.a else y1.h_2(stroke, 0.0f, 0, 0, 30)
                        result = scope.b(z.r(brush, offset, size, style))
                    } else {
                        // Any other outline subtype calls z5.e_2.a() and yields null.
                        z5.e_2.a()
                        result = null
                    }
                } else {
                    result = scope.b(y7.e_2(4))
                }
                result
            }

            // Tag 16 keeps visited.a sticky: once any node's A is true it stays true, and every
            // later call returns false. For nodes with A false, true, false, the calls return
            // true, false, false.
            16 -> {
                val visited = target as kotlin.jvm.internal.e0_2
                val node = p0 as o2.e2_2
                val found = visited.a || (node as b0.r1_2).A
                visited.a = found
                !found
            }

            // Tag 17 invokes node.I only while node.H is true; p0 is ignored.
            17 -> {
                val node: z.g_2 = target as z.f0_2
                if (node.H) {
                    node.I.invoke()
                }
                Unit
            }

            // Tag 18 adds delta and the leftover fraction state.f to the current value, then
            // clamps the sum to 0..state.e.h(). It applies the rounded part and keeps the
            // remainder in state.f for the next call. Value 10, f 0.3 and delta 2.4 give 12.7, so
            // the value becomes 13, f becomes -0.3, and 2.4 is returned.
            18 -> {
                val state = target as z.v1_2
                val delta = p0 as Float
                val value = state.a
                val absolute = value.h() + delta + state.f
                val clamped = sr.k.b(absolute, 0.0f, state.e.h().toFloat())
                val unclamped = absolute == clamped
                val consumed = clamped - value.h()
                // When clamped, the consumed amount is returned instead of delta. Value 98 with
                // delta 5 and a maximum of 100 sets the value to 100 and returns 2.0.
                val rounded = Math.round(consumed)
                value.i(value.h() + rounded)
                state.f = consumed - rounded
                if (!unclamped) consumed else delta
            }

            // Tag 19 returns e.b_2's result for target and 12.
            19 -> {
                e.b_2(target as y0.n4, 12)
            }

            else -> null
        }
    }
}

/**
 * Uses the same target and tag shape as above, but any tag without a branch falls to the
 * GenericDialogFragment branch instead of returning null. An unmatched tag whose target is
 * anything else therefore throws ClassCastException.
 */
class ActionDispatcherWaitingAppBranches(
    @JvmField
    val target: Any?,
    @JvmField
    val tag: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        return when (tag) {
            // popBackStack with POP_BACK_STACK_INCLUSIVE removes entries down to and including the
            // one named "MyCommunitiesFragment". When no entry has that name, nothing is popped.
            0 -> {
                (target as MyCommunitiesFragment).parentFragmentManager.popBackStack("MyCommunitiesFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                Unit
            }

            4 -> {
                (target as ProfileFeedbackFragment).viewModel
                Unit
            }

            // Tag 7 tracks the tap before any lookup, so the event is logged even when nothing
            // matches. A null lifeChallenges list, or no matching item, selects nothing. A matched
            // challenge with no journey of the same id throws NullPointerException. Missing steps
            // become an empty list.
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
                    val response =
                        viewModel.myJourneys.firstOrNull {
                            it.lifeChallengeId == lifeChallenge.lifeChallengeId
                        }!!
                    val steps = response.steps ?: ArrayList()
                    viewModel.journeySelected.k(
                        SelectedJourney(lifeChallenge, JourneyDetails(response.id, steps)),
                    )
                }
                Unit
            }

            21 -> {
                val fragment = target as SelectCountryFragment
                val countryInfo = p0 as CountryInfo
                // The keyboard is hidden before the selected country goes to the view model's
                // callback, whose result is this branch's value.
                AppUtils.hideKeyboard(fragment)
                fragment.viewModel.onCountrySelected.invoke(countryInfo)
            }

            22 -> {
                val viewModel = target as CountryViewModel
                val countryInfo = p0 as CountryInfo
                // The work is launched in viewModelScope, so this call returns without waiting for
                // it.
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, wn.g0_2(viewModel, countryInfo, null, 14), 3)
            }

            // Tag 23 has no side effect: it returns the first questionnaire option whose id equals
            // the tapped option's id, or null when none matches.
            23 -> {
                val viewModel = target as QuestionnaireViewModel
                val option = p0 as QuestionnaireOptionsUiData
                viewModel.questionnaire
                    .options
                    .firstOrNull {
                        it.id == option.id
                    }
            }

            else -> {
                // The dialog's callback runs before the dialog is dismissed. Using
                // dismissAllowingStateLoss lets the dismissal go ahead even after the fragment's
                // state has been saved.
                val fragment = target as GenericDialogFragment
                fragment.genericDialogInterface.onButtonClick()
                fragment.dismissAllowingStateLoss()
                Unit
            }
        }
    }
}
