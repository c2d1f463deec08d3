/*
 * Saved suspension state for ChatMessageMediator.syncLatestMessage: the label, the last result and
 * the locals index, chatId and dao. On resume it stores the result, sets the top bit of label and
 * calls syncLatestMessage again with itself.
 */
package app.chat5;

import app.chat.storage.FeedDao;
import kotlin.coroutines.Continuation;

public final class FirstPageContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ChatMessageMediator mediator;

    public int label;
    public Object result;

    public FirstPageContinuation(ChatMessageMediator mediator, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.mediator = mediator;
    }

    public int index;
    public String chatId;
    public FeedDao dao;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return mediator.syncLatestMessage(this);
    }
}
