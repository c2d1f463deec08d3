package pusher;

import app.coroutines.StateMachineCollector;

public final class MessageEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final StateMachineCollector this$0;

    public MessageEmitContinuation(StateMachineCollector stateMachineCollector, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        this.this$0 = stateMachineCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this as a resumption, so emit picks up from the saved label instead
        // of beginning again.
        this.label |= 0x80000000;
        return this.this$0.emit(null, this);
    }
}
