/*
 * Continuation for SocialFeedRepositoryImpl.fetchGoalsCheckupFeed. On resume it stores the result,
 * sets the top bit of label and re-enters fetchGoalsCheckupFeed with null and this frame. The
 * firstId field is not written by this class.
 */
package app.chat6;

public final class SixthContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final SocialFeedRepositoryImpl owner;
    public String firstId;
    public int label;
    public Object result;

    public SixthContinuation(SocialFeedRepositoryImpl socialFeedRepo, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = socialFeedRepo;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        Object fetch = this.owner.fetchGoalsCheckupFeed(null, this);
        return fetch;
    }
}
