/*
 * Saved frame for a suspended RepositoryFactory.catchErrors call. The error field is left for
 * catchErrors to fill. On resume the result is stored, label is flagged with its top bit, and
 * catchErrors is re-entered.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ErrorCatchingContinuation extends ContinuationImpl {
    public Throwable error;
    public Object result;
    public int label;

    public ErrorCatchingContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return RepositoryFactory.catchErrors(null, null, null, this);
    }
}
