package jaldaza;

import app.coroutines.StateMachineCollector;

public final class FlowEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final StateMachineCollector collector;
    public int label;
    public Object result;

    public FlowEmitContinuation(StateMachineCollector flowEmitLambda, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = flowEmitLambda;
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
