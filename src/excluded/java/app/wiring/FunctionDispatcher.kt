/*
 * Bundles many unrelated callbacks into one mr.n_2 implementation. Each instance holds one
 * captured object and an integer kind, and invoke picks a branch by kind, then casts captured and
 * the three arguments to the types that branch expects. Branches build UI content through a b1.t_2
 * composer, handle clicks that join or open communities, update an experience step's status, apply
 * text selection changes, and make calls on gs.c_2 and gs.g_2 objects. Branch 7 creates a kind-8
 * instance that shares its l0.t1_2 object, so measuring reads state that branch 7 keeps current.
 * Any kind outside 0 to 14 goes to a gj.f_2 handler.
 */
package app.wiring

import android.os.Handler
import android.view.View
import analytics.DefaultAnalyticsTracker
import b1.d3_2
import com.bralador.bralador.R
import com.bralador.bralador.activities.JoinCommunityActivity
import com.bralador.bralador.activities.experiences.steps.CalvaTorActivity
import com.bralador.bralador.fragments.CommunitiesInCategoryFragment
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep
import communities.CommunitiesViewModel
import communitylist.CommunityListErrorHandler
import communitylist.CommunityListViewModel
import app.ui.dimens.Dimens
import events.CommunityCardEvent
import events.StepStatusChangedEvent
import models.CommunityCardItem
import navigation.CommunityNavigationEvent
import sizes.CardSizes
import typography.AppColors
import theme.Gradients
import typography.TextStyles
import viewmodels.ExperienceStepItem
import viewmodels.ExperienceStepsViewModel
import viewmodels.JoinCommunityViewModel
import viewmodels.StatusRecord
import y0.d4_2
import y0.o4_2
import y0.q4_2

/**
 * captured is the only state and is never reassigned; if captured's runtime type does not match
 * what the branch for kind expects, the cast throws ClassCastException when invoke is called, not
 * at construction.
 */
class FunctionDispatcher(@JvmField val captured: Any?, @JvmField val kind: Int) : mr.n_2 {

    /**
     * Fixes kind at 2, so invoke on this instance always runs the branch that casts captured to
     * gs.c_2; the second parameter is not passed on.
     */
    constructor(mutex: gs.c_2, marker: gs.b_2) : this(mutex, 2)

    /**
     * The result type depends on the branch: most return Unit, branch 12 returns a Boolean,
     * branches 7 and 14 return the modifier they build, and branches 6 and 8 return whatever their
     * final call returns.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (kind) {
        0 -> {
            val textState = captured as l0.a1_2
            val coordinates = second as j2.s_2
            textState.b.b(coordinates.c, w0.u_2.d)
            Unit
        }
        1 -> {
            val isLoading = captured as d3_2
            val composer = second as b1.t_2
            val changed = third as Int
            // The composable branches share this gate: for changed = 16, S gets (0, false); for
            // changed = 17, S gets (1, true), since 17 and 0x11 is 17, not 16. When S returns
            // false, only V() runs.
            if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                // The captured d3_2 value must be a Boolean, or the cast fails; true selects the
                // y0.n2_2 element, and false selects the signUp text in the button style.
                if (isLoading.getValue() as Boolean) {
                    composer.a0(-843500094)
                    // Size 24 is applied through e0.m2_2.i, and the stroke comes from
                    // Dimens.strokeWidth.
                    y0.n2_2.a(e0.m2_2.i(p1.m_2.a, 24), w1.s_2.c, Dimens.strokeWidth, 0L, 0, 0.0F, composer, 438, 56)
                    composer.p(false)
                } else {
                    composer.a0(-843241678)
                    d4_2.b(
                        a.a_2.y(composer, R.string.signUp), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        TextStyles.button(composer.j(q4_2.a) as o4_2), composer, 0, 0, 131070
                    )
                    composer.p(false)
                }
            } else {
                composer.V()
            }
            Unit
        }
        2 -> {
            // The static t on gs.c_2 is set to null for this mutex before s(null) is called on it,
            // and that order is kept here.
            val mutex = captured as gs.c_2
            gs.c_2.t.set(mutex, null)
            mutex.s(null)
            Unit
        }
        3 -> {
            val semaphore = captured as gs.g_2
            semaphore.b()
            Unit
        }
        4 -> {
            // Community card: image, gradient overlay with name and member count, optional updates dot
            val community = captured as CommunityCardItem
            val composer = second as b1.t_2
            val changed = third as Int
            if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                val base = p1.m_2.a
                val fillMaxSize = e0.m2_2.c
                val topStart = p1.c_2.a
                val boxPolicy = e0.p_2.d(topStart, false)
                val boxKeyHash = composer.T.hashCode()
                val boxLocals = composer.l()
                val boxModifier = p1.a_2.c(composer, fillMaxSize)
                val nodeFactory = o2.f_2.b
                // Each node follows the same order: e0(), then k(nodeFactory) or o0() depending on
                // the S property, then the measure policy, locals, key hash and modifier are
                // handed to the o2.f_2 setters. The overlay and column below repeat this order,
                // with e8.a_2.u standing in for the t and x pair.
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                val setMeasurePolicy = o2.f_2.f
                b1.j_2.B(composer, boxPolicy, setMeasurePolicy)
                val setLocals = o2.f_2.e
                b1.j_2.B(composer, boxLocals, setLocals)
                val setKeyHash = o2.f_2.g
                b1.j_2.t(composer, boxKeyHash, setKeyHash)
                val applyKeyHash = o2.f_2.h
                b1.j_2.x(composer, applyKeyHash)
                val setModifier = o2.f_2.d
                b1.j_2.B(composer, boxModifier, setModifier)
                // The image spans the full width (fraction 1.0F) and is CardSizes.imageHeight
                // tall, with p1.c_2.e passed as its alignment.
                val imageModifier = e0.m2_2.d(e0.m2_2.b(base, 1.0F), CardSizes.imageHeight)
                val imageUrl = community.imageUrl
                val center = p1.c_2.e
                com.bumptech.glide.d_2.c(imageModifier, imageUrl, null, null, m2.h_2.a, center, null, composer, 1769478, 156)
                // The overlay strip is full width and CardSizes.overlayHeight tall, and
                // Gradients.imageOverlay is passed with 0.7F.
                val gradientModifier = z.o_2.d(
                    e0.m2_2.d(e0.m2_2.b(base, 1.0F), CardSizes.overlayHeight),
                    w1.s_2.b(0.7F, Gradients.imageOverlay),
                    w1.z_2.b
                )
                val bottomStart = p1.c_2.t
                val boxScope = e0.t_2.b
                // boxScope.e places the overlay at p1.c_2.t inside the outer box, so it sits over
                // the image instead of after it.
                val overlayModifier = boxScope.e(gradientModifier, bottomStart)
                val overlayPolicy = e0.p_2.d(topStart, false)
                val overlayKeyHash = composer.T.hashCode()
                val overlayLocals = composer.l()
                val overlayNodeModifier = p1.a_2.c(composer, overlayModifier)
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                b1.j_2.B(composer, overlayPolicy, setMeasurePolicy)
                b1.j_2.B(composer, overlayLocals, setLocals)
                e8.a_2.u(overlayKeyHash, composer, setKeyHash, composer, applyKeyHash)
                b1.j_2.B(composer, overlayNodeModifier, setModifier)
                val horizontalPadding = Dimens.spacingLarge
                // The column gets Dimens.spacingLarge on left and right only, and both vertical
                // paddings are 0.
                val columnModifier = e0.c_2.E(boxScope.e(base, p1.c_2.d), horizontalPadding, 0.0F, horizontalPadding, 0.0F, 10)
                val columnPolicy = e0.w_2.a(e0.h_2.c, p1.c_2.y, composer, 0)
                val columnKeyHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnNodeModifier = p1.a_2.c(composer, columnModifier)
                composer.e0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.o0()
                }
                b1.j_2.B(composer, columnPolicy, setMeasurePolicy)
                b1.j_2.B(composer, columnLocals, setLocals)
                e8.a_2.u(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                b1.j_2.B(composer, columnNodeModifier, setModifier)
                val name = community.name
                val typography = q4_2.a
                val nameStyle = TextStyles.cardTitle(composer.j(typography) as o4_2)
                val textColor = AppColors.onImage
                // The name and the member caption share AppColors.onImage as their color.
                d4_2.b(name, null, textColor, 0L, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer, 384, 24960, 110586)
                val smallSpacing = Dimens.spacingSmall
                e0.c_2.g(composer, e0.m2_2.d(base, smallSpacing))
                d4_2.b(
                    a.a_2.x(R.string.memberCountFormat, arrayOf<Any?>(xt.c_2.i(community.memberCount)), composer), null, textColor, 0L, 0L,
                    null, 0L, 2, false, 1, 0, TextStyles.cardCaption(composer.j(typography) as o4_2), composer, 384, 24960, 110586
                )
                // These two p(true) calls match the column's and the overlay's e0(), and the
                // p(true) after the dot matches the outer box's e0().
                composer.p(true)
                composer.p(true)
                // Both arms call a0 with their own constant and end with p(false). Only the
                // hasUpdates arm adds the indicator, placed at p1.c_2.c in the outer box with
                // spacingSmall padding.
                if (community.hasUpdates) {
                    composer.a0(-1178986507)
                    y0.n0_2.a(
                        xt.c_2.B(R.drawable.ic_communities_updates_dot, 0, composer),
                        a.a_2.y(composer, R.string.content_description_community_updates_indicator),
                        e0.c_2.A(boxScope.e(base, p1.c_2.c), smallSpacing), w1.s_2.g, composer, 3080, 0
                    )
                    composer.p(false)
                } else {
                    composer.a0(-1178512734)
                    composer.p(false)
                }
                composer.p(true)
            } else {
                composer.V()
            }
            Unit
        }
        5 -> {
            val shape = captured as k0.e_2
            val composer = second as b1.t_2
            val changed = third as Int
            if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                // Builds one full-width element, spacingLarge tall and padded spacingMedium on
                // left and right. z.o_2.d pairs it with the n value of the y0.x_2 local and the
                // captured shape.
                val horizontalPadding = Dimens.spacingMedium
                e0.p_2.a(
                    z.o_2.d(
                        e0.c_2.E(
                            e0.m2_2.d(e0.m2_2.b(p1.m_2.a, 1.0F), Dimens.spacingLarge), horizontalPadding, 0.0F, horizontalPadding,
                            0.0F, 10
                        ),
                        (composer.j(y0.x_2.a) as y0.v_2).n, shape
                    ),
                    composer, 0
                )
            } else {
                composer.V()
            }
            Unit
        }
        6 -> {
            val viewModel = captured as CommunityListViewModel
            // first must be the community id and third a View; both go to h0.u_2 with the view
            // model, and CommunityListErrorHandler(viewModel, 1) is passed alongside.
            val communityId = first as String
            val view = third as View
            xr.f0_2.A(
                androidx.lifecycle.p1_2.k(viewModel), CommunityListErrorHandler(viewModel, 1), null,
                h0.u_2(viewModel, communityId, view, null, 8), 2
            )
        }
        7 -> {
            // Remembers the minimal text field size for the resolved style and applies it as a layout modifier
            val empty = b1.n_2.a
            val style = captured as z2.q0_2
            val composer = second as b1.t_2
            // Each cached value below is read with P() and rebuilt, then stored with l0, when its
            // input checks report a change or P() returns the b1.n_2.a marker.
            composer.a0(1582736677)
            val density = composer.j(p2.g1_2.h) as l3.c_2
            val fontResolver = composer.j(p2.g1_2.k) as d3.h_2
            val layoutDirection = composer.j(p2.g1_2.n) as l3.m_2
            // The resolved style depends on both the captured style and the layout direction's
            // ordinal, so a direction switch alone rebuilds it.
            val styleChanged = composer.f(style) or composer.d(layoutDirection.ordinal)
            var resolvedValue = composer.P()
            if (styleChanged || resolvedValue === empty) {
                resolvedValue = z2.g0_2.h(style, layoutDirection)
                composer.l0(resolvedValue)
            }
            val resolvedStyle = resolvedValue as z2.q0_2
            val fontChanged = composer.f(fontResolver) or composer.f(resolvedStyle)
            var typefaceValue = composer.P()
            if (fontChanged || typefaceValue === empty) {
                val spanStyle = resolvedStyle.a
                val fontFamily = spanStyle.f
                // Missing span values are replaced before resolving: weight falls back to
                // d3.s_2.e, style to 0 and synthesis to 65535.
                val fontWeight = spanStyle.c ?: d3.s_2.e
                val fontStyle = spanStyle.d
                val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                val fontSynthesis = spanStyle.e
                val fontSynthesisValue = if (fontSynthesis != null) fontSynthesis.a else 65535
                typefaceValue = (fontResolver as d3.j_2).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue)
                composer.l0(typefaceValue)
            }
            val typeface = typefaceValue as d3_2
            var sizeValue = composer.P()
            // The l0.t1_2 object is created only when its slot is empty; after that, the block
            // below updates it in place.
            if (sizeValue === empty) {
                val typefaceState = typeface.getValue()
                val newSize = l0.t1_2()
                sizeValue = newSize
                newSize.a = layoutDirection
                newSize.b = density
                newSize.c = fontResolver
                newSize.d = style
                newSize.e = typefaceState
                newSize.f = l0.h1_2.b(style, density, fontResolver)
                composer.l0(sizeValue)
            }
            val textFieldSize = sizeValue as l0.t1_2
            val typefaceState = typeface.getValue()
            // All five inputs are compared, layoutDirection by identity and the rest with equals.
            // If any differs, the object is refreshed and f is recomputed through l0.h1_2.b.
            if (layoutDirection !== textFieldSize.a || density != textFieldSize.b || fontResolver != textFieldSize.c ||
                resolvedStyle != textFieldSize.d || typefaceState != textFieldSize.e
            ) {
                textFieldSize.a = layoutDirection
                textFieldSize.b = density
                textFieldSize.c = fontResolver
                textFieldSize.d = resolvedStyle
                textFieldSize.e = typefaceState
                textFieldSize.f = l0.h1_2.b(resolvedStyle, density, fontResolver)
            }
            val sizeChanged = composer.h(textFieldSize)
            var measureValue = composer.P()
            // A new kind-8 dispatcher wraps the same l0.t1_2 object and is rebuilt only when h
            // reports a change or the slot is empty, so the measure step reads the latest f.
            if (sizeChanged || measureValue === empty) {
                measureValue = FunctionDispatcher(textFieldSize, 8)
                composer.l0(measureValue)
            }
            val result = m2.x_2.k(p1.m_2.a, measureValue as mr.n_2)
            composer.p(false)
            result
        }
        8 -> {
            // Measures with constraints raised to at least the remembered minimal size
            val textFieldSize = captured as l0.t1_2
            val scope = first as m2.r0_2
            val measurable = second as m2.o0_2
            val constraints = third as l3.a_2
            // f packs two 32-bit halves: for f = (120 shl 32) or 48, the high half 120 goes with
            // the width bounds and the low half 48 with the height bounds.
            val minSize = textFieldSize.f
            val value = constraints.a
            val minWidth = l3.a_2.j(value)
            val current = constraints.a
            // The new constraints keep the original value and pass each half through sr.k.c with
            // the incoming bounds before measuring.
            val placeable = measurable.F(
                l3.a_2.a(
                    value, sr.k.c((minSize shr 32).toInt(), minWidth, l3.a_2.h(current)), 0,
                    sr.k.c((minSize and 0xffffffffL).toInt(), l3.a_2.i(current), l3.a_2.g(current)), 0, 10
                )
            )
            // Lays out at the placeable's own a and b sizes and places it with e0.j_2.
            m2.r0_2.x(scope, placeable.a, placeable.b, e0.j_2(placeable, 6))
        }
        9 -> {
            val viewModel = captured as CommunitiesViewModel
            val communityId = first as String
            val view = third as View
            val tracker = viewModel.analytics
            // Tracks the click before posting the CommunityNavigationEvent, which carries both the
            // View and the id.
            val event = CommunityCardEvent.CLICKED
            (tracker as DefaultAnalyticsTracker).track(event)
            viewModel.openCommunity.k(CommunityNavigationEvent(view, communityId))
            Unit
        }
        10 -> {
            // first and second are passed to joinCommunity as strings, with "join_community" as
            // the third value; branch 13 differs only in its captured owner and that value.
            val activity = captured as JoinCommunityActivity
            ((activity.viewModelLazy as zq.j_2).getValue() as JoinCommunityViewModel)
                .joinCommunity(first as String, second as String, "join_community")
            Unit
        }
        11 -> {
            val activity = captured as CalvaTorActivity
            // second is the tapped status and third the step position; position indexes
            // viewModel.steps.
            val status = second as JourneyStep.StepStatus
            val position = third as Int
            val viewModel = activity.viewModel as ExperienceStepsViewModel
            // When isEditable is false, or there are no steps or no step at position, nothing
            // changes, but the delayed post below still runs.
            if (viewModel.isEditable) {
                val steps = viewModel.steps
                if (steps != null) {
                    val step = steps.get(position) as ExperienceStepItem?
                    if (step != null) {
                        val followingCount = step.followingCount
                        val beenThereCount = step.beenThereCount
                        val oldStatus = step.status
                        // Tapping the current status clears it, otherwise the counts move to the new status
                        var newStatus: JourneyStep.StepStatus
                        // For oldStatus BEEN_THERE and a FOLLOWING tap, beenThereCount is
                        // subtracted, followingCount is added, and newStatus becomes FOLLOWING.
                        // Tapping FOLLOWING again subtracts followingCount and yields NONE.
                        when (status) {
                            JourneyStep.StepStatus.FOLLOWING -> {
                                newStatus = JourneyStep.StepStatus.FOLLOWING
                                if (oldStatus == newStatus) {
                                    viewModel.addFollowingCount(followingCount * -1)
                                    newStatus = JourneyStep.StepStatus.NONE
                                } else {
                                    if (oldStatus == JourneyStep.StepStatus.BEEN_THERE) {
                                        viewModel.addBeenThereCount(beenThereCount * -1)
                                    }
                                    viewModel.addFollowingCount(followingCount)
                                }
                            }
                            JourneyStep.StepStatus.BEEN_THERE -> {
                                newStatus = JourneyStep.StepStatus.BEEN_THERE
                                if (oldStatus == newStatus) {
                                    viewModel.addBeenThereCount(beenThereCount * -1)
                                    newStatus = JourneyStep.StepStatus.NONE
                                } else {
                                    if (oldStatus == JourneyStep.StepStatus.FOLLOWING) {
                                        viewModel.addFollowingCount(followingCount * -1)
                                    }
                                    viewModel.addBeenThereCount(beenThereCount)
                                }
                            }
                            else -> newStatus = oldStatus
                        }
                        // statusChanges holds at most the records this loop adds, one per
                        // position. A matching record is updated or removed, and a new one is
                        // appended only when no record has this position.
                        val hasPendingChanges = viewModel.hasPendingChanges
                        val changes = viewModel.statusChanges
                        val iterator = changes.iterator()
                        while (true) {
                            if (!iterator.hasNext()) {
                                changes.add(StatusRecord(position, oldStatus, newStatus))
                                val pending = hasPendingChanges.d()
                                if (!(pending as Boolean)) {
                                    hasPendingChanges.k(true)
                                }
                                break
                            }
                            val record = iterator.next() as StatusRecord
                            if (position != record.expIndex) {
                                continue
                            }
                            // If the step returns to the status it had when first logged, the
                            // record cancels out, for example FOLLOWING to NONE and back to
                            // FOLLOWING. When the list then empties, hasPendingChanges gets
                            // k(false).
                            if (newStatus == record.oldStatus) {
                                // The loop breaks right after this remove, so the iterator is not
                                // used after the list changes.
                                changes.remove(record)
                                if (changes.isEmpty()) {
                                    hasPendingChanges.k(false)
                                }
                            } else {
                                record.newStatus = newStatus
                                val pending = hasPendingChanges.d()
                                if (!(pending as Boolean)) {
                                    hasPendingChanges.k(true)
                                }
                            }
                            break
                        }
                        // The new status is set only after counts and the change log are updated,
                        // so the analytics event below reports the new status.
                        step.status = newStatus
                        val tracker = viewModel.analytics
                        // A missing lifeChallenge falls back to "" for both id and name.
                        val challengeId = viewModel.lifeChallenge?.id ?: ""
                        val challengeName = viewModel.lifeChallenge?.name ?: ""
                        val stepTitle = step.title
                        val analyticsName = step.status.analyticsName
                        val stepId = step.id
                        val origin = viewModel.origin
                        val event = StepStatusChangedEvent(challengeId, challengeName, stepTitle, analyticsName, stepId, origin)
                        (tracker as DefaultAnalyticsTracker).track(event)
                        // Posts the position together with the changed step object.
                        viewModel.stepUpdated.k(Pair(position, step))
                    }
                }
            }
            // Handler() binds to the calling thread's Looper. The delay comes from
            // R.integer.anim_duration_fast, and a4.m_2 receives the activity and position.
            Handler().postDelayed(
                a4.m_2(activity, position, 3),
                activity.resources.getInteger(R.integer.anim_duration_fast).toLong()
            )
            Unit
        }
        12 -> {
            val manager = captured as u0.f_2
            var start = first as Int
            var end = second as Int
            val isTransformed = third as Boolean
            var handled = false
            if (!isTransformed) {
                // When isTransformed is false, each offset is passed through manager.H.i before
                // use.
                start = manager.H.i(start)
            }
            if (!isTransformed) {
                end = manager.H.i(end)
            }
            // When F is false, nothing changes and the result is false.
            if (manager.F) {
                val selection = manager.D.b
                // The current selection packs start in the high 32 bits and end in the low 32. If
                // both match the new offsets, nothing is done and the result stays false.
                if (start != (selection shr 32).toInt() || end != (0xffffffffL and selection).toInt()) {
                    // Offsets must lie within 0 to the text length: for length 5, (2, 7) fails and
                    // only resets the selection manager.
                    if (Math.min(start, end) >= 0 && Math.max(start, end) <= manager.D.a.b.length) {
                        // Only an untransformed, non-empty range calls h(true). Otherwise t(false)
                        // and q(None) are applied.
                        if (!isTransformed && start != end) {
                            manager.I.h(true)
                        } else {
                            val selectionManager = manager.I
                            selectionManager.t(false)
                            selectionManager.q(l0.m0_2.None)
                        }
                        // Sends a new e3.v_2 built from the current text and the range to
                        // manager.E.v. handled becomes true only on this path.
                        val onValueChange = manager.E.v
                        val text = manager.D.a
                        val range = z2.g0_2.b(start, end)
                        onValueChange.invoke(e3.v_2(text, range, null))
                        handled = true
                    } else {
                        val selectionManager = manager.I
                        selectionManager.t(false)
                        selectionManager.q(l0.m0_2.None)
                    }
                }
            }
            handled
        }
        13 -> {
            val fragment = captured as CommunitiesInCategoryFragment
            ((fragment.viewModelLazy as zq.j_2).getValue() as JoinCommunityViewModel)
                .joinCommunity(first as String, second as String, "join_community_category")
            Unit
        }
        14 -> {
            val empty = b1.n_2.a
            val selectionManager = captured as w0.r0_2
            val modifier = first as p1.p_2
            val composer = second as b1.t_2
            composer.a0(1980580247)
            val density = composer.j(p2.g1_2.h) as l3.c_2
            var sizeValue = composer.P()
            // The size state starts from l3.l_2(0L) and is created once per slot.
            if (sizeValue === empty) {
                sizeValue = b1.j_2.v(l3.l_2(0L))
                composer.l0(sizeValue)
            }
            val magnifierSize = sizeValue as b1.e1_2
            val managerChanged = composer.h(selectionManager)
            var centerValue = composer.P()
            // The provider is rebuilt when the captured selection manager changes, and the size
            // listener when density changes. Both share magnifierSize.
            if (managerChanged || centerValue === empty) {
                centerValue = v7.l_2(1, selectionManager, magnifierSize)
                composer.l0(centerValue)
            }
            val centerProvider = centerValue as Function0<*>
            val densityChanged = composer.f(density)
            var sizeListener = composer.P()
            if (densityChanged || sizeListener === empty) {
                sizeListener = w0.u0_2(density, magnifierSize, 0)
                composer.l0(sizeListener)
            }
            val onSizeChanged = sizeListener as Function1<*, *>
            // Both are wrapped by am.l_2 and combined with the incoming modifier, and the result
            // is returned.
            val result = p1.a_2.a(modifier, am.l_2(centerProvider, onSizeChanged))
            composer.p(false)
            result
        }
        else -> {
            val handler = captured as gj.f_2
            // first may be null and is passed to the handler unchanged.
            val cause = first as Throwable?
            handler.invoke(cause)
            Unit
        }
    }
}
