package com.bralador.bralador.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.chat7.ChatExceptionHandler
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.managers.analytics.base.v2.events.ThreadChat
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.managers.server.chat.interfaces.ChatMessageQuery
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.repositories.HelpersFeedRepo
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.getLogTag
import com.bralador.bralador.utils.isSessionLiveNow

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.joda.time.DateTime

class ChatThreadViewModelImpl(
    private val conversationsRepo: ConversationsRepo,
    private val storeManager: StoreManager,
    private val logger: Logger,
    private val chatRepo: ChatRepo,
    private val mentorSessionsRepo: MentorsSessionsRepo,
    private val helpersFeedRepo: HelpersFeedRepo,
    private val analyticsManager: AnalyticsManager,
    private val chatRoomId: String,
    private val chatThread: ChatThread,
    private val forceWriteAsGuest: Boolean,
    private val preOnBoardingRepo: PreOnBoardingRepo,
    private val threadService: ChatThreadService
) : BaseViewModel(), ChatThreadViewModel {

    private lateinit var chatRoom: ChatRoom
    private var isMember = false

    override val bottomViewType = MediatorLiveData<ChatThreadViewModel.BottomViewType>()
    override val sessionViewState =
        MutableLiveData<ChatThreadViewModel.StickButtonViewState>(ChatThreadViewModel.StickButtonViewState.Gone)
    override val liveIndicatorVisible = MutableLiveData<Boolean>()
    override val lastSentMessage = SingleLiveEvent<ChatMessage>()
    override val toastChallenge = SingleLiveEvent<String>()

    /** The thread this screen shows; its root message anchors every reply page. */
    val thread: ChatThread get() = chatThread

    /** The live-session state, under the name the thread screen observes. */
    val threadChanged: LiveData<ChatThreadViewModel.StickButtonViewState> get() = sessionViewState

    /** Each page of replies loaded by [loadReplies], in the server's order. */
    val repliesLoaded = SingleLiveEvent<List<ChatMessage>>()

    /** The reply this user just sent; the screen adds it and scrolls to the end. */
    val scrollToBottom: LiveData<ChatMessage> get() = lastSentMessage

    /** Texts to show the user, such as a challenge toast. */
    val infoMessage: LiveData<String> get() = toastChallenge

    /** A reply page that failed to load, as the text to show. */
    val errorMessage = SingleLiveEvent<String>()

    /** True while the user must join the community before writing (the join prompt shows). */
    val loginRequired: LiveData<Boolean> = bottomViewType.map { it is ChatThreadViewModel.BottomViewType.JoinCommunity }

    /** The thread's root (initial) message as the server holds it now, once loaded. */
    val initialMessages = MutableStateFlow<ChatMessage?>(null)

    /** The text of a failed send, until the screen has shown it. */
    val olderMessages = MutableStateFlow<String?>(null)

    /** Set when the server refused a send with 405: writing here needs a special permission. */
    val newerMessages = MutableStateFlow<Unit?>(null)

    /**
     * Stays empty until the init coroutine has loaded the room.
     */
    private var communityId = ""
    private var communityName = ""

    init {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(getLogTag(), "Failed to init bottom view type", throwable)
        }) {
            // Makes sure the room is cached before the store lookup on the next line reads it.
            conversationsRepo.verifyConversationCached(chatRoomId)
            chatRoom = storeManager.getChatRoomById(chatRoomId)
            communityName = chatRoom.title
            communityId = chatRoomId
            // Must be set before initSessionViews, which copies isMember into the sticky button
            // state. It is refreshed in onJoinGroupChatSuccess.
            isMember = chatRoom.isParticipant
            analyticsManager.sendAnalyticsEvent(
                ThreadChat.ThreadChatScreenShown(
                    communityName,
                    communityId,
                    isMember
                )
            )
            initSessionViews()
            initBottomView(chatRoom)
            reportChatThreadViewed()
            loadRootMessage()
            // Launched as a child so the endless channel loop does not hold up the steps above. A
            // failure in the loop reaches the parent handler and is logged as an init failure.
            launch { observePusherUpdate() }

        }
    }


    private fun reportChatThreadViewed() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(getLogTag(), "Failed to report analytics event", throwable)
        }) {
            val sessionGroup = mentorSessionsRepo.getSessionGroupById(chatRoom.id)
            // No view event is sent when the room has no session group.
            sessionGroup?.let {
                analyticsManager.sendAnalyticsEvent(
                    AnalyticsEventType.ChatRoom.ViewChatThread(
                        chatRoom.title,
                        isLiveSession = isSessionLiveNow(
                            DateTime(it.date),
                            it.lengthInMinutes
                        )
                    )
                )
            }
        }
    }

    /**
     * Saves the fetched info back into the room and store, then returns it (apply yields the
     * receiver).
     */
    private suspend fun refreshParticipationInfo(): ParticipationInfo? =
        chatRepo.getParticipationInfoAsync(chatRoomId).apply {
            chatRoom.participationInfo = this
            storeManager.addChatRoom(chatRoom)
        }

    private suspend fun initSessionViews() {
        val sessionsGroups = mentorSessionsRepo.getAllZenneNia(false)
        // Only the first group whose roomId matches is used.
        val sessionGroup = sessionsGroups.orEmpty().asSequence().filter {
            chatRoomId == it.roomId
        }.firstOrNull()
        sessionGroup?.run {
            liveIndicatorVisible.value = isSessionLiveNow(DateTime(date), lengthInMinutes)
            sessionViewState.value = ChatThreadViewModel.StickButtonViewState.SessionStateVisible(
                title,
                true,
                this,
                isMember
            )
        }
    }

    private fun initBottomView(chatRoom: ChatRoom) {
        // forceWriteAsGuest shows the input even to someone who is neither a participant nor a
        // guest.
        if (chatRoom.isParticipantOrGuest() || forceWriteAsGuest) {
            bottomViewType.value = ChatThreadViewModel.BottomViewType.Input
        } else {
            bottomViewType.value = ChatThreadViewModel.BottomViewType.JoinCommunity
        }
    }

    override fun onJoinGroupChatSuccess(chatRoom: ChatRoom) {
        // Later sends and reports use the joined room's state.
        this.chatRoom = chatRoom
        isMember = chatRoom.isParticipant
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(getLogTag(), "Failed to refresh session views", throwable)
        }) {
            initSessionViews()
        }
        initBottomView(chatRoom)
        reportJoinedChatRoom(chatRoom)
    }

    private fun reportJoinedChatRoom(chatRoom: ChatRoom) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(getLogTag(), "Failed to report analytics event", throwable)
        }) {
            val sessionGroup = mentorSessionsRepo.getSessionGroupById(chatRoom.id)
            sessionGroup?.let {
                analyticsManager.sendAnalyticsEvent(
                    AnalyticsEventType.ChatRoom.JoinedGroup(
                        chatRoom.title,
                        isMentored = isSessionLiveNow(
                            DateTime(it.date),
                            it.lengthInMinutes
                        )
                    )
                )
            }
        }
    }

    override fun sendChatMessage(chatMessage: ChatMessageWithExtrasToPost, isPendingApproval: Boolean) {
        viewModelScope.launch(ChatExceptionHandler(this, 2)) {
            sendReply(chatMessage, isPendingApproval)
        }
    }

    /**
     * Sends one reply in the caller's coroutine, so the caller's handler sees a failure.
     */
    suspend fun sendReply(chatMessage: ChatMessageWithExtrasToPost, isPendingApproval: Boolean = false) {
        // Overwrites the caller's roomId with the loaded room's id.
        chatMessage.roomId = chatRoom.id

        val sentMessage = chatRepo.sendChatMessage(chatMessage, isPendingApproval)
        // Messages pending approval are not pushed to the UI as the last sent message, but
        // they still update the helpers feed and send analytics.
        if (!isPendingApproval) {
            lastSentMessage.value = sentMessage
        }
        helpersFeedRepo.onSendMessageFromThread(
            sentMessage.threadId,
            chatThread.isMock,
            chatThread.rootMessageId
        )
        sendMessageSentAnalyticsEvent()
    }

    internal suspend fun observePusherUpdate() {
        val channel = mentorSessionsRepo.getPusherUpdateChannel()
        // Ends only when the channel closes or viewModelScope is cancelled.
        for (session in channel) {
            // Only updates for this room replace the sticky button state and the live indicator.
            if (chatRoomId == session.roomId) {
                sessionViewState.value = ChatThreadViewModel.StickButtonViewState.Update(session)
                liveIndicatorVisible.value = isSessionLiveNow(DateTime(session.date), session.lengthInMinutes)
            }
        }
    }

    /**
     * The root message is fetched fresh so the header row shows its current reply count; a
     * failure leaves the cached copy the screen already shows.
     */
    private fun loadRootMessage() {
        val rootMessageId = chatThread.rootMessageId ?: return
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            logger.e(getLogTag(), "subscribeToUpdatedMessage got error", throwable)
        }) {
            initialMessages.value = chatRepo.getChatMessageById(rootMessageId)
        }
    }

    /**
     * Loads one page of the thread's replies around the query's date and posts it to
     * [repliesLoaded]; a failure posts its text to [errorMessage] and rethrows.
     */
    suspend fun loadReplies(rootMessageId: String, query: ChatMessageQuery): List<ChatMessage> {
        try {
            val replies = threadService.getChatThreadMessages(
                chatThread.id ?: rootMessageId,
                query.date,
                query.beforeCount,
                query.afterCount
            )
            repliesLoaded.value = replies
            return replies
        } catch (e: Exception) {
            errorMessage.value = e.message ?: e.toString()
            throw e
        }
    }

    /** Logs a failure of a coroutine this view model runs, under its tag. */
    fun logError(message: String, throwable: Throwable?) {
        if (throwable != null) logger.e(getLogTag(), message, throwable) else logger.e(getLogTag(), message)
    }

    override val chatThreadRootMessageId: String? get() = chatThread.rootMessageId

    override val perCollaborator: PerCollaborator? get() = preOnBoardingRepo.getPerCollaboratorIfExist()

    private fun sendMessageSentAnalyticsEvent() {
        analyticsManager.sendAnalyticsEvent(
            ThreadChat.ThreadChatSendMessage
        )
    }
}
