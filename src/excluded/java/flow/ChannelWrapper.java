/*
 * Read-only view over a ChannelSink. snapshot and collect pass straight to it, while close and
 * offer stay out of reach because the delegate is held as a SnapshotFlow.
 */
package flow;

import app.coroutines2.FusibleFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.Continuation;
import java.util.List;
import kotlin.coroutines.CoroutineContext;

public final class ChannelWrapper implements SnapshotFlow, Flow, FusibleFlow {
    public final SnapshotFlow delegate;

    public ChannelWrapper(ChannelSink Channel) {
        this.delegate = Channel;
    }

    @Override
    public final List snapshot() {
        return this.delegate.snapshot();
    }

    @Override
    public final Flow fuse(CoroutineContext coroutineContext, int i, BufferOverflow overflow) {
        // Every fuse request is handed to fuseShared with this wrapper, whatever the capacity or
        // overflow policy.
        return RepositoryFactory.fuseShared(this, coroutineContext, i, overflow);
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation3) {
        return this.delegate.collect(collector, continuation3);
    }
}
