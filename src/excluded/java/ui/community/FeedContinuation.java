/*
 * Carries the suspended state of CommunityViewModel.loadCommunity: invokeSuspend stores the
 * resumed result in second and re-enters loadCommunity with this same object so the call can
 * continue.
 */
package ui.community;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FeedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object first;
    public Object second;
    public int label;
    public final CommunityViewModel viewModel;

    public FeedContinuation(CommunityViewModel communityViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = communityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.second = obj;
        // Sets the top bit while keeping the low bits of label unchanged.
        this.label = this.label | Integer.MIN_VALUE;
        return CommunityViewModel.loadCommunity(this.viewModel, this);
    }
}
