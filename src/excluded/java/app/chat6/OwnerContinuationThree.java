/*
 * Continuation for UserRepository.updateCollege. On resume it saves the result, sets the sign bit
 * of label while keeping its lower bits, and re-enters updateCollege with null and this frame.
 */
package app.chat6;

public final class OwnerContinuationThree extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserRepository owner;
    public int label;
    public Object result;

    public OwnerContinuationThree(UserRepository userRepository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = userRepository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object updatedCollege = this.owner.updateCollege(null, this);
        return updatedCollege;
    }
}
