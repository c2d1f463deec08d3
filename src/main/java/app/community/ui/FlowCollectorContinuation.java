package app.community.ui;

import app.coroutines.StateMachineCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resume value and state label for suspended calls to the collector's emit.
 */
public final class FlowCollectorContinuation extends ContinuationImpl {

    public int label;

    public Object value;

    public final StateMachineCollector collector;

    public FlowCollectorContinuation(StateMachineCollector stateMachineCollector, Continuation continuation) {
        super(continuation);
        collector = stateMachineCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        value = result;
        // The sign bit marks a resumption. emit keeps its own frame and resumes this one only once
        // it has returned, so its result goes on to the caller.
        label |= Integer.MIN_VALUE;
        return result;
    }
}
