package app.coroutines;

import suspendbase.SuspendContinuation;

public final class MediatorContinuation extends SuspendContinuation {

    public SendElement element;
    public Object result;
    public int label;
    public final ManagedSendScope owner;

    public MediatorContinuation(ManagedSendScope b6_6, SuspendContinuation bl1) {
        super(bl1);
        this.owner = b6_6;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label to mark the resume. sendWithCleanup keeps its own frame and
        // resumes this one only once it has returned, so its result goes on to the caller.
        this.label = 0x80000000 | this.label;
        return obj;
    }
}
