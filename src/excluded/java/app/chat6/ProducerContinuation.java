/*
 * Continuation frame for DataRepository.fetch: on resume it stores the incoming result, sets the
 * sign bit of state and calls fetch again with itself as continuation.
 */
package app.chat6;

public final class ProducerContinuation extends continuation.ContinuationBase {

    public Object result;
    public int state;
    public final DataRepository repository;

    public ProducerContinuation(DataRepository repository, continuation.ContinuationBase completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repository.fetch(null, this);
    }
}
