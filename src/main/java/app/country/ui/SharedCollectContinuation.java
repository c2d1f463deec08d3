package app.country.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.coroutines.StateMachineCollector;

import kotlin.coroutines.Continuation;

public final class SharedCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateMachineCollector this$0;

    public SharedCollectContinuation(StateMachineCollector collector, Continuation callback) {
        super(callback);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. emit keeps its own frame and resumes this one only once
        // it has returned, so its result goes on to the caller.
        this.label |= Integer.MIN_VALUE;
        return obj;
    }
}
