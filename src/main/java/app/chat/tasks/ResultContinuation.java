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
        this.result = result;
        // The sign bit marks a resumption. emit keeps its own frame and resumes this one only once
        // it has returned, so its result goes on to the caller.
        this.label |= (1 << 31);
        return result;
    }
}
