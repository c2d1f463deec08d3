/*
 * Resume frame for UserRepository.updateZipCode. On resume it keeps the incoming result, sets the
 * top bit of label and re-enters updateZipCode with null and this frame, returning whatever that
 * call returns.
 */
package app.chat6;

public final class FifthContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserRepository owner;
    public int label;
    public Object result;

    public FifthContinuation(UserRepository userRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = userRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label = Integer.MIN_VALUE | this.label;
        Object updated = owner.updateZipCode(null, this);
        return updated;
    }
}
