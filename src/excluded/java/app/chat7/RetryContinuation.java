/*
 * Holds the resume state of ChatRoomViewModel.retry. invokeSuspend keeps the resumed value in
 * result, sets the sign bit of label and calls retry again with this same continuation.
 */
package app.chat7;

import kotlin.coroutines.Continuation;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ChatRoomViewModel this$0;

    public RetryContinuation(ChatRoomViewModel chatRoomViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = chatRoomViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChatRoomViewModel.retry(this.this$0, this);
    }
}
