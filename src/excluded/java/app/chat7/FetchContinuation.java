package app.chat7;

/**
 * Continuation for ChatViewModel.fetch. invokeSuspend stores the value it is resumed with, then
 * calls fetch again, passing the same view model and itself.
 */
public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public FetchContinuation(ChatViewModel chatViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        viewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        label |= 0x80000000;
        // This continuation's result field carries the resumed value back into fetch.
        return ChatViewModel.fetch(viewModel, this);
    }
}
