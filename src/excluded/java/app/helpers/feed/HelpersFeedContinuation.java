/*
 * Holds the paused state of HelpersFeedViewModelImpl.loadFeed. On resume, invokeSuspend stores the
 * incoming result and calls loadFeed again with this same object, so loadFeed can read label and
 * result and continue from where it stopped.
 */
package app.helpers.feed;

import kotlin.coroutines.Continuation;

public final class HelpersFeedContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public HelpersFeedViewModelImpl owner;
    public Object result;
    public final HelpersFeedViewModelImpl viewModel;
    public int label;

    public HelpersFeedContinuation(HelpersFeedViewModelImpl viewModelImpl, kotlin.coroutines.Continuation continuation2) {
        super(continuation2);
        viewModel = viewModelImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Flags the label so the state machine resumes with this result
        label |= Integer.MIN_VALUE;
        return HelpersFeedViewModelImpl.loadFeed(viewModel, this);
    }
}
