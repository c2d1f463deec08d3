package app.country.ui;

import continuations.ContinuationStep;

import app.coroutines.StateMachineCollector;

import suspension.SuspendCallback;

public final class SharedCollectContinuation extends ContinuationStep {
    public int label;
    public Object result;
    public final StateMachineCollector this$0;

    public SharedCollectContinuation(StateMachineCollector collector, SuspendCallback callback) {
        super(callback);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so emit picks up this continuation's saved state
        // instead of creating another.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
