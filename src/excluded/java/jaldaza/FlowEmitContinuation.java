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
        // The sign bit of label tells emit that it is resuming with result rather than starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
