/*
 * Saved frame for a suspended SharedFlowHost.collect call. The collector and current host are left
 * in fields for collect to fill. On resume the result is stored, label is flagged with its top
 * bit, and collect is re-entered.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendReceiveContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public SharedFlowHost current;
    public final SharedFlowHost host;
    public int label;
    public Object result;

    public SuspendReceiveContinuation(SharedFlowHost flowHost, Continuation continuation2) {
        super(continuation2);
        this.host = flowHost;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.host.collect(null, this);
    }
}
