/*
 * Saved frame for a suspended LifecycleOwnerKt.collect call. On resume it stores the result, flags
 * label with its top bit, and re-enters collect with a null collector, so the saved frame carries
 * the real one.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final LifecycleOwnerKt owner;

    public StateContinuation(LifecycleOwnerKt flowCoroutineContext, Continuation continuation2) {
        super(continuation2);
        this.owner = flowCoroutineContext;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.collect((kotlinx.coroutines.flow.FlowCollector) null, this);
    }
}
