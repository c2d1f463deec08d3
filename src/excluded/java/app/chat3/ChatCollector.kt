/*
 * Chooses one of three event flows from the manager's repository by caseIndex, viewing the
 * repository as PusherChannels, and collects it into a FlowCollectorSink tagged with the same
 * index; collect suspends until the flow ends or is cancelled.
 */
package app.chat3

import pusher.PusherChannels

// Collects one of the channel's event streams into the manager, chosen by caseIndex.
class ChatCollector(
    private val chatManager: ChatManager,
    private val caseIndex: Int,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                // A repository that is not PusherChannels throws ClassCastException here, which
                // the launching coroutine's handler receives.
                val stream = (chatManager.chatRepository as PusherChannels).primaryEvents

                stream.collect(FlowCollectorSink(chatManager, 0))
            }

            1 -> {
                val stream = (chatManager.chatRepository as PusherChannels).channelEvents

                stream.collect(FlowCollectorSink(chatManager, 1))
            }

            else -> {
                val stream = (chatManager.chatRepository as PusherChannels).secondaryEvents

                stream.collect(FlowCollectorSink(chatManager, 2))
            }
        }
    }
}
