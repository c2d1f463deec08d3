/*
 * Forwards each flow value, cast to LoadEvent, into the channel of a ManagedSendScope. In mode 0 a
 * ClosedSendChannelException thrown by send reaches the flow; in any other mode it is swallowed.
 */
package app.coroutines

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.ClosedSendChannelException

public class CollectorAdapter(val source: ManagedSendScope, val mode: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (mode) {
            0 -> {
                source.channel.send(value as LoadEvent)
            }
            else -> collectValue(value as LoadEvent)
        }
    }

    suspend fun collectValue(value: LoadEvent) {
        // A closed channel ends the delivery silently.
        try {
            source.channel.send(value)
        } catch (e: ClosedSendChannelException) {
        }
    }
}
