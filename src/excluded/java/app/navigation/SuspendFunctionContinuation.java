/*
 * Continuation for EventCollector.collect. When resumed, it stores the result and calls collect
 * again with itself, so the suspended call continues from its saved label.
 */
package app.navigation;

import app.chat6.EventCollector;
import kotlin.coroutines.Continuation;

public final class SuspendFunctionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final EventCollector this$0;

    public SuspendFunctionContinuation(EventCollector eventCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before calling collect again. Kotlin suspend state machines
        // use this flag to tell a resume from a first call.
        this.label |= 0x80000000;
        return this.this$0.collect(false, this);
    }
}
