/*
 * Continuation for UserWatchlistRepository.loadWatchlistUser. On resume it keeps the result, sets
 * the top bit of label and re-enters loadWatchlistUser with null and this frame, returning that
 * call's value.
 */
package app.chat6;

public final class UserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserWatchlistRepository owner;
    public int label;
    public Object result;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.loadWatchlistUser(null, this);
    }

    public UserContinuation(UserWatchlistRepository watchlistRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = watchlistRepository;
    }
}
