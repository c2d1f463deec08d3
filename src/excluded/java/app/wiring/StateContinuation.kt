package app.wiring

import kotlin.coroutines.Continuation as Continuation2
import lambdas.SuspendingContinuationBase

/**
 * Keeps the resume point and last result between suspensions of StateHelpers.runState.
 */
class StateContinuation(
    continuation: Continuation2?
) : SuspendingContinuationBase(continuation) {

    @JvmField
    var sourceRef: kotlin.jvm.internal.i0_2? = null
    @JvmField
    var lastResult: Any? = null
    @JvmField
    var stateBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Stored first, so the resumed call finds the result together with the set resume bit.
        lastResult = result
        // the sign bit tells the owning function that it is being resumed
        stateBits = stateBits or Integer.MIN_VALUE
        return StateHelpers.runState(null, null, this)
    }
}
