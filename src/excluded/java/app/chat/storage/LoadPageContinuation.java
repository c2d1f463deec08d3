/*
 * Resumes a suspended ConversationsUiDataDao.loadPage: invokeSuspend stores the result, sets the
 * top bit of stateFlags and calls loadPage again with the repository, null, false and this
 * continuation.
 */
package app.chat.storage;

import kotlin.coroutines.Continuation;

public final class LoadPageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConversationsUiDataDao savedRepository;

    public final ConversationsUiDataDao repository;

    public Object result;

    public int stateFlags;

    public boolean forceRefresh;

    public LoadPageContinuation(ConversationsUiDataDao repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the other bits.
        this.stateFlags |= Integer.MIN_VALUE;
        return ConversationsUiDataDao.loadPage(this.repository, null, false, this);
    }
}
