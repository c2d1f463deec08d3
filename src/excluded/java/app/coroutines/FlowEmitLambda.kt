/*
 * Implements four flow-transform bodies as one suspend lambda that receives a collector, a value
 * and a continuation, then emits one element downstream. Kind 0 wraps the value in a new
 * Generation for its owner, kind 1 passes the value through a suspend function, kind 2 combines
 * the first two entries of an argument array, and any other kind logs the error it received and
 * emits an empty list. invoke builds a fresh instance for each call, so each run starts at label
 * 0. invokeSuspend is a state machine that resumes after each suspension by reading label and the
 * stored collector and value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import app.generation.GenerationOwner
import app.text.LogMessages
import app.uilist.ListCombiner
import app.uilist.UiListGenerator
import app.util2.AppUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

class FlowEmitLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first step, 1 after the transform or after the only emit, and 2
     * after the final emit in kinds 1 and 2; any other value fails.
     */
    @JvmField var label: Int = 0
    /**
     * Set by invoke before the first step; kinds 1 and 2 keep it across the transform's suspension
     * and clear it before emitting.
     */
    @JvmField var collector: FlowCollector<Any?>? = null
    @JvmField var value: Any? = null
    @JvmField val kind: Int
    /**
     * Holds a GenerationOwner for kind 0, a suspend function for kind 1, a ListCombiner for kind 2
     * and a UiListGenerator otherwise.
     */
    @JvmField val functionClass: Any?

    constructor(function: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(3, completion) {
        kind = 1
        functionClass = function
    }

    constructor(functionClass: Any?, completion: Continuation<Any?>?, kind: Int) : super(3, completion) {
        this.kind = kind
        this.functionClass = functionClass
    }

    constructor(completion: Continuation<Any?>?, owner: GenerationOwner) : super(3, completion) {
        kind = 0
        functionClass = owner
    }

    /**
     * p1 is the downstream collector, p2 the upstream value and p3 the continuation that receives
     * the result.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val collector = p1 as FlowCollector<Any?>
        when (kind) {
            0 -> {
                val completion = p3 as Continuation<Any?>
                // A fresh instance carries collector and value, so this one keeps no per-call
                // state and can be invoked again.
                val lambda = FlowEmitLambda(completion, functionClass as GenerationOwner)
                lambda.collector = collector
                lambda.value = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val completion = p3 as Continuation<Any?>
                val lambda = FlowEmitLambda(functionClass as Function2<Any?, Any?, Any?>, completion)
                lambda.collector = collector
                lambda.value = p2
                return lambda.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                // Kind 2 expects an array, and only its first two entries are read later.
                val args = p2 as Array<Any?>
                val completion = p3 as Continuation<Any?>
                val lambda = FlowEmitLambda(functionClass as ListCombiner, completion, 2)
                lambda.collector = collector
                lambda.value = args
                return lambda.invokeSuspend(Result.success(Unit))
            }
            else -> {
                // Every other kind receives the upstream Throwable as its value.
                val error = p2 as Throwable
                val completion = p3 as Continuation<Any?>
                val lambda = FlowEmitLambda(functionClass as UiListGenerator, completion, 3)
                lambda.collector = collector
                lambda.value = error
                return lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        // Rethrows any failure delivered on resume before any work is done.
                        result.getOrThrow()
                        val collector = this.collector!!
                        val params = value as GenerationParams
                        val generation = Generation(functionClass as GenerationOwner, params)
                        // label is set before emitting, so a resume after a suspended emit lands
                        // in case 1 and only completes.
                        label = 1
                        if (emitTo(collector, generation) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> {
                        // Any unhandled label means resume came without invoke; the failure is
                        // reported and null is returned.
                        AppUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val collector: FlowCollector<Any?>
                val element: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = this.collector!!
                        val input = value
                        val function = functionClass as Function2<Any?, Continuation<Any?>, Any?>
                        // Stored in the field because the call below may suspend, and case 1 reads
                        // it back on resume.
                        this.collector = collector
                        label = 1
                        element = function.invoke(input, this)
                        if (element === suspended) {
                            return suspended
                        }
                    }
                    // Resumed after the function suspended, so the result is the element to emit.
                    1 -> {
                        collector = this.collector!!
                        element = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> {
                        AppUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Cleared before the final emit, since after label 2 only completion remains.
                this.collector = null
                label = 2
                if (emitTo(collector, element) === suspended) {
                    return suspended
                }
                return Unit
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val collector: FlowCollector<Any?>
                val element: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = this.collector!!
                        val args = value as Array<Any?>
                        val combiner = functionClass as ListCombiner
                        // For args [a, b, c], the combiner is called with a and b, and c is not
                        // read.
                        val first = args[0]
                        val second = args[1]
                        this.collector = collector
                        label = 1
                        element = combiner.invoke(first, second, this)
                        if (element === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        collector = this.collector!!
                        element = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> {
                        AppUtils.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                this.collector = null
                label = 2
                if (emitTo(collector, element) === suspended) {
                    return suspended
                }
                return Unit
            }
            else -> {
                // Captured into locals on entry because case 0 clears both fields before emitting.
                val collector = this.collector
                val error = value as Throwable?
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val generator = functionClass as UiListGenerator
                        val logger = generator.logger
                        val tag = generator.tag
                        // Logs through the generator's logger and tag, then emits an empty list,
                        // so downstream receives that list instead of the error.
                        logger.error(tag, LogMessages.errorMessage(tag, "Fail to generate UiList: ", error))
                        val list = emptyList<Any?>()
                        this.collector = null
                        value = null
                        label = 1
                        if (emitTo(collector!!, list) === suspended) {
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

    // Emits the element so that this lambda is resumed once a suspended emission completes.
    private fun emitTo(collector: FlowCollector<Any?>, element: Any?): Any? {
        val emission: suspend () -> Unit = { collector.emit(element) }
        return emission.startCoroutineUninterceptedOrReturn(this)
    }
}
