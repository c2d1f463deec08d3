package app.livesession;

import app.coroutines.StateMachineCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation passed to collector.emit, resumed once emit has returned.
 */
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateMachineCollector collector;

    public EmitContinuation(StateMachineCollector stateMachineCollector, Continuation continuation) {
        super(continuation);
        this.collector = stateMachineCollector;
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
