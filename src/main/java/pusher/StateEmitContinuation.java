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
        // With the high bit set, emit treats the call as a resume and restores its progress from
        // this continuation.
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
