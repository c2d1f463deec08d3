/*
 * One Function1 class stands in for many different callbacks. The integer caseId picks the branch
 * of invoke, and with it how the four captured values and the single argument are cast. The
 * branches cover: filling list content for a community feed and a communities list; per-step drag
 * and rotation updates that clear a running flag and call a cancel callback when a check fails; a
 * media-picker result handler; a float target selector; a frame-driven animation stepper; and a
 * start call that passes a Bundle. Callers must supply captured values in the order their branch
 * casts them, because a mismatch fails at the cast. Every branch returns Unit except case 4.
 */
package app.community.ui

import app.coroutines.g0_2
import app.coroutines.o1_2
import app.coroutines.y4_2
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.w1_2
import app.wiring.f1_2
import app.wiring.i1_2
import app.wiring.k2_2
import app.wiring.m2_2
import b1.d3_2
import b1.e1_2
import b1.k1_2
import b1.w0_2
import ec.ActionButton
import app.tagusers.DispatchFunction1
import app.loyalty.progress.MilestoneIndexLambda
import app.communities2.CommunitiesLambda
import app.communities2.CommunitiesState
import app.communities2.SuccessState
import kotlin.Unit
import kotlin.collections.h0_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.i0_2
import kotlin.math.abs
import app.mediapicker.MediaPicker
import app.communityfeed.CommunityFeedUIModel
import x.d0_2
import kotlinx.coroutines.CoroutineScope as c0_2

/** Shared lambda body; [caseId] selects which captured values are used and how. */
public class SwitchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * Swaps the last two arguments so that the k1_2 lands in third and isAnimating in fourth,
     * which is the order case 6 casts them in.
     */
    public constructor(
        listState: g0.u_2,
        isRecording: e1_2,
        isAnimating: d3_2,
        floatState: k1_2
    ) : this(listState, isRecording, floatState, isAnimating, 6)

    /**
     * Puts onRemoveImage second and onAction third, matching the casts in case 3.
     */
    public constructor(
        state: CommunitiesState,
        onAction: Function2<Any?, Any?, Unit>,
        onRemoveImage: Function0<Unit>,
        onAddImageClick: Function0<Unit>
    ) : this(state, onRemoveImage, onAction, onAddImageClick, 3)

    /**
     * The runtime type of p1 depends on the branch, so passing the wrong kind of argument throws
     * ClassCastException at the cast.
     */
    public override operator fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val model = first as b8.b_2
                val item = second as CommunityFeedUIModel
                val onReaction = third as Function2<Any?, Any?, Unit>
                val listState = fourth as d3_2
                val localRef_1 = p1 as g0.g_2
                // Adds three entries built from the same feed item with indices 0, 1 and 2. A
                // spacer goes before and after the keyed member list.
                g0.g_2.b(localRef_1, j1.e_2(SingleStringPayload(item, 0), true, 1813915766))
                g0.g_2.b(localRef_1, j1.e_2(SingleStringPayload(item, 1), true, 863768479))
                g0.g_2.b(localRef_1, j1.e_2(SingleStringPayload(item, 2), true, 109744190))
                ActionButton.itemSpacer(localRef_1, true, model.c().a(), 8f)
                g0.g_2.d(
                    localRef_1, model.c().a(), y4_2(17, g0_2(6), model), j1.e_2(MemberItemRenderer(model, onReaction, listState), true, 1778618829)
                )
                ActionButton.itemSpacer(localRef_1, false, model.c().a(), 8f)
                // The cached trailing entry is appended only when either the a or the c field of
                // model.d() is an o1_2 instance.
                if (model.d().a is o1_2 || model.d().c is o1_2) {
                    g0.g_2.b(localRef_1, CommunityComponents.cachedLeaveLambda)
                }
                return Unit
            }

            1 -> {
                val lastX = first as Ref.FloatRef
                val scrollState = second as k2_2
                val edgePullX = third as Ref.FloatRef
                val localRef_2 = p1 as x.i_2
                // Despite its name, itemWidth is the change since the previous step: the current
                // value minus the last one seen.
                val itemWidth = (localRef_2.e.getValue() as Number).toFloat() - lastX.element
                val snappedDx__OR__dragDx_1 = scrollState.a(itemWidth)
                // lastX is updated before the check, so the next step measures its delta from here
                // even if this step stops the run.
                lastX.element = (localRef_2.e.getValue() as Number).toFloat()
                edgePullX.element = (localRef_2.a.b.invoke(localRef_2.f) as Number).toFloat()
                // When the scroll state consumed noticeably less than requested, the run stops.
                // For example, a delta of 10 with 9.2 consumed gives a gap of 0.8, which is above
                // 0.5, so the flag is cleared and the callback is called.
                if (abs(itemWidth - snappedDx__OR__dragDx_1) > 0.5f) {
                    localRef_2.i.setValue(false)
                    localRef_2.d.invoke()
                }
                return Unit
            }

            2 -> {
                val velocityHint = first as Ref.FloatRef
                val recentVelocity = second as a6.g_2
                val helper = third as m2_2
                val dragAction = fourth as i1_2
                val localRef_2 = p1 as x.i_2
                val valueState = localRef_2.e
                val cancelAnimation = localRef_2.d
                val runningState = localRef_2.i
                val dx_1 = (valueState.getValue() as Number).toFloat() - velocityHint.element
                // The subtraction below and the accumulation are skipped when f1_2.a rejects dx_1.
                if (!f1_2.a(dx_1)) {
                    val snappedDx__OR__dragDx = dx_1 - recentVelocity.d(helper, dx_1)
                    // If the remainder after recentVelocity.d also fails f1_2.a, the run stops and
                    // returns early without advancing velocityHint.
                    if (!f1_2.a(snappedDx__OR__dragDx)) {
                        runningState.setValue(false)
                        cancelAnimation.invoke()
                        return Unit
                    }
                    // Adding dx_1 makes velocityHint equal to the current value, so the next
                    // step's delta starts from here.
                    velocityHint.element = velocityHint.element + dx_1
                }
                // dragAction receives the accumulated value. Returning true stops the run even
                // when the delta checks passed.
                if (dragAction.invoke(velocityHint.element) as Boolean) {
                    runningState.setValue(false)
                    cancelAnimation.invoke()
                }
                return Unit
            }

            3 -> {
                val aIF = first as CommunitiesState
                val onAction = third as Function2<Any?, Any?, Unit>
                val onRemoveImage = second as Function0<Unit>
                val onAddImageClick = fourth as Function0<Unit>
                val localRef_5 = p1 as g0.g_2
                // The cast assumes the state is a SuccessState. Any other CommunitiesState throws
                // here.
                val it = (aIF as SuccessState).communitiesList

                val size2 = it.size
                val whoop = w0_2(4, DispatchFunction1(7), it)
                val flindle = MilestoneIndexLambda(1, it)
                val value = CommunitiesLambda(it, aIF, onAction, onRemoveImage, onAddImageClick)
                val key__OR__itemContent = j1.e_2(value, true, 802480018)
                // Item count, the key and type lambdas, and the wrapped content lambda all come
                // from the same communitiesList, so they stay consistent with each other.
                localRef_5.c(size2, whoop, flindle, key__OR__itemContent)
                return Unit
            }

            4 -> {
                val this_1 = first as l0.x0_2
                val localRef_5 = second as e3.w_2
                val and = third as e3.v_2
                val maybes = fourth as e3.j_2
                // Nothing is built when this_1.b() is false, but the l0.e0_2() result is still
                // returned.
                if (this_1.b()) {
                    val ev = this_1.d
                    val strata = this_1.v
                    val orblind = this_1.w
                    // The holder is created empty and handed to w1_2 before the result exists. It
                    // is filled at the end so that the object built earlier can reach that result.
                    val tmpValHolder = i0_2(0)
                    val frfrfrfrfr = w1_2(ev, strata, tmpValHolder)
                    val tmpVal_2 = localRef_5.a
                    tmpVal_2.b(and, maybes, frfrfrfrfr, orblind)
                    val tmpVal_3 = e3.a0_2(localRef_5, tmpVal_2)
                    // The same e3.a0_2 result is stored in three places: localRef_5.b, the holder,
                    // and this_1.e.
                    localRef_5.b.set(tmpVal_3)
                    tmpValHolder.a = tmpVal_3
                    this_1.e = tmpVal_3
                }
                return l0.e0_2()
            }

            5 -> {
                val onImagesSelected = first as Function1<Uri, Unit>
                val mediaPickerConfig = second as MediaPicker
                val onStatusUpdate = third as Function1<String, Unit>
                val onMultipleImagesSelected = fourth as Function1<List<Uri>, Unit>
                val result = p1 as g.a_2
                val resultCode = result.a
                val data = result.b
                // -1 is Activity.RESULT_OK. Any other result code, or a null Intent, is ignored.
                if (resultCode == -1 && data != null) {
                    val intent = data.data
                    // A single returned Uri goes straight to onImagesSelected without validation.
                    // Only the multi-item ClipData path is validated.
                    if (intent != null) {
                        onImagesSelected.invoke(intent)
                    } else {
                        val clipData = data.clipData
                        if (clipData != null) {
                            val it = buildList {
                                repeat(clipData.itemCount) {
                                    add(clipData.getItemAt(it).uri)
                                }
                            }
                            // validateSelection gets onStatusUpdate so that it can report
                            // problems. A false result drops the whole selection instead of
                            // delivering part of it.
                            if (!mediaPickerConfig.validateSelection(it, onStatusUpdate)) {
                                return Unit
                            }
                            onMultipleImagesSelected.invoke(it)
                        }
                    }
                }
                return Unit
            }

            6 -> {
                val listState = first as g0.u_2
                val isRecording = second as e1_2
                val isAnimating = fourth as d3_2
                val localRef_4 = third as k1_2
                val max = p1 as Float
                // With isRecording false and isAnimating true, the condition is false and max is
                // used. With isRecording true and listState.g() at 3, the target is 0.25.
                val target = if ((isRecording.getValue() as Boolean || !(isAnimating.getValue() as Boolean))
                        && listState.g() > 0
                ) {
                    0.25f
                } else {
                    max
                }
                localRef_4.i(target)
                return Unit
            }

            7 -> {
                val rotationConstraintHandler = first as x.c_2
                val state = second as x.k
                val onRotating = third as Function1<x.c_2, Unit>?
                val rotationHint = fourth as Ref.BooleanRef
                val localRef_2 = p1 as x.i_2
                // x.d_2.n runs before the current value is read, so the target is computed after
                // that call.
                x.d_2.n(localRef_2, rotationConstraintHandler.c)
                val valueState = localRef_2.e
                val target = x.c_2.a(rotationConstraintHandler, valueState.getValue())
                // On a change, the target is written to both the handler's state and state.b
                // before onRotating sees the handler. The run is then stopped and rotationHint is
                // set to true.
                if (target != valueState.getValue()) {
                    rotationConstraintHandler.c.b.setValue(target)
                    state.b.setValue(target)
                    onRotating?.invoke(rotationConstraintHandler)
                    localRef_2.i.setValue(false)
                    localRef_2.d.invoke()
                    rotationHint.element = true
                } else {
                    // onRotating is optional and is skipped when null. It is still called when the
                    // value needs no change.
                    onRotating?.invoke(rotationConstraintHandler)
                }
                return Unit
            }

            8 -> {
                val frameClock = first as e1_2
                val spec = second as x.f0_2
                val state = third as Ref.FloatRef
                val frameTimeNanos = fourth as c0_2
                val now = p1 as Long
                // Falls back to the current frame time when frameClock holds no d3_2.
                val firstFrameTime = (frameClock.getValue() as d3_2?)?.let { (it.getValue() as Number).toLong() } ?: now
                val epSnap = spec.c
                val animations = spec.a
                // Long.MIN_VALUE in spec.c marks "not started". Either that or a change in the
                // value from x.d_2.i restarts timing: the start moves to now and every animation
                // is flagged to rebase.
                if (epSnap == Long.MIN_VALUE || (state.element != x.d_2.i(frameTimeNanos.s()))) {
                    spec.c = now
                    for (i1 in 0 until animations.c) {
                        (animations.a[i1] as d0_2).f = true
                    }
                    state.element = x.d_2.i(frameTimeNanos.s())
                }
                if (state.element == 0.0f) {
                    // No duration scale: jump every animation straight to its target value
                    for (i in 0 until animations.c) {
                        val el = animations.a[i] as d0_2
                        el.c.setValue(el.d.c)
                        el.f = true
                    }
                } else {
                    // Elapsed time is divided by state.element. For example, with 2,000,000
                    // against a start of 1,000,000 and a divisor of 2, playTime is 500,000.
                    val playTime = ((firstFrameTime - spec.c) / state.element).toLong()
                    var isFinished = true
                    for (i1 in 0 until animations.c) {
                        val el = animations.a[i1] as d0_2
                        if (!el.e) {
                            el.t.b.setValue(false)
                            // A flagged animation takes the current playTime as its own start, so
                            // its elapsed time restarts at 0.
                            if (el.f) {
                                el.f = false
                                el.i = playTime
                            }
                            val elapsed = playTime - el.i
                            el.c.setValue(el.d.f(elapsed))
                            el.e = el.d.e(elapsed)
                        }
                        if (!el.e) {
                            isFinished = false
                        }
                    }
                    // spec.d stays true while any animation is unfinished.
                    spec.d.setValue(!isFinished)
                }
                return Unit
            }

            else -> {
                val started = first as Ref.BooleanRef
                val curTSFM = second as y7.f_2
                val context = third as v7.w_2
                val state = fourth as Bundle?
                val onShouldCheck = p1 as v7.i_2
                // started is set before the call, so it stays true even if the call throws.
                started.element = true
                curTSFM.a(context, state, onShouldCheck, h0_2.a)
                return Unit
            }

        }
    }
}
