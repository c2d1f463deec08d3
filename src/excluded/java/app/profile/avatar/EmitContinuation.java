/*
 * Resumes PagingFlowCollector.emit after it suspends, storing the result and re-entering emit with
 * this object.
 */
package app.profile.avatar;

import app.coroutines.PagingFlowCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PagingFlowCollector owner;
    public int stateFlags;
    public Object value;

    public EmitContinuation(PagingFlowCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the sign bit so emit sees a resume rather than a fresh call.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
