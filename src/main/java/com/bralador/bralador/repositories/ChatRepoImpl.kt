/*
 * Coordinates chat data between the remote chat, user and bralador services, the store manager,
 * the Room DAOs for text and header rows, and the socket streams from PusherManager. Building an
 * instance runs init, which subscribes to three socket streams. One stream feeds the
 * connectionAccepted LiveData; the other two launch coroutines in a supervisor scope that write
 * through storeManager and textMessagesDao. Most suspend methods switch to Dispatchers.IO and read
 * through a cache first: TimedCaches for participation info and online counts, a plain map for
 * room context, and the store for messages before asking chatService. The UI observes
 * messagesByRoomId, the ice breaker LiveData and the group-left flow, and onCleared drops the ice
 * breaker call and the participation cache.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.db.room.HeaderMessagesDao
import com.bralador.bralador.db.room.TextMessagesDao
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI
import com.bralador.bralador.fragments.chat.chatroom.personal.toMessageUI
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.server.base.BaseCallback
import com.bralador.bralador.managers.server.base.calladapter.WCall
import com.bralador.bralador.managers.server.chat.MessageAcceptedData
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.bodymodels.MessageChangeResponse
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreakersByRoomId
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.managers.server.chat.models.rooms.ReactionsData
import com.bralador.bralador.managers.server.chat.models.rooms.RoomContextResponse
import com.bralador.bralador.managers.server.bralador.BraladorService
import com.bralador.bralador.network.request.UrlClickRequest
import com.bralador.bralador.network.request.UrlContextType
import com.bralador.bralador.network.service.UserService
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.utils.TimedCache
import com.bralador.bralador.utils.daysPastFrom
import com.bralador.bralador.utils.filter
import com.bralador.bralador.utils.getChatRoomByIdAsync
import com.bralador.bralador.utils.getThreadByIdAsync
import com.bralador.bralador.utils.map
import com.bralador.bralador.utils.refreshMessageCache
import com.bralador.bralador.utils.zipLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import retrofit2.Response
import retrofit2.await

/**
 * The Disposables returned by the three subscribe calls in init are discarded, so each
 * subscription lasts as long as its pusher stream rather than being tied to onCleared.
 */
class ChatRepoImpl(
        internal val chatService: ChatService,
        private val threadService: ChatThreadService,
        private val userService: UserService,
        private val braladorService: BraladorService,
        internal val storeManager: StoreManager,
        internal val textMessagesDao: TextMessagesDao,
        internal val headerMessagesDao: HeaderMessagesDao,
        internal val dateManager: DateManager,
        private val pusherManager: PusherManager,
        private val sharedPrefsUtils: SharedPrefsUtils,
        internal val logger: Logger
) : ChatRepo {

    /**
     * Each loadIceBreakers call replaces this reference, so onCleared can cancel only the most
     * recent request.
     */
    private var mCurrentIceBreakersNetworkCall: WCall<IceBreakersByRoomId>? = null
    /**
     * With SupervisorJob, a failed socket handler coroutine does not cancel the scope, so later
     * pushes still launch. Handlers leave the main thread here because they run on Default.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Holds only the latest accepted-connection event; subscribeToAcceptedConnection filters it
     * per user.
     */
    private val connectionAccepted = MutableLiveData<MessageAcceptedData>()

    private val mLiveDataIceBreakersByRoomId =
            MutableLiveData<IceBreakersByRoomId>()

    /**
     * Keyed by chat room id and filled only by getParticipationInfoAsync; onCleared empties it.
     */
    internal val participationInfos = TimedCache<String, ParticipationInfo>(100, 60000L)
    /**
     * Keyed by chat room id; nothing in this class clears it or bypasses it.
     */
    private val onlineUsersPerRoom = TimedCache<String, Int>(100, 60000L)
    /**
     * With replay = 1, a collector that starts after a leave still receives the most recently left
     * room.
     */
    private val _groupChatLeft = MutableSharedFlow<ChatRoom>(replay = 1)
    private val groupChatLeft: Flow<ChatRoom> = _groupChatLeft.asSharedFlow()
    /**
     * The declared element type is nullable, but only non-null rooms are ever emitted.
     */
    override fun getGroupChatLeft(): Flow<ChatRoom?> = groupChatLeft

    /**
     * Lives as long as the repository. A non-null entry for a room stops further server calls for
     * that room unless a userContext is passed.
     */
    private val roomIntroductionContextMap = hashMapOf<String, RoomContextResponse?>()

    init {
        subscribeToNewMessages()
        subscribeToConnectionAccepted()
        subscribeToMessagesReactionUpdates()
    }

    private fun subscribeToNewMessages() {
        subscribeToPrivateMessages()
    }

    private fun subscribeToConnectionAccepted() {
        pusherManager
                .privateNotificationsConnectionAccepted
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { privateNotification ->
                    val acceptingUserId = privateNotification.payload.acceptingUserId
                    val roomId = privateNotification.payload.roomId
                    // The payload's accepting user id goes first, because
                    // subscribeToAcceptedConnection matches on the first destructured component.
                    val messageAcceptedData = MessageAcceptedData(acceptingUserId, roomId)
                    connectionAccepted.value = messageAcceptedData
                }
    }


    private fun subscribeToPrivateMessages() {
        pusherManager
                .newConversationMessageArrived
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { wrappedChatMessage ->
                    wrappedChatMessage?.chatMessage?.let { chatMessage ->
                        scope.launch(CoroutineExceptionHandler { _, throwable -> logger.e(throwable) }) {
                            // Only messages the store says warrant an alert are saved here; all
                            // other pushes are ignored.
                            if (storeManager.shouldAlertAboutNewPrivateMessage(chatMessage)) {
                                storeManager.saveChatMessageAsync(chatMessage)
                            }
                        }
                    }
                }
    }


    private fun subscribeToMessagesReactionUpdates() {
        pusherManager
                .privateNotificationsReactedToMessage
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { privateNotification ->
                    scope.launch(CoroutineExceptionHandler { _, throwable -> logger.e(throwable) }) {
                        val chatMessageWithReactions = privateNotification.payload.chatMessage
                        // The non-null assertions throw inside the coroutine, so a payload missing
                        // either field ends up in the logging handler.
                        val reactingUser = privateNotification.payload.reactingUser!!

                        // The store copy is updated before the Room UI row is looked up, and the
                        // update happens whatever the condition below decides.
                        storeManager.saveChatMessageAsync(chatMessageWithReactions!!)

                        val textMessageUI = textMessagesDao.textMessageById(chatMessageWithReactions.id)
                        val oldReactions = textMessageUI?.message?.reactions

                        // The condition holds when the stored row has no reactions or no reaction
                        // of the current user, and only then is the row's message replaced with
                        // the pushed one.
                        if (oldReactions?.myReaction == null) {
                            textMessageUI?.setNewMessage(
                                    chatMessageWithReactions, dateManager.nowDateTime, true, true)
                            textMessagesDao.saveTextMessage(textMessageUI!!)
                        }
                    }
                }
    }

    /**
     * Cancels the pending ice breaker call and resets its LiveData to null. The online-count cache
     * and room context map are kept.
     */
    override fun onCleared() {
        mCurrentIceBreakersNetworkCall?.cancel()
        mLiveDataIceBreakersByRoomId.value = null
        participationInfos.clear()
    }

    override suspend fun leaveChatGroup(chatRoomId: String): Boolean {
        // The room is loaded before removal so it can still be passed to the store and the flow
        // afterwards.
        val room = getChatRoomById(chatRoomId)
        val removed = chatService.removeParticipationAsync(chatRoomId)
        // If the server reports the participation was not removed, local state is untouched and
        // false is returned.
        return if (removed.removed) {
            storeManager.leaveGroupChatRoom(room)
            _groupChatLeft.tryEmit(room)
            true
        } else {
            false
        }
    }

    override val liveDataIceBreakersByRoomId: MutableLiveData<IceBreakersByRoomId>
        get() = mLiveDataIceBreakersByRoomId

    override fun subscribeToAcceptedConnection(otherUserId: String): LiveData<Boolean> {
        // Compares the first destructured component of each event with otherUserId. Matching
        // events map to true only when getContentIfNotHandled returns non-null, non-empty content,
        // and to false otherwise.
        return connectionAccepted.filter { (userId): MessageAcceptedData ->
            userId == otherUserId
        }.map { !it.getContentIfNotHandled().isNullOrEmpty() }
    }

    /**
     * Both branches run on IO. Adding calls the async method directly, while removing awaits a
     * Retrofit call. The result is discarded and Unit is returned.
     */
    override suspend fun setPersonalChatHeartReaction(chatMessageId: String, addNewHeartReaction: Boolean) =
            withContext(Dispatchers.IO) {
                if (addNewHeartReaction) {
                    chatService.setChatHeartReactionAsync(chatMessageId, ReactionsData.REACTION_HEART)
                } else {
                    chatService.unsetChatHeartReactionAsync(chatMessageId).await()
                }
                Unit
            }


    override suspend fun sendChatMessage(message: ChatMessageWithExtrasToPost, isPendingApproval: Boolean): ChatMessage {
        return withContext(Dispatchers.IO) {
            val sentMessage = chatService.sendChatMessage(message.toPostChatMessage())
            // A message pending approval is sent to the server but not written to the local text
            // messages table.
            if (!isPendingApproval) {
                // Update local db
                textMessagesDao.saveTextMessage(sentMessage.toMessageUI(dateManager))
            }

            // Update iceBreakerData if exists
            if (!message.icebreakerId.isNullOrEmpty()) {
                // These fields are copied after the Room save, so only the returned object carries
                // them, not the stored row.
                sentMessage.icebreakerId = message.icebreakerId
                sentMessage.icebreakerMessage = message.icebreakerMessage
                sentMessage.icebreakerUserType = message.icebreakerUserType
            }
            sentMessage
        }
    }

    override fun loadIceBreakers(chatRoomId: String) {
        mCurrentIceBreakersNetworkCall = chatService.getIceBreakersMessages(chatRoomId)
        // Only a successful response updates the LiveData; on failure it keeps its previous value.
        mCurrentIceBreakersNetworkCall?.enqueue(object : BaseCallback<IceBreakersByRoomId>() {
            override fun onSuccess(response: IceBreakersByRoomId) {
                mLiveDataIceBreakersByRoomId.value = response
            }
        })
    }

    override suspend fun getParticipationInfoAsync(chatRoomId: String, forceRefresh: Boolean): ParticipationInfo {
        return withContext(Dispatchers.IO) {
            // The cache is skipped when forceRefresh is set, though the fresh result is still
            // written back to it.
            if (!forceRefresh) {
                val cache = participationInfos[chatRoomId]
                if (cache != null) {
                    return@withContext cache
                }
            }

            val result = chatService.getParticipationInfoAsync(listOf(chatRoomId))
            // The server may return several entries. For room "a", a response of [b, a] yields a,
            // while [b] alone throws.
            val findParticipation = result.firstOrNull { info -> info.id == chatRoomId }
                    ?: throw RuntimeException("participation info cant be found for room id: $chatRoomId")

            participationInfos.put(chatRoomId, findParticipation)
            findParticipation
        }
    }

    override suspend fun getParticipationInfosAsync(chatRoomIds: List<String>): List<ParticipationInfo> {
        // Neither reads nor writes participationInfos, so each call hits the server.
        return chatService.getParticipationInfoAsync(chatRoomIds)
    }

    override suspend fun getChatThreadById(id: String): ChatThread {
        return withContext(Dispatchers.IO) {
            storeManager.getThreadByIdAsync(id, threadService)
        }
    }

    override fun loadIceBreakersSingle(chatRoomId: String): Single<IceBreakersByRoomId> {
        return chatService.getIceBreakersMessagesSingle(chatRoomId)
    }

    override suspend fun loadIceBreakersAsync(chatRoomId: String): IceBreakersByRoomId {
        return chatService.getIceBreakersMessagesAsync(chatRoomId)
    }

    override suspend fun markParticipationAsync(chatRoomId: String) {
        withContext(Dispatchers.IO) {
            chatService.markParticipationAsync(chatRoomId)
        }
    }

    override suspend fun getOnlineUsersCount(chatRoomId: String): Int {
        return withContext(Dispatchers.IO) {
            val cache = onlineUsersPerRoom[chatRoomId]
            if (cache != null) return@withContext cache

            val onlineUsers = userService.getOnlineUsersCountPerRoom(listOf(chatRoomId))
            // This throws Error rather than Exception, so callers catching only Exception will not
            // stop it. A count is cached only after the server includes the room.
            val roomOnlineUsers = onlineUsers[chatRoomId] ?: throw Error("Tried to retrieve online users count for chatRoom with id: $chatRoomId, but response returned from server didn't include it.")
            onlineUsersPerRoom.put(chatRoomId, roomOnlineUsers)
            roomOnlineUsers
        }
    }

    override suspend fun getChatMessageById(messageId: String) =
            storeManager.getChatMessage(messageId) ?: storeManager.refreshMessageCache(messageId, chatService)

    override suspend fun getChatRoomById(roomId: String): ChatRoom {
        return withContext(Dispatchers.IO) {
            storeManager.getChatRoomByIdAsync(roomId)
        }
    }

    override suspend fun reportMessage(reportType: String, selectedMessage: ChatMessage): MessageChangeResponse {
        return withContext(Dispatchers.IO) {
            storeManager.updateReportTypeAsync(selectedMessage, reportType)
        }
    }

    override suspend fun deleteMessage(message: ChatMessageUI) {
        withContext(Dispatchers.IO) {
            // Uses the message already attached to the UI item and fetches it by chatMessageId
            // only when that is null.
            storeManager.deleteMessageAsync(message.message ?: storeManager.refreshMessageCache(message.chatMessageId, chatService))
        }
    }

    override suspend fun deleteLocalMessageById(messageId: String) {
        withContext(Dispatchers.IO) {
            textMessagesDao.deleteMessage(messageId)
        }
    }

    override fun messagesByRoomId(roomId: String): LiveData<List<ChatMessageUI>> {
        // When a header exists, it is appended after the text messages. A null header returns the
        // text list as is.
        return zipLiveData(textMessagesDao.textMessagesByRoomId(roomId), headerMessagesDao.headerMessagesByRoomId(roomId)) { textMessages, headerMessage ->
            headerMessage?.let { textMessages.plus(it) } ?: textMessages
        }
    }

    override suspend fun saveTextMessages(messages: List<ChatMessageUI.TextMessage>) {
        withContext(Dispatchers.IO) {
            textMessagesDao.saveTextMessages(messages)
        }
    }

    override suspend fun updateHeaderMessage(header: ChatMessageUI.HeaderMessage, createIfNotExist: Boolean) {
        withContext(Dispatchers.IO) {
            // Saves when the room already has a header, or when createIfNotExist is true;
            // otherwise the call does nothing.
            if (headerMessagesDao.headerMessageByRoomId(header.chatRoomId) != null) {
                headerMessagesDao.saveHeaderMessage(header)
            } else if (createIfNotExist) {
                headerMessagesDao.saveHeaderMessage(header)
            }
        }
    }

    override suspend fun hasCachedMessages(chatRoomId: String) = withContext(Dispatchers.IO) {
        val textMessagesCount = textMessagesDao.textMessagesCountInRoom(chatRoomId)
        val headerMessagesCount = headerMessagesDao.headerMessagesCountInRoom(chatRoomId)
        // True when the room has at least one text or header row; for example, 0 text rows and 1
        // header row give true.
        textMessagesCount + headerMessagesCount > 0
    }

    override suspend fun onUrlClick(url: String, chatRoomId: String, urlContextType: UrlContextType): Response<Any> {
        return withContext(Dispatchers.IO) {
            val request = UrlClickRequest(
                    url, urlContextType, chatRoomId
            )
            braladorService.reportUrlClick(request)
        }
    }

    override suspend fun getRoomContextData(chatRoomId: String, userContext: String?): RoomContextResponse? {
        return withContext(Dispatchers.IO) {
            // With no saved tooltip date, a fixed local response is returned and the server is not
            // called.
            if (sharedPrefsUtils.getReactionsTooltipShownDate() == null) {
                RoomContextResponse(null, ReactionsData(null, 5000))
            } else {
                // This point is reached only when a tooltip date exists, so shouldCallUserContext
                // decides by the day count alone and its null fallback is never taken here.
                if (!shouldCallUserContext()) {
                    null
                } else {
                    // A repeat call for the same room without a userContext returns null when an
                    // entry is already stored; passing a userContext always refetches and
                    // overwrites.
                    if (roomIntroductionContextMap[chatRoomId] != null && userContext == null) {
                        null
                    } else {
                        // Call server
                        roomIntroductionContextMap[chatRoomId] = chatService.getRoomUserContext(chatRoomId, userContext)
                        roomIntroductionContextMap[chatRoomId]
                    }
                }
            }
        }
    }

    override suspend fun markParticipationSync(roomId: String): Boolean {
        return withContext(Dispatchers.IO) {
            // Retrofit's isSuccessful is true only for HTTP codes 200 to 299, so any other status
            // returns false rather than throwing.
            chatService.markParticipationSync(roomId).isSuccessful
        }
    }

    override fun getUnReadMsgCount(): Int =
            pusherManager.unreadPersonalRoomsCount.value ?: 0

    // The user context is requested again only once at least 5 days have passed since the reactions tooltip was shown
    private fun shouldCallUserContext(): Boolean {
        // With no saved date this returns true. Otherwise it compares daysPastFrom on that date
        // with TIME_PERIOD_DAYS using >=, so reaching the limit exactly counts.
        return sharedPrefsUtils.getReactionsTooltipShownDate()?.let { reactionsTooltipShownDate ->
            val isMinDaysFromLastCall = reactionsTooltipShownDate.daysPastFrom() >= TIME_PERIOD_DAYS

            return@let isMinDaysFromLastCall
        } ?: true
    }

    override fun submitRating(rating: Float, checkedTexts: List<String>, chatRoomId: String) {
    }
}
