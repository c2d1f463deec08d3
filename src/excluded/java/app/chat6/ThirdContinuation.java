/*
 * Continuation for UserWatchlistRepository.loadUserByName. On resume it records the result, ORs
 * Integer.MIN_VALUE into label and calls loadUserByName(null, this), returning whatever that call
 * gives back.
 */
package app.chat6;

public final class ThirdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserWatchlistRepository owner;
    public int label;
    public Object result;

    public ThirdContinuation(UserWatchlistRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object obj = this.owner.loadUserByName(null, this);
        return obj;
    }
}
