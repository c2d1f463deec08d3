package app.country.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.coroutines.StateMachineCollector;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateMachineCollector this$0;

    public CollectContinuation(StateMachineCollector collector, Continuation callback) {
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
