/*
 * Saved frame for a suspended CountrySelectListener.emit call. On resume it stores the result,
 * sets the top bit of label so emit resumes this frame, and re-enters emit with a null value.
 */
package flow;

import app.coroutines.CountrySelectListener;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CountrySelectListener listener;

    public CollectorEmitContinuation(CountrySelectListener flowEmitSync, Continuation continuation2) {
        super(continuation2);
        this.listener = flowEmitSync;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.listener.emit(null, this);
    }
}
