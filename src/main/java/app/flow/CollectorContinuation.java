package app.flow;

import app.coroutines.StateMachineCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final StateMachineCollector collector;
    public int label;
    public Object result;

    public CollectorContinuation(StateMachineCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label to mark a resumed call, per the Kotlin state-machine
        // convention; the lower bits hold the state.
        this.label |= (1 << 31);
        return this.collector.emit(null, this);
    }
}
