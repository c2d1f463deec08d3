/*
 * Holds the suspended state of an EmittingCollector.emit call; on resumption it stores the result,
 * sets label's sign bit and re-enters emit with itself as the continuation.
 */
package app.country.ui;

import continuations.ContinuationStep;

import flows.EmittingCollector;

import suspension.SuspendCallback;

public final class EmitContinuation extends ContinuationStep {
    public int label;
    public Object result;
    public final EmittingCollector this$0;

    public EmitContinuation(EmittingCollector collector, SuspendCallback callback) {
        super(callback);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
