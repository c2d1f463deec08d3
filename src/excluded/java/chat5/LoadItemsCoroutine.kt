/*
 * Collects pusher events into a MessageCollector bound to the chat repository. Variant 0 reads
 * sharedEventFlow and any other variant reads sharedEvents.flow, passing 1. Both casts throw
 * ClassCastException if the tracker is not a PusherChannels.
 */
package chat5

import pusher.AnalyticsTracker
import pusher.PusherChannels

class LoadItemsCoroutine(private val variant: Int, private val repository: AnalyticsTracker, private val chatRepository: ChatRepository2) {
    suspend fun run() {
            when (variant) {
                0 -> {
                    val shareFlow = (repository as PusherChannels).sharedEventFlow
                    shareFlow.collect(MessageCollector(chatRepository, variant))
                }
                else -> (repository as PusherChannels).sharedEvents.flow.collect(MessageCollector(chatRepository, 1))
            }
    }
}
