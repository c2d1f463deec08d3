/*
 * Continuation for PusherAuthenticator.authorizeChannel. On resume it saves the result, sets the
 * top bit of label and calls authorizeChannel with two null arguments and itself. The firstId and
 * secondId fields are not written here.
 */
package app.chat6;

public final class ThreadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final PusherAuthenticator owner;
    public String firstId;
    public int label;
    public String secondId;
    public Object result;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return owner.authorizeChannel(null, null, this);
    }

    public ThreadContinuation(PusherAuthenticator pusherAuthenticator, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = pusherAuthenticator;
    }
}
