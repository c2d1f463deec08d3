/*
 * Saved frame for a suspended GlobalHolder.emit call. The previous field is left for emit to fill.
 * On resume this frame stores the result, flags label with its top bit and calls emit again.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitStateContinuation extends ContinuationImpl {
    public final GlobalHolder holder;
    public int label;
    public GlobalHolder previous;
    public Object result;

    public EmitStateContinuation(GlobalHolder globalHolder, Continuation continuation2) {
        super(continuation2);
        this.holder = globalHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.holder.emit(null, this);
    }
}
