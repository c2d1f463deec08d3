/*
 * Keeps the state of CommunityInfoPagingSource.load while that call is suspended. The fields hold
 * its locals across a suspension point. invokeSuspend stores the resumed value and calls load
 * again, passing this object as the continuation.
 */
package app.community;

import com.bralador.bralador.managers.server.chat.models.metadata.UsersMetaData;

import suspension.ContinuationBase;

import java.util.List;

public final class ProfileGoalsContinuation extends ContinuationBase {
    public UsersMetaData userMetaData;
    public List goals;
    public List goalList;
    public Integer limit;
    public Integer offset;
    public int page;
    public int index;
    public Object result;
    public int stateBits;
    /**
     * The paging source whose load call this continuation resumes; it is fixed at construction.
     */
    public final CommunityInfoPagingSource owner;

    public ProfileGoalsContinuation(CommunityInfoPagingSource owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the continuation as resumed before re-entering the suspend function
        stateBits |= 0x80000000;
        return owner.load(null, this);
    }
}
