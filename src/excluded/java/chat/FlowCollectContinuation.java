/*
 * Holds the suspended state of ChatMessageSender.sendMessage. On resumption it stores the result,
 * sets the sign bit of label to mark re-entry, and calls sendMessage again with null arguments and
 * itself.
 */
package chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ChatMessageSender this$0;

    public FlowCollectContinuation(ChatMessageSender chatmessagesender, kotlin.coroutines.jvm.internal.ContinuationImpl continuation2) {
        super(continuation2);
        this.this$0 = chatmessagesender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.this$0.sendMessage(null, null, this);
    }
}
