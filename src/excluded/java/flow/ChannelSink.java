/*
 * Flow that can also be fed with offer and shut with close.
 */
package flow;

public interface ChannelSink extends SnapshotFlow, FlowCollector {
    void close();

    boolean offer(Object value);
}
