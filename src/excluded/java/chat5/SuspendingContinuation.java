/*
 * Holds the suspended state of a call to ChatRepository2.retryConnect. On resume, it records the
 * result, sets the top bit of label and calls retryConnect again with null and itself.
 */
package chat5;

import suspension.ContinuationBase;

public final class SuspendingContinuation extends ContinuationBase {
    public String name;
    public Throwable error;
    public Object result;
    public int label;
    public final ChatRepository2 viewModel;

    public SuspendingContinuation(ChatRepository2 chatRepository2, ContinuationBase continuation) {
        super(continuation);
        this.viewModel = chatRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.retryConnect(null, this);
    }
}
