/*
 * Adapts a FlowCollector to several emission behaviours selected by kind, reusing the three
 * untyped fields as state holder, operation and downstream target. Each secondary constructor
 * fixes the kind and places its arguments into those fields, and emit casts them back by the same
 * mapping. State such as the accumulator, the dropWhile flag or the running task lives in Ref
 * objects passed in by the creator, so it persists across emit calls.
 */
package app.coroutines

import androidx.compose.material3.internal.AnchoredDragFinishedSignal
import kotlinx.coroutines.flow.FlowCollector
import flowsupport.ContextSwitch
import flowsupport.EmitLambda
import functions.SuspendOperation
import jobs.StartMode
import kotlinx.coroutines.scheduling.Task
import jobs.TaskLauncher
import jobs.TaskScope
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import lambdas.LaunchBlock
import state.ReadableState
import state.WritableState
import threads.ThreadContexts
import ui.ValueSource

/** FlowCollector 어댑터. */
class CollectorAdapter2(
    val context: Any?,
    val function: Any?,
    val flow: Any?,
    val kind: Int,
) : FlowCollector<Any?> {
    // emits downstream inside the given context
    constructor(flow: FlowCollector<Any?>, context: CoroutineContext) :
        this(context, ThreadContexts.elementsOf(context), EmitLambda(flow, null, 2), 3)

    /**
     * Kind 0: ref holds the accumulator and must start as NoValue.MARKER so that the first value
     * is emitted unchanged.
     */
    constructor(ref: Ref.ObjectRef<Any?>, operation: SuspendOperation, flow: FlowCollector<Any?>) :
        this(ref, operation, flow, 0)

    constructor(matched: Ref.BooleanRef, flow: FlowCollector<Any?>, function: suspend (Any?) -> Any?) :
        this(matched, function, flow, 2)

    constructor(flow: FlowCollector<Any?>, db: androidx.room.n0_2, converter: (Any?) -> Any?) :
        this(db, converter, flow, 4)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(take1: Any?) {
        when (kind) {
            0 -> {
                // the first value seeds the accumulator, later ones are folded into it
                val ref = context as Ref.ObjectRef<Any?>
                var next = take1
                val accumulator = ref.element
                if (accumulator !== NoValue.MARKER) {
                    val operation = function as SuspendOperation
                    // If operation adds, inputs 1, 2 and 3 move the accumulator from MARKER to 1,
                    // then 3, then 6, and 1, 3 and 6 are emitted.
                    next = operation.invoke(accumulator, take1)
                }
                ref.element = next
                (flow as FlowCollector<Any?>).emit(ref.element)
            }
            1 -> {
                val ref = context as Ref.ObjectRef<Any?>
                val step = function as ScanStep
                // Unlike kind 0, there is no marker check here: the step is applied to whatever
                // ref already holds, so the starting value comes from whoever filled ref.
                ref.element = step.invoke(ref.element, take1)
                (flow as FlowCollector<Any?>).emit(ref.element)
            }
            2 -> {
                // dropWhile: values are skipped until the predicate first returns false
                val changed = context as Ref.BooleanRef
                if (changed.element) {
                    (flow as FlowCollector<Any?>).emit(take1)
                } else {
                    val pred = function as suspend (Any?) -> Any?
                    val drop = pred.invoke(take1) as Boolean
                    if (!drop) {
                        changed.element = true
                        (flow as FlowCollector<Any?>).emit(take1)
                    }
                }
            }
            3 -> {
                ContextSwitch.runInContext(context as CoroutineContext, take1, function, flow as EmitLambda)
            }
            // The incoming value is not used; each emission only triggers a new result computed
            // from db and converter, which is sent downstream.
            4 -> {
                val db = context as androidx.room.n0_2
                val converter = function as Function1<Any?, Any?>
                val result = com.bumptech.glide.d_2.K(db, converter, true, false)
                (flow as FlowCollector<Any?>).emit(result)
            }
            5 -> {
                val v = take1 as Boolean
                val source = function as ValueSource
                val ref = context as WritableState
                val op = (flow as ReadableState).value as Function2<Any?, Any?, Any?>
                // Writes true only when the incoming flag is true and the stored two-argument
                // function accepts the source's current value and its state value; a false input
                // short-circuits and skips that call.
                ref.value = v && (op.invoke(source.currentValue(), source.valueState.value) as Boolean)
            }
            else -> {
                // cancels the task started for the previous value and starts one for this value
                val ref = context as Ref.ObjectRef<Task?>
                val previous = ref.element
                if (previous != null) {
                    // Joining after the cancel waits for the previous task to finish before the
                    // new one is launched, so tasks for consecutive values never overlap.
                    previous.cancel(AnchoredDragFinishedSignal())
                    previous.join()
                }
                val scope = function as TaskScope
                // The new task is stored so that the next emission can cancel it.
                ref.element = TaskLauncher.launch(scope, null, StartMode.UNDISPATCHED, LaunchBlock(flow as Function2<*, *, *>, take1, scope, null, 21), 1)
            }
        }
    }
}
