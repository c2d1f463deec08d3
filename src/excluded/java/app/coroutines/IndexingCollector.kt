/*
 * Modes 0 and 2 yield after each hand-off so other coroutines can run between values, while mode 1
 * emits without yielding.
 */
package app.coroutines

import app.flows.IndexedSink
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * Forwards each value together with the fixed [index]; [mode] selects the kind of [delegate].
 */
class IndexingCollector(val delegate: Any, val index: Int, val mode: Int) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                (delegate as IndexedSink).accept(index, value)
                yield()
            }
            // A value that is not an ItemHint throws ClassCastException.
            1 -> {
                (delegate as FlowCollector<Any?>).emit(IndexedItem(index, value as ItemHint))
            }
            else -> {
                (delegate as SendChannel<Any?>).send(IndexedValue(index, value))
                yield()
            }
        }
    }

}
