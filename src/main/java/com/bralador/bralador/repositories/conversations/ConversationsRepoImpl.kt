package com.bralador.bralador.repositories.conversations

import androidx.paging.DataSource
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.db.room.ConversationsUiDao
import com.bralador.bralador.fragments.chat.conversations.BadgeStyle
import com.bralador.bralador.fragments.chat.conversations.ConversationUIData
import com.bralador.bralador.fragments.chat.conversations.LastMessage
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.ChannelBasicInfo
import com.bralador.bralador.network.response.ConversationHeaderResponse
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.utils.getChatRoomByUserIdAsync
import com.bralador.bralador.utils.logTag
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Keeps the private conversations list: one row per personal chat room, built from the room's
 * participation info and its other user, stored through the conversations DAO that pages the list.
 */
class ConversationsRepoImpl(
    private val myUserRepo: MyUserRepo,
    private val conversationsUiDao: ConversationsUiDao,
    private val logger: Logger,
    private val chatService: ChatService,
    private val chatRepo: ChatRepo,
    private val usersRepo: UsersRepo,
    private val storeManager: StoreManager,
    private val dateManager: DateManager,
    private val pusherManager: PusherManager,
) : ConversationsRepo {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val errorHandler = CoroutineExceptionHandler { _, exception ->
        logger.e(logTag, "Conversations update failed", exception)
    }

    init {
        // A new message on a conversation's channel updates that conversation's row.
        pusherManager.newConversationMessageArrived.subscribe { wrapped ->
            scope.launch(errorHandler) { updateMessage(wrapped.chatMessage) }
        }
    }

    /**
     * The row takes the message as its last message and time, and one more unread when the other
     * user wrote it. A room with no row yet is fetched and added instead.
     */
    private suspend fun updateMessage(message: ChatMessage) {
        val row = conversationsUiDao.findConversationById(message.roomId)
        if (row == null) {
            chatRepo.getChatRoomById(message.roomId)?.let { insertConversations(listOf(it)) }
            return
        }
        conversationsUiDao.insertOne(row.copy(
            lastMessage = lastMessageOf(message, message.user?.getDisplayName() ?: ""),
            timestamp = dateManager.inputToDateTime(message.createdAt).millis,
            unreadMessagesCount = row.unreadMessagesCount + if (row.otherUserId == message.userId) 1 else 0,
        ))
    }

    override suspend fun getConversationHeader(otherUserId: String): ConversationHeaderResponse? =
        chatService.getConversationHeader(otherUserId)

    override fun getConversationsDataSourceFactory(unreadOnly: Boolean): DataSource.Factory<Int, ConversationUIData> =
        if (unreadOnly) conversationsUiDao.unreadConversations() else conversationsUiDao.conversations()

    override fun deleteConversation(id: String) {
        scope.launch(errorHandler) { conversationsUiDao.deleteById(id) }
    }

    override suspend fun hideConversation(chatRoomId: String) {
        chatService.hideConversation(chatRoomId)
        conversationsUiDao.deleteById(chatRoomId)
    }

    override suspend fun deleteAllConversations() {
        conversationsUiDao.deleteAllConversations()
    }

    override fun markRead(chatRoomId: String) {
        scope.launch(errorHandler) {
            conversationsUiDao.markRead(chatRoomId)
            chatService.markReadAsync(chatRoomId)
        }
    }

    override fun updateChatsByOtherUserId(userId: String) {
        scope.launch(errorHandler) {
            insertConversations(listOf(storeManager.getChatRoomByUserIdAsync(userId)))
        }
    }

    override fun onJoinConversationReceived(userId: String?) {
        userId?.let { updateChatsByOtherUserId(it) }
    }

    override fun clear() {
        scope.launch(errorHandler) { conversationsUiDao.deleteAllConversations() }
    }

    override suspend fun getAllPrivateConversationsBasicInfo(): List<ChannelBasicInfo> =
        chatService.getMyRoomsBasicInfo().personal

    /**
     * Only personal rooms (those with another user) get a row. A room the server sends no
     * participation info for, or whose other user can't be loaded, is skipped.
     */
    override suspend fun insertConversations(chatRooms: List<ChatRoom>) {
        val rooms = chatRooms.filter { !it.otherUserId.isNullOrEmpty() }
        if (rooms.isEmpty()) return
        val infos = chatRepo.getParticipationInfosAsync(rooms.map { it.id }).filterNotNull()
        rooms.forEach { room -> infos.firstOrNull { it.id == room.id }?.let { room.participationInfo = it } }
        // A cached conversation's room is in the store, where its chat screen looks it up.
        rooms.forEach { storeManager.addChatRoom(it) }
        val users = usersRepo.usersByIds(rooms.map { it.otherUserId })
        val me = myUserRepo.myUser.value
        val conversations = rooms.mapNotNull { room ->
            val user = users[room.otherUserId] ?: return@mapNotNull null
            val info = room.participationInfo ?: return@mapNotNull null
            val last = info.lastMessage
            val senderName = if (me != null && last?.userId == me.id) me.getDisplayName() else user.getDisplayName()
            ConversationUIData(
                chatRoomId = room.id,
                collaborationType = null,
                imageUrl = user.image ?: "",
                otherUserFullName = user.getDisplayName(),
                otherUserId = user.id,
                lastMessage = lastMessageOf(last, senderName),
                // A new room with nothing unread still shows one unread.
                unreadMessagesCount = if (info.unreadCount > 0) info.unreadCount else if (info.isNewRoom) 1 else 0,
                timestamp = info.getLastActivityTimestamp(dateManager),
                badgeStyle = BadgeStyle.create(user),
                onlineVisibility = user.getOnlineIndicatorVisibility(),
                representingColor = user.representingColor,
            )
        }
        conversationsUiDao.insert(conversations)
    }

    override suspend fun verifyConversationCached(chatRoomId: String) {
        if (conversationsUiDao.findConversationById(chatRoomId) == null) {
            chatRepo.getChatRoomById(chatRoomId)?.let { insertConversations(listOf(it)) }
        }
    }

    private fun lastMessageOf(message: ChatMessage?, senderName: String): LastMessage = when {
        message == null -> LastMessage.StartConversation
        message.mediaData?.video != null -> LastMessage.Video(senderName)
        message.mediaData?.image != null -> LastMessage.Image(senderName)
        else -> LastMessage.RawText(message.message ?: "")
    }
}
