package app.chat.storage;

import app.continuation.Continuation2;

public final class LoadPageContinuation extends Continuation2 {
    public ConversationsUiDataDao savedRepository;

    public final ConversationsUiDataDao repository;

    public Object result;

    public int stateFlags;

    public boolean forceRefresh;

    public LoadPageContinuation(ConversationsUiDataDao repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of stateFlags tells loadPage it is being resumed with this
        // continuation rather than called fresh.
        this.stateFlags |= Integer.MIN_VALUE;
        return ConversationsUiDataDao.loadPage(this.repository, null, false, this);
    }
}
