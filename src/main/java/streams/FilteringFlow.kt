package streams

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the upstream values that [mode] keeps: mode 0 drops nulls (a state flow's "nothing
 * yet" or "already handled" value); any other mode keeps every value.
 */
class FilteringFlow(private val upstream: Flow<Any?>, private val mode: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            if (mode != 0 || value != null) collector.emit(value)
        }
    }
}
