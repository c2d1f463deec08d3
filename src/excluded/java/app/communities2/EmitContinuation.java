/*
 * Holds the suspension state for PagingFlowCollector.emit. invokeSuspend stores the resumed value
 * in result, sets the top bit of labelBits, and then calls emit with a null value and this object,
 * so emit receives this continuation back.
 */
package app.communities2;

import app.coroutines.PagingFlowCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int labelBits;
    public final PagingFlowCollector collector;

    public EmitContinuation(PagingFlowCollector pagingFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = pagingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
