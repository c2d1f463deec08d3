package pusher;

import app.coroutines.StateMachineCollector;

public final class StateEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final StateMachineCollector this$0;

    public StateEmitContinuation(StateMachineCollector stateMachineCollector, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.this$0 = stateMachineCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. emit keeps its own frame and resumes this one only once
        // it has returned, so its result goes on to the caller.
        this.label |= 0x80000000;
        return obj;
    }
}
