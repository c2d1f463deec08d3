/*
 * Keeps the progress of ChatSessionViewModel.fetch across a suspension. On resumption it stores
 * the result, sets the sign bit of label and calls fetch again with itself, so fetch can carry on
 * from the saved label.
 */
package app.mentor.session;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ChatSessionViewModel owner;

    public FetchContinuation(ChatSessionViewModel r, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = r;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChatSessionViewModel.fetch(this.owner, this);
    }
}
