/*
 * Read-only view over a MutableLiveState. snapshot, collect and getValue all pass through to the
 * delegate.
 */
package flow;

import app.coroutines2.FusibleFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.Continuation;
import java.util.List;
import kotlin.coroutines.CoroutineContext;

public final class SharedFlowWrapper implements ContentSlot, Flow, FusibleFlow {
    public final ContentSlot delegate;

    public SharedFlowWrapper(MutableLiveState Channel) {
        this.delegate = Channel;
    }

    @Override
    public final List snapshot() {
        return this.delegate.snapshot();
    }

    @Override
    public final Flow fuse(CoroutineContext coroutineContext, int i, BufferOverflow overflow) {
        // Capacity 0 or 1, or the special value -2, paired with DROP_OLDEST leaves the flow
        // unchanged.
        boolean z = i >= 0 && i < 2;
        if ((z || i == -2) && overflow == BufferOverflow.DROP_OLDEST) {
            return this;
        }
        // Every other combination is wrapped by fuseShared. Example: capacity 1 with DROP_OLDEST
        // returns this, while capacity 1 with SUSPEND goes through fuseShared.
        return RepositoryFactory.fuseShared(this, coroutineContext, i, overflow);
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation3) {
        return this.delegate.collect(collector, continuation3);
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }
}
