/*
 * Holds the suspension state of ChatRoomViewModel.observeGroups: slots for a ResultSource, a
 * ResultIterator and three ints, plus result and label. On resume, invokeSuspend stores the value
 * and re-enters observeGroups with this same object.
 */
package app.chat7;

import channels.ResultIterator;
import channels.ResultSource;
import kotlin.coroutines.Continuation;

public final class MessagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ResultSource L$0;
    public ResultIterator L$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final ChatRoomViewModel this$0;

    public MessagesContinuation(ChatRoomViewModel chatRoomViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = chatRoomViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the sign bit, so the low bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        return ChatRoomViewModel.observeGroups(this.this$0, this);
    }
}
