/*
 * Saved frame for a suspended PointerGestures.awaitDrag call. It keeps a pointer scope and a value
 * callback in fields. On resume it stores the result in value, flags label with its top bit and
 * re-enters awaitDrag with null arguments.
 */
package app.wiring;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import pointer.PointerScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlingContinuation extends ContinuationImpl {
    public PointerScope decay;
    public int label;
    public Function1 onValue;
    public Object value;

    public FlingContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= 0x80000000;
        return PointerGestures.awaitDrag(null, 0L, null, this);
    }
}
