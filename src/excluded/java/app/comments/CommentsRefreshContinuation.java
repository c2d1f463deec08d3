package app.comments;

import kotlin.coroutines.Continuation;

/**
 * Saved state of a suspended toggleLightBulbReaction call: label is the resume point and result the
 * resumed value.
 */
public final class CommentsRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CommentUiData comment;
    public Object result;
    public int label;
    public final CommentsViewModel viewModel;

    public CommentsRefreshContinuation(CommentsViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        result = object;
        // The sign bit marks that the suspended call is being resumed
        label |= Integer.MIN_VALUE;
        return viewModel.toggleLightBulbReaction(null, null, null, 0, this);
    }
}
