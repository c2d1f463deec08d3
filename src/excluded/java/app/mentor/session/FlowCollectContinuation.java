package app.mentor.session;

import app.coroutines.StateMachineCollector;

/**
 * Continuation for StateMachineCollector.emit, holding the result and label across a suspension.
 */
public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final StateMachineCollector collector;

    public FlowCollectContinuation(StateMachineCollector r, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = r;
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
