package app.flow;

import app.coroutines.StateMachineCollector;

import er.c_2;

public final class CollectorContinuation extends c_2 {
    public final StateMachineCollector collector;
    public int label;
    public Object result;

    public CollectorContinuation(StateMachineCollector collector, cr.c_2 completion) {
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
