/*
 * Saved frame for a suspended SuspendRelay.emit call. When resumed it stores the result, flags
 * label with its top bit, and re-enters emit on the same owner with a null value.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendRelay owner;

    public EmitContinuation(SuspendRelay suspendRelay, Continuation continuation2) {
        super(continuation2);
        this.owner = suspendRelay;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.emit(null, this);
    }
}
