package app.chat7;

import channels.ResultIterator;
import channels.ResultSource;
import continuations.Continuation2;

/**
 * Saved locals of the suspended ChatRoomViewModel.observeGroups. L$ fields keep references and I$
 * fields keep ints across suspensions.
 */
public final class MessagesContinuation extends Continuation2 {
    public ResultSource L$0;
    public ResultIterator L$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final ChatRoomViewModel this$0;

    public MessagesContinuation(ChatRoomViewModel chatRoomViewModel, Continuation2 continuation) {
        super(continuation);
        this.this$0 = chatRoomViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so observeGroups continues at label.
        this.label |= Integer.MIN_VALUE;
        return ChatRoomViewModel.observeGroups(this.this$0, this);
    }
}
