/*
 * Continuation frame for ValueCollector.emit: on resume it keeps the incoming result, sets the
 * sign bit of state and re-enters emit with itself as continuation.
 */
package app.chat6;

public final class EmitContinuation2 extends continuation.ContinuationBase {

    public Object result;
    public int state;
    public final support.ValueCollector collector;

    public EmitContinuation2(support.ValueCollector collector, resume.ResumableCallback completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
