/*
 * Saved frame for a suspended SharedFlowHost.collect call. Besides result and label it has fields
 * for the collector, the current host and a FlowSlot. Resuming records the result, flags label
 * with its top bit, and re-enters collect on the same host.
 */
package flow;

import app.coroutines2.FlowSlot;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendSendContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public SharedFlowHost current;
    public final SharedFlowHost host;
    public int label;
    public Object result;
    public FlowSlot slot;

    public SuspendSendContinuation(SharedFlowHost flowHost, Continuation continuation2) {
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
