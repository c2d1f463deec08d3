/*
 * Continuation for UserWatchlistRepository.loadWatchlistUserRemote. On resume it stores the
 * result, sets the top bit of label and calls loadWatchlistUserRemote(null, this), returning its
 * value, which may be the suspension marker.
 */
package app.chat6;

public final class SeventhContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserWatchlistRepository owner;
    public int label;
    public Object result;

    public SeventhContinuation(UserWatchlistRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object remote = this.owner.loadWatchlistUserRemote(null, this);
        return remote;
    }
}
