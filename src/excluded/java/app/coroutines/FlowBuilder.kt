/*
 * Implements a family of flows chosen by kind. Most kinds collect an upstream flow through an
 * IndexingCollector, whose number selects how each value is handled. Kinds 3 and 4 emit an array's
 * items or a single value directly. Kind 5 runs a builder block against a checked collector, and
 * kind 6 starts the upstream collection in a scoped task tied to the caller's continuation.
 */
package app.coroutines

import feed.FeedFlow
import flow.DerivedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import flow.HotFlow
import flow.SourceFlow
import flow.Upstream
import flowsupport.CheckedCollector
import flowsupport.ScopedTask
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import sources.DataFlow

/** flowOf/builders. */
class FlowBuilder(
    val flow: Any?,
    val kind: Int,
) : Flow<Any?> {
    /**
     * Wraps a builder block as kind 5, so each collect invokes it with a new checked collector.
     */
    constructor(block: suspend (FlowCollector<Any?>) -> Any?) : this(block, 5)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (flow as FlowBuilder).collect(IndexingCollector(collector, 0))
            1 -> (flow as HotFlow).collect(IndexingCollector(collector, 1))
            2 -> (flow as DataFlow).collect(IndexingCollector(collector, 3))
            // Items are emitted in array order; an empty array completes without emitting.
            3 -> for (item in flow as Array<*>) { collector.emit(item) }
            4 -> collector.emit(flow)
            5 -> {
                // the checked collector is released whether the block completes or throws
                val safeCollector = CheckedCollector(collector, coroutineContext)
                try {
                    (flow as suspend (Any?) -> Any?).invoke(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
            // As with suspendCoroutineUninterceptedOrReturn in general, returning
            // COROUTINE_SUSPENDED from the lambda suspends collect, and any other result returns
            // at once.
            6 -> suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                val block = FlowBlock(flow as Upstream, collector, null, 25)
                val scope = ScopedTask(cont.context, cont, 0)
                com.bumptech.glide.f_2.v(scope, true, scope, block)
            }
            7 -> (flow as FeedFlow).collect(IndexingCollector(collector, 10))
            8 -> (flow as DataFlow).collect(IndexingCollector(collector, 11))
            9 -> (flow as FlowBuilder).collect(IndexingCollector(collector, 12))
            10 -> (flow as SourceFlow).collect(IndexingCollector(collector, 13))
            11 -> (flow as ValueFlow).collect(IndexingCollector(collector, 15))
            12 -> (flow as ValueFlow).collect(IndexingCollector(collector, 17))
            else -> (flow as DerivedFlow).collect(IndexingCollector(collector, 22))
        }
    }
}
