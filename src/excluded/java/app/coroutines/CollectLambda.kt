/*
 * Collects the wrapped flow for a receiver whose type depends on kind: kind 0 folds values into a
 * FlowCollector, and any other kind forwards to a ReceiverScope through FlowOps.collectWith.
 */
package app.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import flow.FlowOps
import functions.SuspendOperation
import kotlin.jvm.internal.Ref

/** Suspend lambdas that collect the upstream flow. */
class CollectLambda(
    private val switchMap: Flow<Any?>,
    private val function: SuspendOperation,
    private val kind: Int,
) {
    suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = receiver as FlowCollector<Any?>
                val ref = Ref.ObjectRef<Any?>()
                // The marker tells the adapter that no value has arrived yet, so the first
                // emission passes through unchanged.
                ref.element = NoValue.MARKER
                switchMap.collect(CollectorAdapter2(ref, function, collector))
            }
            else -> {
                val scope = receiver as ReceiverScope
                val forwarder = ScopeForwarder(scope)
                val block = FlowBlock(function, forwarder, null)
                FlowOps.collectWith(switchMap, block)
            }
        }
    }
}
