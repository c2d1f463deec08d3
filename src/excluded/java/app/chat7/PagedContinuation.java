/*
 * Continuation for ChatRoomWorkerViewModel.handleDeepLink. It keeps the DeepLink in progress and
 * the resume label while that function is suspended.
 */
package app.chat7;

import app.deeplink.DeepLink;

public final class PagedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DeepLink deepLink;
    public Object result;
    public int label;
    public final ChatRoomWorkerViewModel viewModel;

    public PagedContinuation(ChatRoomWorkerViewModel chatRoomWorkerViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        viewModel = chatRoomWorkerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        label |= 0x80000000;
        // A null link argument is passed, so the stored deepLink field on this object is what
        // carries the link back in.
        return ChatRoomWorkerViewModel.handleDeepLink(viewModel, null, this);
    }
}
