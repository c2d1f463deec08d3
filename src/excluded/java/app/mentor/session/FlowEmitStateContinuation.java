/*
 * Holds emit's place while SessionFlowCollector is suspended. When resumed it records the result,
 * sets label's sign bit and calls emit again with null and itself, so the saved label guides the
 * next step.
 */
package app.mentor.session;

public final class FlowEmitStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SessionFlowCollector owner;

    public FlowEmitStateContinuation(SessionFlowCollector r, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = r;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
