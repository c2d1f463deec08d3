/*
 * Receives Pusher channel events and pushes them into the shared flows held by PusherChannels,
 * with caseIndex choosing the set of events handled. Modes 0 and 1 handle message deletions and
 * new chat messages, and any other value handles message updates and pinned-status changes.
 * Deletions go through a ConversationDeleteEmitter launched on the IO dispatcher, while the other
 * events are emitted directly from the callback. Subscription success and authorization failure
 * are only logged.
 */
package pusher

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.pusher.client.AuthorizationFailureException
import com.bralador.bralador.network.response.ChatMessageWrapped
import com.bralador.bralador.network.response.ConversationDelete
import com.bralador.bralador.network.response.PinnedChatMessageUpdateResponse
import com.bralador.bralador.network.response.PusherMessagesUpdateResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.LogFacade
import app.pusher.AuthorizationFailureListener
import app.pusher.PusherEvent

class ChannelEventListener(
    private val logger: LogFacade,
    private val tag: String,
) : AuthorizationFailureListener {

    /**
     * Defaults to 0 when only the primary constructor runs.
     */
    var caseIndex: Int = 0
    /**
     * Must be assigned before events arrive, because modes other than 0 read it for every event.
     */
    lateinit var channels: PusherChannels

    constructor(channels: PusherChannels, logger: LogFacade, tag: String, caseIndex: Int) : this(logger, tag) {
        this.caseIndex = caseIndex
        this.channels = channels
    }

    override fun onSubscriptionSucceeded(channelName: String?) {
        logger.debug(tag, "onSubscriptionSucceeded for channel: $channelName")
    }

    override fun onAuthorizationFailed(channel: String?, exception: AuthorizationFailureException?) {
        logger.error(tag, "onAuthenticationFailure: $channel", exception)
    }

    override fun onEvent(event: PusherEvent?) {
        when (caseIndex) {
            0 -> {
                // Each mode logs the raw event first, including null events and event names it
                // then ignores.
                event.logEvent()
                when (event?.eventName) {
                    "MESSAGES_DELETED" -> {
                        // Mode 0 parses with a new Gson per event instead of channels.gson.
                        val delete = Gson().fromJson(event.data, ConversationDelete::class.java)
                        // Index 0 makes the emitter send to errorFlow; the new scope lets onEvent
                        // return without waiting for the emit.
                        CoroutineScope(Dispatchers.IO).launch { ConversationDeleteEmitter(channels, delete, 0).emit() }
                    }
                    "NEW_CHAT_MESSAGE_V2" -> {
                        val wrappedMessage = Gson().fromJson(event.data, ChatMessageWrapped::class.java)
                        // runBlocking holds the callback thread until newMessage accepts the
                        // value, whereas mode 1 uses tryEmit, which does not wait.
                        runBlocking { channels.newMessage.emit(wrappedMessage) }
                    }
                }
            }
            1 -> {
                channels.gson.apply {
                    event.logEvent()
                    when (event?.eventName) {
                        "MESSAGES_DELETED" -> {
                            val delete = fromJson(event.data, ConversationDelete::class.java)
                            CoroutineScope(Dispatchers.IO).launch {
                                // Index 1 makes the emitter send to reconnectFlow.
                                ConversationDeleteEmitter(channels, delete, 1).emit()
                            }
                        }
                        "NEW_CHAT_MESSAGE_V2" -> {
                            with(fromJson(event.data, ChatMessageWrapped::class.java)) {
                                // Gson returns null for null or empty data, so a null result is
                                // reported to errorLogger instead of being emitted.
                                if (this != null) {
                                    channels.newMessage.tryEmit(this)
                                } else {
                                    channels.errorLogger.logThrowable(JsonParseException("Was not able to parse message from ${event.data}"))
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                channels.gson.apply {
                    event.logEvent()
                    when (event?.eventName) {
                        "MESSAGES_UPDATED" -> {
                            val wrapper = fromJson(event.data, PusherMessagesUpdateResponse::class.java)
                            // Only the first message of the update is forwarded as a receipt.
                            channels.messageReceipt.tryEmit(wrapper.messages[0])
                        }
                        "PINNED_STATUS_CHANGED" -> {
                            with(fromJson(event.data, PinnedChatMessageUpdateResponse::class.java)) {
                                // The parsed response is emitted without a null check.
                                channels.pinnedState.tryEmit(this)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Declared on a nullable receiver so that a null event can still be logged.
     */
    fun PusherEvent?.logEvent() {
        logger.debug(tag, "onEvent for channel: ${this?.channel}, event: ${this?.eventName}, data: ${this?.data}")
    }
}
