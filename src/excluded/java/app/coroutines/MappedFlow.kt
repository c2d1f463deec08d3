/*
 * Collects the wrapped flow through a wrapper collector that receives the int function. Kind 0
 * uses CollectorWithCount, and any other kind uses CountingCollector with a new IntRef.
 */
package app.coroutines

import flow.CountingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** Flows that hand an int parameter to the collector they wrap. */
class MappedFlow(
    val flow: Flow<Any?>,
    val function: Int,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val adapter = CollectorWithCount(collector, function, 1)
                flow.collect(adapter)
            }
            else -> {
                // A new IntRef for each collect call keeps the counter separate for every
                // collection.
                val ref = Ref.IntRef()
                val statefulCollector = CountingCollector(ref, function, collector)
                flow.collect(statefulCollector)
            }
        }
    }
}
