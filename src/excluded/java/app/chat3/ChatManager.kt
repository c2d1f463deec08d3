/*
 * Holds the chat state: two LiveData holders and a shared event flow that is exposed read-only as
 * eventFlowPublic. On construction it registers with the EventBus and launches three collector
 * coroutines on an IO scope, one per repository stream, each with its own ChatErrorHandler.
 * isSentMessage compares the current user's id with a message's id.
 */
package app.chat3

import androidx.lifecycle.MutableLiveData as z0_2
import analytics.EventSink
import app.chat.query.ChatApi
import app.startup.CurrentUserChecker
import chat5.ChatRepository
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import events.EventBus
import events.EventPoster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.LogFacade
import pusher.AnalyticsTracker

class ChatManager(
    val sessionStore: EventSink,
    val chatSocket: app.chat2.ChatManager,
    val errorReporter: LogFacade,
    val notifier: ChatApi,
    val authManager: CurrentUserChecker,
    val chatRepository: AnalyticsTracker,
    val connectivity: ChatRepository,
) : EventPoster {
    val messagesLiveData = z0_2<Any?>()
    val stateLiveData = z0_2<Any?>()
    /**
     * A new subscriber gets the latest event. When the buffer is full the oldest value is dropped,
     * so emitting never suspends.
     */
    val eventFlow = MutableSharedFlow<Any>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val eventFlowPublic = eventFlow.asSharedFlow()

    init {
        // SupervisorJob keeps a failure in one collector from cancelling the other two.
        val scope = CoroutineScope(
            Dispatchers.IO + SupervisorJob(),
        )

        EventBus.getInstance().register(this)
        scope.launch(ChatErrorHandler(this, 0)) {
            ChatCollector(this@ChatManager, 0).run()
        }
        scope.launch(ChatErrorHandler(this, 2)) {
            ChatCollector(this@ChatManager, 2).run()
        }
        scope.launch(ChatErrorHandler(this, 1)) {
            ChatCollector(this@ChatManager, 1).run()
        }
    }

    fun isSentMessage(message: ChatMessage): Boolean {
        // Any exception from looking up the current user is logged together with the message and
        // returns false, so a failure counts as not sent.
        return try {
            val currentUserId = authManager.currentUser().userId
            val targetId = message.userId

            currentUserId == targetId
        } catch (e: Exception) {
            errorReporter.logThrowable(Exception("Chat - isSentMessage got message: $message, ${e.message}", e))

            false
        }
    }
}
