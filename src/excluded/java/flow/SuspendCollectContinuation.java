/*
 * Saved frame for a suspended TrackSelectionRequest.collect call. The collector and value fields
 * are left for collect to fill. Resuming stores the result, flags label with its top bit, and
 * calls collect again.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCollectContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public int label;
    public Object result;
    public final TrackSelectionRequest request;
    public Object value;

    public SuspendCollectContinuation(TrackSelectionRequest selectionRequest, Continuation continuation2) {
        super(continuation2);
        this.request = selectionRequest;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.request.collect(null, this);
    }
}
