/*
 * Continuation for ChatViewModel.saveMessages. Its fields hold the suspended call's query,
 * messages list, index and resume label between suspensions. invokeSuspend records the resumed
 * value and re-enters saveMessages with this object.
 */
package app.chat7;

import app.chat.query.ChatMessageQuery;
import java.util.List;

public final class ChatSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChatMessageQuery query;
    public List messages;
    public int index;
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public ChatSaveContinuation(ChatViewModel chatViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        viewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        label |= 0x80000000;
        // Both value arguments are null, and this object is passed in their place along with its
        // stored query, messages and index.
        return ChatViewModel.saveMessages(viewModel, null, null, this);
    }
}
