package app.livesession;

import app.coroutines.StateMachineCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation used to resume collector.emit after it suspends.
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
        // The high bit of label marks this call as a resumption, so emit continues its state
        // machine instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
