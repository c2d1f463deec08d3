/*
 * Holds the resume state of a suspended CommunityFlowMapper.emit call; on resumption it records
 * the result, sets label's sign bit and calls emit again with itself.
 */
package ui.community;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final CommunityFlowMapper collector;

    public EmitContinuation2(CommunityFlowMapper communityFlowMapper, Continuation continuation) {
        super(continuation);
        this.collector = communityFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
