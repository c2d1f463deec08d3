/*
 * Turns PusherManager socket events into LiveData and SharedFlow for the UI. The constructor
 * registers with EventBus and starts all three subscriptions, so events are forwarded as soon as
 * an instance exists. Community messages are read from a channel on an IO coroutine, counted in
 * analytics and re-emitted into a replay-one flow. Message updates and acceptances are observed on
 * the main thread, posted to LiveData and then reset to null. markRead checks the stored room,
 * then informs the server and the conversations repo.
 */
package com.bralador.bralador.managers.server.chat

import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.config.Constants
import com.bralador.bralador.core.event.EventBus
import com.bralador.bralador.core.event.EventSender
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.server.base.BaseCallback
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import app.parcelable.ChatType
import com.bralador.bralador.managers.server.users.models.ConnectionState
import com.bralador.bralador.network.response.ConversationDelete
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.sockets.PusherManager
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ChatManagerImpl(
    private val analyticsManager: AnalyticsManager,
    private val storeManager: StoreManager,
    private val logger: Logger,
    private val chatService: ChatService,
    private val userManager: UserManager,
    private val pusherManager: PusherManager,
    private val conversationsRepo: ConversationsRepo
) : ChatManager, EventSender, Constants
{
    // Each value is set and then immediately replaced by null, so observers must ignore null.
    private val connectionAccepted = MutableLiveData<MessageAcceptedData>()
    private val messageUpdated = MutableLiveData<ChatMessage>()

    // With replay = 1, a late collector still gets the latest message. DROP_OLDEST means emit
    // never suspends, because a new message displaces the buffered one.
    private val _communityMessageArrivedFlow = MutableSharedFlow<ChatMessage>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val communityMessageArrivedFlow = _communityMessageArrivedFlow.asSharedFlow()

    // SupervisorJob keeps a failure in one launched coroutine from cancelling the scope.
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        EventBus.getInstance().register(this)
        subscribeToNewMessages()
        subscribeToMessagesUpdates()
        subscribeToConnectionAccepted()
    }

    // The return type is narrowed to MutableLiveData, so callers holding the implementation can
    // write values as well as read them.
    override fun getConnectionAccepted(): MutableLiveData<MessageAcceptedData> {
        return connectionAccepted
    }

    override fun getMessageUpdated(): MutableLiveData<ChatMessage> {
        return messageUpdated
    }

    override fun getCommunityMessageArrivedFlow(): SharedFlow<ChatMessage> {
        return communityMessageArrivedFlow
    }

    private fun subscribeToNewMessages() {
        subscribeToCommunityMessages()
    }

    private fun subscribeToCommunityMessages() {
        // An exception inside the loop ends it and is only logged. consumeEach then cancels the
        // channel, so no later community messages are forwarded.
        val handler = CoroutineExceptionHandler { _, exception ->
            logger.e( "ChatManager", "error $exception")
        }

        scope.launch(handler) {
            pusherManager.communityMessageArrivedChannel
                .consumeEach {
                    // The analytics event is sent before the emit, once per arriving community
                    // message.
                    analyticsManager.sendNewChatMessage(true)
                    _communityMessageArrivedFlow.emit(it.chatMessage)
                 }
        }
    }

    override fun subscribeToDeleteConversation(): SharedFlow<ConversationDelete> {
        return pusherManager.deleteConversationMessage
    }

    override fun subscribeToDeleteCommunityConversation(): SharedFlow<ConversationDelete> {
        return pusherManager.deleteCommunityConversation
    }

    private fun subscribeToMessagesUpdates() {
        pusherManager.chatMessageUpdates
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // setValue dispatches synchronously on the main thread. Active observers see the
                // update and then null, and the reset stops a newly attached observer from
                // receiving this stale update.
                messageUpdated.value = it
                messageUpdated.value = null
            }, { messageUpdated.value = null })
    }

    private fun subscribeToConnectionAccepted() {
        pusherManager.privateNotificationsConnectionAccepted
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { privateNotification ->
                connectionAccepted.value = MessageAcceptedData(privateNotification.payload.acceptingUserId, privateNotification.payload.roomId)
                connectionAccepted.value = null
            }
    }

    override fun isSentMessage(message: ChatMessage?): Boolean {
        return try {
            // A null message makes !! throw, and so does any failure from getCurrentUser. Either
            // case is reported through sendCustomException and yields false.
            userManager.getCurrentUser().id == message!!.userId
        } catch (e: Exception) {
            logger.sendCustomException(Exception("Chat - isSentMessage got message: $message, on user: ${userManager.getCurrentUser()}, ${e.message}", e))
            false
        }
    }

    override fun markRead(chatRoomId: String?) {
        val chatRoom = storeManager.getChatRoomById(chatRoomId)
        // In a personal room whose other user is BLOCKED, nothing is marked read, neither on the
        // server nor locally.
        if (chatRoom.get() == ChatType.PERSONAL && storeManager.getUserById(chatRoom.otherUserId)?.getConnectionStatusEnum() == ConnectionState.BLOCKED){
            return
        }

        // Only a participant tells the server. The callback ignores the successful result.
        if(chatRoom.isParticipant) {
            chatService.markRead(chatRoom.id).enqueue(object :
                BaseCallback<Void?>() {
                override fun onSuccess(response: Void?) {}
            })
        }

        // Personal rooms are also marked in conversationsRepo, which needs the original id to be
        // non-null.
        if(chatRoom.get() == ChatType.PERSONAL){
            conversationsRepo.markRead(chatRoomId!!)
        }
    }

    // The LiveData values and the flow's replay cache are cleared, but the socket subscriptions
    // and the EventBus registration stay in place.
    override fun onCleared() {
        connectionAccepted.value = null
        messageUpdated.value = null
        _communityMessageArrivedFlow.resetReplayCache()
    }
}
