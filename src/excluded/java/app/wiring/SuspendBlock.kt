/*
 * Packs seven suspending blocks into one class, and kind picks which block runs. Each block is a
 * resumable state machine. stateBits records the step to resume at, and receiver keeps the one
 * value that step needs after a suspension. invoke calls create to copy the block with a fresh
 * completion, then runs invokeSuspend(Unit). Every suspending call first sets stateBits and
 * returns COROUTINE_SUSPENDED as soon as the callee does, so re-entry continues from the recorded
 * step.
 */
package app.wiring

import android.view.textclassifier.TextClassifier
import app.wiring.DispatcherHelper
import app.dispatch2.WorkJob
import app.dispatch2.WorkScope
import app.focus.Check
import app.util2.AppUtils
import callbacks.DeltaCallback
import kotlin.coroutines.Continuation as Continuation2
import controller.AnimationController
import controller.AnimationDefaults
import controller.ValueUpdater
import gesture.TapDefaults
import gesture.TapNode
import java.util.concurrent.CancellationException
import lambdas.SuspendingLambdaBase
import motion.AnimatedValue
import motion.MotionFunctions
import motion.MotionSpec
import motion.TargetMotionSpec
import packing.PackedValue
import sink.EventSink
import state.MutableValue
import styleables.ChatTreeHolder
import styleables.PressCancel
import styleables.PressRelease
import styleables.PressStart
import text.DeferredTask
import text.TextClassifierHelper
import transfer.TransferEvent
import transfer.TransferNode

/**
 * first, second and longValue are the captured arguments, and their types depend on kind. receiver
 * is the block's receiver value for kinds 0 and 4, holds the node for kind 3, and otherwise serves
 * as scratch storage across suspensions.
 */
class SuspendBlock private constructor(
    @JvmField val kind: Int,
    @JvmField var receiver: Any?,
    @JvmField val first: Any?,
    @JvmField val longValue: Long,
    @JvmField val second: Any?,
    completion: Continuation2?
) : SuspendingLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Starts at 0 on a fresh block; each branch raises it just before a suspending call.
     */
    @JvmField
    var stateBits = 0

    /**
     * Unlike the other constructors, this one stores the node in receiver rather than first, and
     * kind 3 reads it from there.
     */
    constructor(node: TransferNode, longValue: Long, sink: EventSink, event: TransferEvent, completion: Continuation2?) :
        this(3, node, sink, longValue, event, completion)

    /**
     * These two constructors differ only in argument order; both leave receiver null.
     */
    constructor(first: Any?, second: Any?, longValue: Long, completion: Continuation2?, kind: Int) :
        this(kind, null, first, longValue, second, completion)

    constructor(first: Any?, longValue: Long, second: Any?, completion: Continuation2?, kind: Int) :
        this(kind, null, first, longValue, second, completion)

    /**
     * Builds a new block with the same captured values and the given completion, so one instance
     * can start several runs with separate state.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        when (kind) {
            0 -> {
                val request = first as QuestionnaireAnswersRequest?
                val accumulator = second as kotlin.jvm.internal.f0_2?
                val block = SuspendBlock(request, longValue, accumulator, completion, 0)
                // Kind 0 keeps the incoming value as the BlockScope that invokeSuspend later reads
                // from receiver.
                block.receiver = value
                return block
            }
            // Kinds 1, 2, 5 and 6 drop the incoming value because their bodies never read receiver
            // on the first step.
            1 -> return SuspendBlock(first as AnimationController?, second as MotionSpec?, longValue, completion, 1)
            2 -> {
                val state = first as MutableValue?
                val holder = second as ChatTreeHolder?
                return SuspendBlock(state, longValue, holder, completion, 2)
            }
            // Kind 3 ignores value and carries the node over from this block's receiver.
            3 -> {
                val node = receiver as TransferNode
                val sink = first as EventSink
                val event = second as TransferEvent
                return SuspendBlock(node, longValue, sink, event, completion)
            }
            4 -> {
                val block = SuspendBlock(first as TextClassifierHelper?, second as CharSequence?, longValue, completion, 4)
                // Kind 4 keeps the incoming TextClassifier as receiver for the classify call.
                block.receiver = value
                return block
            }
            5 -> {
                val tapNode = first as TapNode?
                val holder = second as ChatTreeHolder?
                return SuspendBlock(tapNode, longValue, holder, completion, 5)
            }
            else -> {
                // Any kind not matched above lands here, and the copy is always kind 6.
                val job = first as WorkJob?
                val holder = second as ChatTreeHolder?
                return SuspendBlock(job, longValue, holder, completion, 6)
            }
        }
    }

    /**
     * The casts only check the value type for each kind; create then decides whether the value is
     * kept.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        when (kind) {
            0 -> return (create(value as BlockScope?, continuation as Continuation2) as SuspendBlock).invokeSuspend(Unit)
            1 -> return (create(value as WorkScope?, continuation as Continuation2) as SuspendBlock).invokeSuspend(Unit)
            2 -> return (create(value as WorkScope?, continuation as Continuation2) as SuspendBlock).invokeSuspend(Unit)
            3 -> return (create(value as WorkScope?, continuation as Continuation2) as SuspendBlock).invokeSuspend(Unit)
            4 -> return (create(value as TextClassifier?, continuation as Continuation2) as SuspendBlock).invokeSuspend(Unit)
            5 -> return (create(value as WorkScope?, continuation as Continuation2) as SuspendBlock).invokeSuspend(Unit)
            else -> return (create(value as WorkScope?, continuation as Continuation2) as SuspendBlock).invokeSuspend(Unit)
        }
    }

    /**
     * In every branch, a label outside that branch's expected steps fails the check and returns
     * null.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            // Kind 0 converts longValue to a float target through the request, then animates from
            // 0 toward it. A DeltaCallback holding the accumulator, request and scope receives the
            // updates. Label 1 only rethrows a failed result.
            0 -> {
                val request = first as QuestionnaireAnswersRequest
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val label = stateBits
                if (label != 0) {
                    if (label != 1) {
                        Check.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    AppUtils.throwOnFailure(result)
                } else {
                    AppUtils.throwOnFailure(result)
                    val scope = receiver as BlockScope
                    val target = request.floatOf(longValue)
                    val accumulator = second as kotlin.jvm.internal.f0_2
                    val callback = DeltaCallback(accumulator, request, scope, 1)
                    // Set before animateValue, so a resume lands in the label-1 check instead of
                    // starting another animation.
                    stateBits = 1
                    if (MotionFunctions.animateValue(0.0f, target, 0.0f, MotionFunctions.specOf(0.0f, 0.0f, null, 7), callback, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 1 has three steps. Label 0 snaps the animated value to longValue unless it is
            // already running. Label 1 resumes after the snap. Label 2 resumes after animateTo,
            // and then the controller is marked inactive and not pending.
            1 -> {
                val controller = first as AnimationController
                val animated = controller.animatedValue
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val label = stateBits
                // Valid labels are 0, 1 and 2.
                if (label != 0 && label != 1 && label != 2) {
                    Check.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (label == 0) {
                    AppUtils.throwOnFailure(result)
                }
                // a cancellation ends the block quietly and skips the final reset
                try {
                    // On label 2 the animation has finished, so only the final reset remains.
                    if (label == 2) {
                        AppUtils.throwOnFailure(result)
                    } else {
                        var spec: MotionSpec?
                        var alreadyRunning = false
                        if (label == 1) {
                            // The spec was saved in receiver before the snap suspended.
                            spec = receiver as MotionSpec?
                            AppUtils.throwOnFailure(result)
                        } else {
                            // If an animation is already running, a plain spec is replaced. For
                            // example, a running value with a non-target spec continues with
                            // AnimationDefaults.spec, while a TargetMotionSpec is kept.
                            val running = animated.runningState.value as Boolean
                            spec = second as MotionSpec?
                            if (running) {
                                spec = if (spec is TargetMotionSpec) spec else AnimationDefaults.spec
                            }
                            // The running state is read again. When it is running, the snap and
                            // onStart are both skipped.
                            if (animated.runningState.value as Boolean) {
                                alreadyRunning = true
                            } else {
                                val start = PackedValue(longValue)
                                // Saved so the label-1 resume can restore it.
                                receiver = spec
                                stateBits = 1
                                if (animated.snapTo(this, start) === suspended) {
                                    return suspended
                                }
                            }
                        }
                        // onStart fires only after a snap, whether it completed directly or
                        // resumed at label 1.
                        if (!alreadyRunning) {
                            controller.onStart.invoke()
                        }
                        // The target combines the current packed value with longValue;
                        // ValueUpdater receives the same packed target.
                        val target = PackedValue.combine((animated.currentValue() as PackedValue).packed, longValue)
                        val current = controller.animatedValue
                        val targetValue = PackedValue(target)
                        val updater = ValueUpdater(controller, target)
                        // Nothing is needed after animateTo, so receiver is cleared.
                        receiver = null
                        stateBits = 2
                        if (AnimatedValue.animateTo(current, targetValue, spec, updater, this, 4) === suspended) {
                            return suspended
                        }
                    }
                    val flags = AnimationController.defaultFlags
                    // Reached when animateTo finishes without suspending or on the label-2 resume.
                    controller.updateActive(false)
                    controller.isPending = false
                } catch (e: CancellationException) {
                }
                return Unit
            }
            // Kind 2 replaces any press stored in the MutableValue. An existing press is cancelled
            // with a PressCancel and cleared, then a new PressStart at longValue is sent and
            // stored. With a null holder nothing is sent and the state updates directly. Label 1
            // follows the cancel send, and label 2 follows the start send.
            2 -> {
                val holder = second as ChatTreeHolder?
                val state = first as MutableValue
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val label = stateBits
                val press: PressStart
                val pending: MutableValue
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            val started = receiver as PressStart
                            AppUtils.throwOnFailure(result)
                            // The press is stored only after the holder accepted it.
                            state.value = started
                            return Unit
                        }
                        Check.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The state was parked in receiver before the cancel send suspended.
                    pending = receiver as MutableValue
                    AppUtils.throwOnFailure(result)
                    pending.value = null
                } else {
                    AppUtils.throwOnFailure(result)
                    val current = state.value as PressStart?
                    if (current != null) {
                        val cancel = PressCancel(current)
                        if (holder != null) {
                            // Kept so the label-1 resume can clear the stored press.
                            receiver = state
                            stateBits = 1
                            if (holder.send(cancel, this) === suspended) {
                                return suspended
                            }
                        }
                        pending = state
                        pending.value = null
                    }
                }
                // Reached on the first run with no current press, after clearing it, or on the
                // label-1 resume.
                press = PressStart(longValue)
                if (holder != null) {
                    // Saved so the label-2 resume can store this same press.
                    receiver = press
                    stateBits = 2
                    if (holder.send(press, this) === suspended) {
                        return suspended
                    }
                }
                state.value = press
                return Unit
            }
            // Kind 3 first awaits the node's pending task, if any, through a DeferredTask and then
            // hands the event to the sink. Label 1 follows the task, and label 2 follows the sink.
            3 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val label = stateBits
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            AppUtils.throwOnFailure(result)
                            return Unit
                        }
                        Check.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    AppUtils.throwOnFailure(result)
                } else {
                    AppUtils.throwOnFailure(result)
                    val task = (receiver as TransferNode).pendingTask
                    // With no pending task, the sink call runs on the first pass.
                    if (task != null) {
                        stateBits = 1
                        if (DeferredTask(task.target, this, 0).invokeSuspend(Unit) === suspended) {
                            return suspended
                        }
                    }
                }
                val sink = first as EventSink
                val event = second as TransferEvent
                // Set even when the task step was skipped, so resuming after handle just returns.
                stateBits = 2
                if (sink.handle(event, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            // Kind 4 makes one suspending classify call on the receiver classifier with the
            // captured text and longValue. Label 1 only rethrows a failed result.
            4 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val label = stateBits
                if (label != 0) {
                    if (label != 1) {
                        Check.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    AppUtils.throwOnFailure(result)
                } else {
                    AppUtils.throwOnFailure(result)
                    val classifier = receiver as TextClassifier
                    val helper = first as TextClassifierHelper
                    val text = second as CharSequence
                    stateBits = 1
                    if (TextClassifierHelper.classify(helper, text, longValue, classifier, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Kind 5 optionally waits TapDefaults.delayMillis, then sends a PressStart at
            // longValue and records it as the node's current press. Unlike kind 2, the holder is
            // cast as non-null here.
            5 -> {
                val tapNode = first as TapNode
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val label = stateBits
                val press: PressStart
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            val started = receiver as PressStart
                            AppUtils.throwOnFailure(result)
                            tapNode.currentPress = started
                            return Unit
                        }
                        Check.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    AppUtils.throwOnFailure(result)
                } else {
                    AppUtils.throwOnFailure(result)
                    // Without a needed delay, the press is sent on the first pass.
                    if (tapNode.needsDelay()) {
                        val delay = TapDefaults.delayMillis
                        stateBits = 1
                        if (DispatcherHelper.delay(delay, this) === suspended) {
                            return suspended
                        }
                    }
                }
                press = PressStart(longValue)
                val holder = second as ChatTreeHolder
                // Saved so the label-2 resume can set currentPress to this press.
                receiver = press
                stateBits = 2
                if (holder.send(press, this) === suspended) {
                    return suspended
                }
                tapNode.currentPress = press
                return Unit
            }
            else -> {
                val holder = second as ChatTreeHolder
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val label = stateBits
                val release: PressRelease
                // Label 2 is checked first because it skips straight to sending the stored
                // release.
                if (label == 2) {
                    release = receiver as PressRelease
                    AppUtils.throwOnFailure(result)
                } else {
                    if (label != 0) {
                        if (label != 1) {
                            if (label == 3) {
                                AppUtils.throwOnFailure(result)
                                return Unit
                            }
                            Check.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        AppUtils.throwOnFailure(result)
                    } else {
                        AppUtils.throwOnFailure(result)
                        val job = first as WorkJob
                        stateBits = 1
                        if (job.join(this) === suspended) {
                            return suspended
                        }
                    }
                    val press = PressStart(longValue)
                    release = PressRelease(press)
                    // The release is stored before the press is sent, so a suspension there can
                    // still send the matching release.
                    receiver = release
                    stateBits = 2
                    if (holder.send(press, this) === suspended) {
                        return suspended
                    }
                }
                // The last send needs nothing stored, so receiver is cleared.
                receiver = null
                stateBits = 3
                if (holder.send(release, this) === suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }
}
