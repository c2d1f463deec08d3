package pusher;

import app.coroutines.StateMachineCollector;

public final class ErrorEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final StateMachineCollector this$0;

    public ErrorEmitContinuation(StateMachineCollector stateMachineCollector, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.this$0 = stateMachineCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells emit it is being resumed with this object, not called for a
        // new value.
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
