/*
 * Implements two suspend lambdas in one class. Kind 0 is a two-value accumulator over Generation
 * objects: it cancels the previous generation's job and returns the next one, so only the newest
 * generation keeps running. Kind 1 runs a stored ScopeAction on the InputScope held in a Holder
 * and completes with Unit once the action finishes. invoke always creates a fresh instance, so
 * each run starts at label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import app.holder.Holder
import app.input.InputScope
import app.util2.AppUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Job

class SwitchJobLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField val kind: Int
    /**
     * For kind 0 these fields hold the previous and next generations, and for kind 1 the Holder
     * and the ScopeAction.
     */
    @JvmField var job: Any? = null
    @JvmField var second: Any? = null

    constructor(holder: Holder, action: ScopeAction, completion: Continuation<Any?>?) : super(3, completion) {
        kind = 1
        job = holder
        second = action
    }

    /**
     * Always kind 0; invoke passes an arity of 3.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        kind = 0
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val previous = p1 as Generation
                val next = p2 as Generation
                val completion = p3 as Continuation<Any?>
                val lambda = SwitchJobLambda(3, completion)
                lambda.job = previous
                lambda.second = next
                return lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                val completion = p3 as Continuation<Any?>
                // Kind 1 does not read p1 or p2 and reuses this instance's holder and action.
                return SwitchJobLambda(job as Holder, second as ScopeAction, completion).invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val previous = job as Generation
                        val next = second as Generation
                        // job is overwritten with next so that a resume at label 1 can return it.
                        job = next
                        label = 1
                        // The previous generation's job is cancelled once the next one takes over.
                        (previous.state.job as Job).cancel(null)
                        // Returns without suspending, so the next generation becomes the
                        // accumulated value right away.
                        return next
                    }
                    1 -> {
                        val next = job as Generation
                        result.getOrThrow()
                        return next
                    }
                    else -> {
                        AppUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The holder's value is read when this step runs, not when the lambda is
                        // built.
                        val target = (job as Holder).value as InputScope
                        val action = second as ScopeAction
                        label = 1
                        // If the action suspends, its completion resumes this lambda at label 1,
                        // which rethrows any failure and returns Unit.
                        if (action.invoke(target, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        AppUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
