/*
 * Saved suspension state for ChatMessageMediator.load: the label, the result, the loadType and the
 * locals index, messages, chatId and dao. On resume it stores the result and sets the top bit of
 * label. It then calls load again with the saved loadType, a null second argument and this
 * continuation.
 */
package app.chat5;

import app.chat.storage.FeedDao;
import kotlin.coroutines.Continuation;
import androidx.paging.LoadType;

import java.util.List;

public final class LoadPagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ChatMessageMediator mediator;

    public int label;
    public Object result;
    public LoadType loadType;

    public LoadPagesContinuation(ChatMessageMediator mediator, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.mediator = mediator;
    }

    public int index;
    public List messages;
    public String chatId;
    public FeedDao dao;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return mediator.load(loadType, null, this);
    }
}
