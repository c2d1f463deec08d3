package app.chat6;

import app.coroutines.StateMachineCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for emit operation
 */
public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateMachineCollector this$0;

    public EmitContinuation(StateMachineCollector stateMachineCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = stateMachineCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption. emit keeps its own frame and resumes this one only once
        // it has returned, so its result goes on to the caller.
        this.label |= 0x80000000;
        return result;
    }
}
