/*
 * Continuation for ChatViewModel.handleDeepLink. It keeps the DeepLink being handled and the
 * resume label between suspensions.
 */
package app.chat7;

import app.deeplink.DeepLink;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * This field holds the link across suspensions, because re-entry passes null instead of the
     * link.
     */
    public DeepLink deepLink;
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public LoadContinuation(ChatViewModel chatViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        viewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        label |= 0x80000000;
        // The link argument is null here, and this object carries the stored deepLink into the
        // call.
        return ChatViewModel.handleDeepLink(viewModel, null, this);
    }
}
