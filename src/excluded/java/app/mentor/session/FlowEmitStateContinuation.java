package app.mentor.session;

/**
 * Continuation for SessionFlowCollector.emit when emitting states.
 */
public final class FlowEmitStateContinuation extends er.c_2 {
    public Object result;
    public int label;
    public final SessionFlowCollector owner;

    public FlowEmitStateContinuation(SessionFlowCollector r, cr.c_2 continuation) {
        super(continuation);
        this.owner = r;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks a resume, so emit reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
