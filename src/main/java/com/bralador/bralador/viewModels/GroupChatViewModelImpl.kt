/*
 * Runs one group chat screen for the room chatRoomId. Each emission of the current user reloads
 * the room from the store, along with room context and participation data. The results are pushed
 * into LiveData for the session banner, the bottom bar, the toolbar subtitle and the tooltip.
 * Loading only starts while sessionViewState has an active observer, because the user stream is a
 * source of that mediator. Sends go through sendMessage, joins refresh the membership-dependent
 * views, and pusher updates for this room replace the session state.
 */
package com.bralador.bralador.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bralador.bralador.R
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsAttributionEventType
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsEventType
import com.bralador.bralador.managers.analytics.base.v2.events.GroupChat
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.managers.server.chat.models.rooms.RoomContextResponse
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.repositories.live.sessions.MentorsSessionsRepo
import com.bralador.bralador.sharedprefers.SharedPrefsUtils
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.getLogTag
import com.bralador.bralador.utils.isSessionLiveNow
import com.bralador.bralador.utils.zipWithTimer

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.consumeEach

import org.joda.time.DateTime

class GroupChatViewModelImpl(
    private val conversationsRepo: ConversationsRepo,
    private val storeManager: StoreManager,
    private val mentorSessionsRepo: MentorsSessionsRepo,
    private val chatRepo: ChatRepo,
    myUserRepo: MyUserRepo,
    private val analyticsManager: AnalyticsManager,
    application: Application,
    private val logger: Logger,
    private val chatRoomId: String,
    private val preOnBoardingRepo: PreOnBoardingRepo,
    private val sharedPrefsUtils: SharedPrefsUtils
) : AndroidViewModel(application), GroupChatViewModel {

    /**
     * Set by initBottomView: Input for participants or guests, JoinCommunity for everyone else.
     */
    override val bottomViewType = MediatorLiveData<GroupChatViewModel.BottomViewType>()

    override val error: SingleLiveEvent<String> = SingleLiveEvent()

    override val lastSentMessage = SingleLiveEvent<ChatMessage>()

    override val toolBarSubtitle = MutableLiveData<String>()

    override val sessionViewState = MediatorLiveData<GroupChatViewModel.SessionViewState>()

    override val tooltipData = MutableLiveData<RoomContextResponse>()

    /**
     * Read from preOnBoardingRepo on every access; it is not cached here.
     */
    override val perCollaborator: PerCollaborator?
        get() = preOnBoardingRepo.getPerCollaboratorIfExist()

    /**
     * Set only inside the init coroutine and in onJoinGroupChatSuccess. Handlers that read it,
     * such as onUserClickedSendMessage, throw if they run before the first load assigns it.
     */
    private lateinit var chatRoom: ChatRoom

    /**
     * Becomes true at the end of the first load. It keeps the screen-shown event and the pusher
     * observer to a single run, even though later user emissions repeat the load.
     */
    private var isInitUser = false

    private var isMember = false

    /**
     * The first entry from getAllZenneNia(false) whose roomId equals chatRoomId, or null if there
     * is none.
     */
    private var jaldaZa: SessionGroup? = null

    private var myUser: User? = null

    private var roomContextData: RoomContextResponse? = null

    /**
     * Sent with the room context request, so it only affects a load that starts after it is set.
     */
    var userContext: String? = null

    private var communityName: String = ""

    private var communityId: String = ""

    companion object {
        const val MIN_ONLINE_NUMBERS_TO_SHOW = 10
        const val ONLINE_USERS_TEXT_DELAY = 1000L
    }

    init {
        // MediatorLiveData only listens to its sources while it has active observers, so this
        // block runs once per user emission while the screen observes sessionViewState.
        sessionViewState.addSource(myUserRepo.myUser) { user ->
            myUser = user
            viewModelScope.launch(
                CoroutineExceptionHandler { _, ex ->
                    logger.e(
                        getLogTag(),
                        "Failed to init GroupChatViewModel",
                        ex
                    )
                }
            ) {

                // Started before the room context call so both run at once. It is awaited before
                // the store read below.
                val initConversationsAsync = async { conversationsRepo.verifyConversationCached(chatRoomId) }


                try {
                    // Wrapping async in coroutineScope makes a failure surface as an exception the
                    // catch can handle. A bare async child would instead cancel the whole init
                    // coroutine. On failure, roomContextData keeps its previous value, which is
                    // null on the first run.
                    val roomContextDeferred = coroutineScope { async{ chatRepo.getRoomContextData(chatRoomId, userContext) } }
                    roomContextData = roomContextDeferred.await()
                } catch (e: Exception) {
                    logger.e(getLogTag(), "got Exception on get room context: ${e.message}")
                }

                initConversationsAsync.await()

                chatRoom = storeManager.getChatRoomById(chatRoomId)

                // Forces a fresh participation lookup, then writes the updated room back into the
                // store.
                chatRoom.participationInfo = getParticipationInfo(true, chatRoomId)

                chatRoomCacheUpdate(chatRoom)

                communityName = chatRoom.title

                communityId = chatRoom.id

                isMember = chatRoom.isParticipant

                // Report the screen only on the first user emission
                if (!isInitUser) {
                    analyticsManager.sendAnalyticsEvent(
                        GroupChat.GroupChatScreenShown(
                            communityName = communityName,
                            communityId = communityId,
                            isMember = isMember
                        )
                    )
                }

                // Must be assigned before initSessionViews launches, because that method reads it.
                jaldaZa = mentorSessionsRepo.getAllZenneNia(false)?.firstOrNull { chatRoomId == it.roomId }
                launch { initSessionViews() }

                launch { initBottomView(chatRoom) }

                launch(
                    CoroutineExceptionHandler { _, ex ->
                        logger.e(
                            getLogTag(),
                            "Failed to init toolbar subtitle",
                            ex
                        )
                    }
                ) { initToolbarSubtitleText(chatRoom) }

                // Only the first load starts the consumer, so later user emissions do not add
                // duplicate consumers on the channel.
                if (!isInitUser) launch { observePusherUpdate() }

                isInitUser = true
            }
        }
    }

    fun initSessionViews() {
        // With no matching session group, the session state is left untouched.
        jaldaZa?.let {
            sessionViewState.setValue(GroupChatViewModel.SessionViewState.Visible(chatRoom.title, false, it, isMember))
        }
    }

    suspend fun initToolbarSubtitleText(chatRoom: ChatRoom) {
        // The first non-null option wins: the room's own subtitle, then "members out of max", then
        // the plain total. Example: subtitle null, maxMembers 50 and membersCount 12 give the
        // out-of-members text filled with 12 and 50.
        val subtitle = chatRoom.subtitle ?: chatRoom.maxMembers?.let { maxMembers ->
            getApplication<Application>().getString(
                R.string.chat_toolbar_out_of_members_placeholder,
                chatRoom.membersCount, maxMembers
            )
        } ?: getApplication<Application>().getString(
            R.string.chat_toolbar_total_members_placeholder,
            chatRoom.membersCount
        )

        toolBarSubtitle.value = subtitle

        // The count comes from zipWithTimer with ONLINE_USERS_TEXT_DELAY. Until it returns, the
        // member subtitle set above stays visible.
        val onlineUsers = zipWithTimer(ONLINE_USERS_TEXT_DELAY) { chatRepo.getOnlineUsersCount(chatRoom.id) }
        // Only show the online count when it exceeds the minimum
        if (onlineUsers > MIN_ONLINE_NUMBERS_TO_SHOW) {
            toolBarSubtitle.value = getApplication<Application>().getString(
                R.string.chat_toolbar_online_members_placeholder, onlineUsers
            )
        } else {
            logger.v(
                getLogTag(),
                "Not showing online users count, as there are $onlineUsers, online" +
                        " and it is less than $MIN_ONLINE_NUMBERS_TO_SHOW"
            )
        }
    }

    suspend fun getParticipationInfo(forceUpdate: Boolean, chatRoomId: String): ParticipationInfo? {
        return chatRepo.getParticipationInfoAsync(chatRoomId, forceUpdate)
    }

    fun chatRoomCacheUpdate(chatRoom: ChatRoom) {
        storeManager.addChatRoom(chatRoom)
    }

    suspend fun initBottomView(chatRoom: ChatRoom) {
        // Participants and guests get the input bar, with the room context's introduction text and
        // tooltip. That data is null if the context load failed.
        if (chatRoom.isParticipantOrGuest()) {
            tooltipData.value = roomContextData
            bottomViewType.value =
                GroupChatViewModel.BottomViewType.Input(roomContextData?.introduction?.chatTextInput)
            delay(100)
        } else {
            bottomViewType.value = GroupChatViewModel.BottomViewType.JoinCommunity
        }
    }

    override fun onJoinGroupChatSuccess(chatRoom: ChatRoom) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, ex ->
                logger.e(
                    getLogTag(),
                    "Failed to init bottom view after successful join group",
                    ex
                )
            }
        ) {
            // The joined room replaces the cached one, so isMember and the session banner reflect
            // the new membership.
            this@GroupChatViewModelImpl.chatRoom = chatRoom
            isMember = chatRoom.isParticipant
            initSessionViews()
            // Runs before initBottomView, so the bottom bar changes only after the session group
            // lookup and the analytics send complete.
            reportJoinedChatRoom()
            initBottomView(chatRoom)
        }
    }

    /**
     * The lookup runs on IO. The event is only sent when a session group exists for this room id,
     * and isMentored tells whether that session is live now, given its start date and length.
     */
    private suspend fun reportJoinedChatRoom() = withContext(Dispatchers.IO) {
        val sessionGroup = mentorSessionsRepo.getSessionGroupById(chatRoom.id)

        sessionGroup?.let {
            analyticsManager.sendAnalyticsEvent(
                AnalyticsEventType.ChatRoom.JoinedGroup(
                    chatName = chatRoom.title,
                    isMentored = isSessionLiveNow(DateTime(sessionGroup.date), sessionGroup.lengthInMinutes)
                )
            )
        }
    }


    override fun onUserClickedSendMessage(
        message: ChatMessage,
        isPendingApproval: Boolean
    ) {
        // The message must already be a ChatMessageWithExtrasToPost, or the cast below throws.
        // Media messages are sent as they are. Others are rebuilt through the Builder before
        // sending.
        message.roomId = chatRoom.id

        if ((message as ChatMessageWithExtrasToPost).isContainsMedia()) {
            sendMessage(message, isPendingApproval)
        } else {
            val messageToSend = ChatMessageWithExtrasToPost.Builder(message).build()
            sendMessage(messageToSend, isPendingApproval)
        }
        // Any send clears the tooltip.
        tooltipData.value = null
    }

    override fun onSendRegularMessageConfirmed(message: ChatMessage) {
        // Uses the default isPendingApproval of false, so the confirmed message also updates
        // lastSentMessage.
        val messageToSend = ChatMessageWithExtrasToPost.Builder(message).build()
        sendMessage(messageToSend)
    }

    override fun needShowNavigationToolTip(): Boolean {
        val unReadMsgCount = chatRepo.getUnReadMsgCount()
        // Both conditions are needed: the preference flag must be set and there must be at least
        // one unread message.
        return sharedPrefsUtils.needShowNavigationToolTip() && unReadMsgCount > 0
    }

    override fun setNavigationToolTip(isNeedShow: Boolean) {
        sharedPrefsUtils.setNavigationToolTip(isNeedShow)
    }

    override fun sendAnalyticsNavToolTipShown() {
        analyticsManager.sendAnalyticsEvent(GroupChat.ToolTipNavShown)
    }

    override fun sendAnalyticsNavToolTipClicked() {
        analyticsManager.sendAnalyticsEvent(GroupChat.ToolTipNavClicked)
    }

    override fun setReactionAnimationTimestamp() {
        val currentTime = DateTime.now()
        sharedPrefsUtils.setReactionsTileShownDate(currentTime)
    }

    private fun sendMessage(message: ChatMessageWithExtrasToPost, isPendingApproval: Boolean = false) {

        viewModelScope.launch(CoroutineExceptionHandler { _, ex ->
            logger.e(
                getLogTag(),
                "Failed send message",
                ex
            )
            // A failed send sets error and skips both analytics events below, since the launch
            // body stops at the exception.
            error.value = ex.localizedMessage
        }) {
            val sendMessage = chatRepo.sendChatMessage(message, isPendingApproval)
            // Messages still pending approval are not published as the last sent message.
            if (!isPendingApproval) {
                lastSentMessage.value = sendMessage
            }
            analyticsManager.sendAttributionEvent(AnalyticsAttributionEventType.AttributionEvents.AttrSendCommunityMessage)
            analyticsManager.sendAnalyticsEvent(GroupChat.GroupChatSendMessage)
        }
    }

    suspend fun observePusherUpdate() {
        // Suspends for as long as the channel stays open. consumeEach cancels the channel when the
        // loop ends or throws.
        mentorSessionsRepo.getPusherUpdateChannel().consumeEach {
            // Only updates for this room replace the session state.
            if (chatRoomId == it.roomId) sessionViewState.value = GroupChatViewModel.SessionViewState.Update(it)
        }
    }
}
