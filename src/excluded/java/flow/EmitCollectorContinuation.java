/*
 * Saved frame for a suspended ForwardingCollector.emit call. It records the resume result, flags
 * label with its top bit, and calls emit again with a null value, so the saved state drives the
 * resume.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitCollectorContinuation extends ContinuationImpl {
    public final ForwardingCollector holder;
    public int label;
    public Object result;

    public EmitCollectorContinuation(ForwardingCollector forwardingCollector, Continuation continuation2) {
        super(continuation2);
        this.holder = forwardingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.holder.emit(null, this);
    }
}
