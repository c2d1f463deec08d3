/*
 * Saved frame for a suspended MutableFlow.collectImpl call. The collector, slot holder, job and
 * second flow reference are left in fields for collectImpl to fill. On resume this class stores
 * the result, sets the top bit of label, and calls collectImpl again with the original flow.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public final MutableFlow flow;
    public SharedFlowSlot holder;
    public int label;
    public Job attempt;
    public MutableFlow mutableFlow;
    public Object result;

    public SuspendStateContinuation(MutableFlow sharedFlow, Continuation continuation2) {
        super(continuation2);
        this.flow = sharedFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return MutableFlow.collectImpl(this.flow, null, this);
    }
}
