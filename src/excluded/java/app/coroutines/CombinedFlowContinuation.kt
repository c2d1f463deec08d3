/*
 * Maps each incoming Generation to one PageStream and emits it to the collector. With no
 * Refresher, the snapshot's own page events feed the stream. With one, a remote-load step over the
 * snapshot runs in a flow built from a block tied to the generation's job. The events then pass
 * through a transform and are bundled with the source's receiver and a snapshot hint source.
 */
package app.coroutines

import bridge.FetcherReceiver
import hints.SnapshotHintSource
import kotlinx.coroutines.flow.FlowCollector
import loading.LoadCallback

class CombinedFlowContinuation(
    val source: PagingSourceRef,
    val config: Refresher?
) : suspend (FlowCollector<PageStream>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PageStream>, value: Any?) {
        // value must be a Generation; anything else throws ClassCastException here, before
        // anything is emitted.
        val generation = value as Generation
        val snapshot = generation.snapshot
        val job = generation.job
        val refresher = config
        val pageEvents = if (refresher == null) {
            snapshot.pageEvents
        } else {
            val callback = LoadCallback(5)
            val step = RemoteLoadStep(refresher, snapshot, callback, null, 3)
            FlowFactory.fromBlock(JobScopedBlock(job, step, null))
        }
        val eventStep = PageEventStep(2, 1, null)
        val events = TransformedFlow(pageEvents, eventStep, 3)
        val stream = PageStream(
            events,
            FetcherReceiver(source, source.receiver),
            SnapshotHintSource(generation.snapshot),
            StreamDefaults.NONE
        )
        collector.emit(stream)
    }
}
