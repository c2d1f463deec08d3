/*
 * Turns realtime channel events into typed values and pushes them onto the flows and LiveData held
 * by PusherChannels. In each case the parent listener logs the event first. The event name is then
 * matched against a set fixed by caseIndex, so other events are only logged. Index 0 handles
 * receipts and pin changes, index 1 handles mentored-session updates, and any other index handles
 * new messages and deletes. The first two paths parse with channels.gson, and the last path builds
 * a fresh Gson.
 */
package pusher

import com.google.gson.Gson
import com.bralador.bralador.network.response.ChatMessageWrapped
import com.bralador.bralador.network.response.ConversationDelete
import com.bralador.bralador.network.response.PinnedChatMessageUpdateResponse
import com.bralador.bralador.network.response.PusherMentoredSession
import com.bralador.bralador.network.response.PusherMessagesUpdateResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.LogFacade
import realtime.ChannelEvent

/**
 * super.onEvent runs before any parsing in every case. caseIndex then picks the handled events.
 */
class PusherEventListener(
    val channels: PusherChannels,
    logger: LogFacade,
    tag: String,
    val caseIndex: Int,
) : LoggingChannelListener(logger, tag) {

    override fun onEvent(event: ChannelEvent?) {
        when (caseIndex) {
            0 -> {
                super.onEvent(event)
                // A null event gives a null name, which matches no branch, so the event is logged
                // by super.onEvent and nothing else happens.
                when (event?.eventName) {
                    "MESSAGES_UPDATED" -> with(channels.gson.fromJson(event.data, PusherMessagesUpdateResponse::class.java)) {
                        // Only the first updated message is forwarded.
                        channels.messageReceipt.tryEmit(messages[0])
                    }
                    "PINNED_STATUS_CHANGED" -> {
                        with(channels.gson.fromJson(event.data, PinnedChatMessageUpdateResponse::class.java)) {
                            channels.pinnedState.tryEmit(this)
                        }
                    }
                }
            }
            1 -> {
                super.onEvent(event)
                with(event?.eventName) {
                    when (this) {
                        "MENTORED_SESSION_UPDATE" -> {
                            // If data is null or empty, Gson returns null, and apply still runs,
                            // so null is posted to the LiveData.
                            channels.gson.fromJson(event?.data, PusherMentoredSession::class.java).apply {
                                // postValue works from any thread. If several values are posted
                                // before the main thread runs, only the last one is delivered.
                                channels.liveDataMentoredSessionState.postValue(this)
                            }
                        }
                    }
                }
            }
            else -> {
                super.onEvent(event)
                when (event?.eventName) {
                    "NEW_CHAT_MESSAGE_V2" -> {
                        val wrappedMessage = Gson().fromJson(event.data, ChatMessageWrapped::class.java)
                        // runBlocking holds the event callback thread until emit returns, so the
                        // next event is not handled until newMessage accepts this message.
                        runBlocking { channels.newMessage.emit(wrappedMessage) }
                    }
                    "MESSAGES_DELETED" -> {
                        val delete = Gson().fromJson(event.data, ConversationDelete::class.java)
                        // Unlike the new-message path, the delete is emitted on an IO coroutine
                        // and the callback returns at once. Its order relative to later events is
                        // therefore not fixed.
                        CoroutineScope(Dispatchers.IO).launch { ConversationDeleteEmitter(channels, delete, 0).emit() }
                    }
                }
            }
        }
    }
}
