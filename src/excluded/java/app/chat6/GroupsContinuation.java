/*
 * Holds the suspended state of CommunityViewModel.loadMyGroups between suspension points. A resume
 * stores the incoming value and sets the sign bit of label, then calls loadMyGroups again with
 * this same object so the call continues where it stopped instead of starting over.
 */
package app.chat6;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for CommunityViewModel.loadMyGroups.
 */
public final class GroupsContinuation extends ContinuationImpl {
    /**
     * Value kept across a suspension of loadMyGroups so the resumed call can pick it up again.
     */
    public List list;
    public Object result;
    public int label;
    public final CommunityViewModel this$0;

    public GroupsContinuation(CommunityViewModel communityViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = communityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return CommunityViewModel.loadMyGroups(this.this$0, this);
    }
}
