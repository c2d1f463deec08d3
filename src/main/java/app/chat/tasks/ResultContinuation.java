package app.chat.tasks;

import app.coroutines.StateMachineCollector;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final StateMachineCollector flowCollector;

    public ResultContinuation(StateMachineCollector flowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flowCollector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entering emit, which is passed null as its value.
        this.result = result;
        // Sets the resumed flag so emit() continues from its saved state
        this.label |= (1 << 31);
        // The continuation goes in as the second argument so emit can resume from it.
        return flowCollector.emit(null, this);
    }
}
