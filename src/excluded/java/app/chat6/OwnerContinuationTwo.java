/*
 * Continuation for UserRepository.updateProfileFields. On resume it saves the result, sets the top
 * bit of label and calls updateProfileFields with two null arguments and this frame, returning
 * that call's result.
 */
package app.chat6;

public final class OwnerContinuationTwo extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserRepository owner;
    public int label;
    public Object result;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        Object updateProfileFields = this.owner.updateProfileFields(null, null, this);
        return updateProfileFields;
    }

    public OwnerContinuationTwo(UserRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }
}
