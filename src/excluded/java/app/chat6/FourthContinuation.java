/*
 * Resume frame for UserRepository.updateLocationInfo. It records the result and re-enters that
 * method with null and itself, passing back its value, which may be the suspension marker. The OR
 * keeps the low bits: label 3 becomes 0x80000003.
 */
package app.chat6;

public final class FourthContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserRepository owner;
    public int label;
    public Object result;

    public FourthContinuation(UserRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object updated = this.owner.updateLocationInfo(null, this);
        return updated;
    }
}
