/*
 * Keeps UserPresenceUpdater.syncPresence's progress across suspension. The fields set, list and
 * flag give it room for values that must outlive a suspension. Resuming stores the result, sets
 * label's sign bit and calls syncPresence again with null, false and itself.
 */
package app.sync;

import java.util.List;
import java.util.Set;

public final class SuspendingLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Set set;
    public List list;
    public boolean flag;
    public Object result;
    public int label;
    public final UserPresenceUpdater owner;

    public SuspendingLoadContinuation(UserPresenceUpdater r, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = r;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.syncPresence(null, false, this);
    }
}
