/*
 * Saved frame for a suspended FlingState.fling call. Besides result and label, it keeps a
 * callback, a float value and a Function0 in its public fields. On resume it records the result,
 * flags label with its top bit and re-enters fling, passing null for the real arguments.
 */
package app.wiring;

import callbacks.ItemCallback;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DragContinuation extends ContinuationImpl {
    public ItemCallback callback;
    public float value;
    public Object result;
    public final FlingState state;
    public int label;
    public Function0 usingState;

    public DragContinuation(FlingState flingState, ContinuationImpl continuation2) {
        super(continuation2);
        this.state = flingState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.state.fling(null, null, this);
    }
}
