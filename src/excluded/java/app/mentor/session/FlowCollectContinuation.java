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
        // The high bit tells emit it is being resumed, so it reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
