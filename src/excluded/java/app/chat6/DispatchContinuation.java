/*
 * Continuation frame for DataRepository.fetchFor: on resume it stores the incoming result, sets
 * the sign bit of state, and calls fetchFor again, passing itself as continuation.
 */
package app.chat6;

public final class DispatchContinuation extends continuation.ContinuationBase {

    public String key;
    public Object result;
    public int state;
    public final DataRepository repository;

    public DispatchContinuation(DataRepository repository, continuation.ContinuationBase completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetchFor(null, this);
    }
}
