/*
 * Continuation for UserRepository.updateBirthDate. When resumed, it stores the result, flags label
 * with its top bit and calls updateBirthDate(null, this), passing back that call's return value.
 */
package app.chat6;

public final class OwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserRepository owner;
    public int label;
    public Object result;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return owner.updateBirthDate(null, this);
    }

    public OwnerContinuation(UserRepository userRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = userRepository;
    }
}
