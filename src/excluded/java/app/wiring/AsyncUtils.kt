/*
 * Runs a measured suspending dispatch for a QuestionnaireAnswersRequest and holds shared
 * singletons plus a DragController factory. runMeasured works as a resumable state machine kept in
 * a RunMeasuredContinuation. Label 0 creates an accumulator and dispatches a kind-0 SuspendBlock
 * with the request, timeout and accumulator. Label 1 resumes after that dispatch. Both paths end
 * by passing the accumulator's field through request.longOf and wrapping the result in a
 * RateValue.
 */
package app.wiring

import app.coroutines.ActionFunction
import app.focus.Check
import app.util2.AppUtils
import drag.DragSource
import gesture.Priority
import lambdas.SuspendingContinuationBase
import nodes.NodeElement
import styleables.ChatTreeHolder
import values.RateValue

object AsyncUtils {
    @JvmStatic
    fun runMeasured(request: QuestionnaireAnswersRequest, timeout: Long, continuation: SuspendingContinuationBase?): Any? {
        val state: RunMeasuredContinuation
        // a label with the sign bit set marks a continuation that resumes this call
        if (continuation is RunMeasuredContinuation && (continuation.label and Integer.MIN_VALUE) != 0) {
            state = continuation
            // Clearing the sign bit leaves the plain label, so a resumed call takes the label-1
            // branch.
            state.label = state.label - Integer.MIN_VALUE
        } else {
            state = RunMeasuredContinuation(continuation)
        }
        val result = state.result
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val label = state.label
        val accumulator: kotlin.jvm.internal.f0_2
        val owner: QuestionnaireAnswersRequest
        if (label != 0) {
            // Only labels 0 and 1 exist; any other label fails the check and returns null.
            if (label != 1) {
                Check.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Locals do not survive a suspension, so the accumulator and request are read back
            // from the continuation.
            accumulator = state.accumulator
            owner = state.request
            AppUtils.throwOnFailure(result)
        } else {
            AppUtils.throwOnFailure(result)
            accumulator = kotlin.jvm.internal.f0_2()
            val priority = Priority.Default
            val block = SuspendBlock(request, timeout, accumulator, null, 0)
            state.request = request
            state.accumulator = accumulator
            // The label is set before dispatch, so a later resume skips straight to the final
            // conversion.
            state.label = 1
            if (request.dispatch(priority, block, state) === suspended) {
                return suspended
            }
            owner = request
        }
        val packed = owner.longOf(accumulator.a)
        return RateValue(packed)
    }

    @JvmField
    val defaultPool = ActionFunction(4 * 3)
    @JvmField
    val fastHelper = FastHelper()
    @JvmField
    val retryPolicy = LoadType()
    @JvmField
    val sharedFlag = ScreenState()

    @JvmStatic
    fun createController(
        source: DragSource,
        orientation: Orientation,
        firstFlag: Boolean,
        secondFlag: Boolean,
        holder: ChatTreeHolder?): NodeElement {
        // Returns the controller typed only as a NodeElement; all five arguments are passed
        // through unchanged.
        return DragController(source, orientation, firstFlag, secondFlag, holder)
    }
}
