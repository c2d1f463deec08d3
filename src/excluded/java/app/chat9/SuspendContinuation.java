/*
 * Holds the resume state of a suspended ChatRepository.load call. On resumption it stores the
 * result, sets the top bit of state and calls load again with null arguments, passing itself as
 * the continuation.
 */
package app.chat9;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public String tag;
    public Object result;
    public int state;
    public final ChatRepository owner;

    public SuspendContinuation(ChatRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, null, this);
    }
}
