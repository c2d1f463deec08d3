/*
 * Runs a one-to-one chat screen. On creation it loads the chat room and then the other user. It
 * then fills the toolbar, menu and bottom-bar state and pages messages from the chat service into
 * the chat repository, whose per-room stream feeds the sorted `messages` list. UI callbacks launch
 * coroutines on viewModelScope that send messages, connect with the other user, block or report,
 * rate a helper, or turn deep links into navigation events, and one shared handler sends their
 * failures to `error`. `chatRoom` and `otherUser` are lateinit, so the steps in initiateChat must
 * finish before anything reads them, and onInvalidateChatRoom restarts that whole sequence for a
 * new room id.
 */
package com.bralador.bralador.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.R
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.fragments.chat.chatroom.personal.ChatMessageUI
import com.bralador.bralador.fragments.chat.chatroom.personal.PersonalChatHeaderDataCreator
import com.bralador.bralador.fragments.chat.chatroom.personal.toMessageUI
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.AnalyticsAttributionEventType
import com.bralador.bralador.managers.analytics.base.v2.events.OtherProfileScreen
import com.bralador.bralador.managers.analytics.base.v2.events.PrivateChat
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.interfaces.ChatRoomManager
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ToastManager
import com.bralador.bralador.managers.interfaces.UserManager
import com.bralador.bralador.managers.server.chat.ChatManager
import com.bralador.bralador.managers.server.chat.interfaces.ChatMessageQuery
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreaker
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreakersByRoomId
import com.bralador.bralador.managers.server.chat.models.rooms.ChatMessageWithExtrasToPost
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.managers.server.users.models.HelperRateResponse
import com.bralador.bralador.managers.server.users.models.RateDismiss
import com.bralador.bralador.managers.server.users.models.RateReview
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.managers.server.users.models.UserConnectionStatus
import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.network.response.Action
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.PreOnBoardingRepo
import com.bralador.bralador.repositories.UsersRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import com.bralador.bralador.utils.getThreadByIdAsync
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

class PersonalChatViewModelImpl(
    private val conversationsRepo: ConversationsRepo,
    application: Application,
    internal val userManager: UserManager,
    internal val dateManager: DateManager,
    internal val headerDataCreator: PersonalChatHeaderDataCreator,
    configRepo: ConfigRepo,
    internal val storeManager: StoreManager,
    private val chatService: ChatService,
    private val chatThreadService: ChatThreadService,
    internal val chatRoomManager: ChatRoomManager<ChatRoom>,
    private val chatManager: ChatManager,
    internal val chatRepo: ChatRepo,
    internal val toastManager: ToastManager,
    private val usersRepo: UsersRepo,
    internal val analyticsManager: AnalyticsManager,
    internal val logger: Logger,
    internal var chatRoomId: String,
    internal var initialChatMessageId: String? = null,
    private var prePopulatedData: PrePopulatedData?,
    private val deepLinkUtils: DeepLinkUtils,
    private val preOnBoardingRepo: PreOnBoardingRepo,
) : AndroidViewModel(application), PersonalChatViewModel {

    /**
     * Screen state the fragment observes; most writes use .value from viewModelScope coroutines,
     * which run on the main dispatcher.
     */
    override val bottomViewType = MutableLiveData<PersonalChatViewModel.BottomViewType>()
    override val menuData = MutableLiveData<PersonalChatViewModel.MenuData>()
    override val generalLoadingVisible = MutableLiveData<Boolean>()
    override val jumpToMessage = SingleLiveEvent<ChatMessage>()
    override val reachedRootMessage = MutableLiveData<Boolean>()
    override val messages = MediatorLiveData<List<ChatMessageUI>>()
    override val error = SingleLiveEvent<String>()
    override val iceBreakers = MutableLiveData<IceBreakersByRoomId>()
    override val toolbarData = MutableLiveData<PersonalChatViewModel.ToolbarData>()
    override val generalNavigation = SingleLiveEvent<GeneralNavigationTarget>()
    override val localNavigation = SingleLiveEvent<PersonalChatViewModel.NavigationTarget>()
    /**
     * Read once from config when the view model is built and never refreshed.
     */
    override val canSendMedia = configRepo.canSendMediaInPrivate()
    /**
     * The manager's LiveData is exposed unchanged under a nullable ChatMessage type; the cast is
     * unchecked, so nothing is converted.
     */
    @Suppress("UNCHECKED_CAST")
    override val messageUpdated = chatManager.getMessageUpdated() as LiveData<ChatMessage?>
    /**
     * replay = 1 keeps the last RateState, so a collector that starts after the prompt was emitted
     * still receives it.
     */
    private val _rateHelperFlow = MutableSharedFlow<PersonalChatViewModel.RateState>(replay = 1)
    override val rateHelperFlow: SharedFlow<PersonalChatViewModel.RateState> = _rateHelperFlow.asSharedFlow()

    /**
     * Both sources are kept so clearAllLiveData can detach them from the `messages` mediator when
     * the room changes.
     */
    private var connectionAcceptedByUserId: LiveData<Boolean>? = null
    private var messagesByRoomId: LiveData<List<ChatMessageUI>>? = null
    /**
     * Assigned first in initiateChat; reading it before that step completes throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var chatRoom: ChatRoom
    /**
     * Evaluated on first use, in the LoyaltyStatus deep link, and not re-read afterwards.
     */
    private val me by lazy { userManager.currentUser }

    /**
     * Loaded after chatRoom, then replaced whenever a connection is accepted or made here.
     */
    internal lateinit var otherUser: User
    /**
     * Null until a header is created; setHeaderMessage with createIfNotExist = false does nothing
     * while it is null.
     */
    internal var headerMessage: ChatMessageUI.HeaderMessage? = null
    /**
     * Compared with the rate prompt's minMessagesInSession in rateHelper.
     */
    internal var messagesCount = 0

    /**
     * Null until initHelperRate returns, so rateHelper, postDismissed and postRateReview do
     * nothing before then.
     */
    private var helperRateResponse: HelperRateResponse? = null
    /**
     * Both stay empty until initiateChat loads the other user, so analytics events sent earlier
     * carry empty values.
     */
    internal var otherUserId = ""
    internal var otherUserRole = ""
    /**
     * Limits the rate prompt to one emission per view model; clearAllLiveData does not reset it,
     * so it stays set after a room switch.
     */
    private var rateDialogWasShown = false

    init {
        initiateChat()
        subscribeToDeleteMsg()
    }

    // Errors of the launched coroutines are reported through the error event
    private fun exceptionHandler() = CoroutineExceptionHandler { _, throwable ->
        error.postValue(throwable.message)
    }

    /**
     * Collects deletions for as long as the coroutine lives; chatRoomId is read at each event, so
     * the check follows room switches.
     */
    private fun subscribeToDeleteMsg() {
        viewModelScope.launch(exceptionHandler()) {
            chatManager.subscribeToDeleteConversation().collect { deletedConversation ->
                if (deletedConversation.roomId == chatRoomId) {
                    onFinishCalled()
                }
            }
        }
    }

    private fun initiateChat() {
        // Runs in its own coroutine, alongside the room loading below rather than after it.
        fetchIceBreakers()
        viewModelScope.launch(exceptionHandler()) {
            // The steps below run in sequence: each suspend helper wraps its launch in
            // coroutineScope and returns only after that child finishes.
            chatRoom = coroutineScope { fetchChatRoom() }
            otherUser = fetchOtherUserDetails()
            otherUserId = otherUser.id
            otherUserRole = otherUser.getRoleLabel()
            // initHelperRate is not awaited; the review options arrive on their own, and
            // rateHelper is also called on every list change, so whichever happens last triggers
            // the check.
            initHelperRate(otherUserId, chatRoomId)
            analyticsManager.sendAnalyticsEvent(
                PrivateChat.PrivateChatScreenShown(otherUserId, otherUserRole)
            )
            updateBottomViewType(otherUser)
            initToolbarData()
            initMenuData()
            // The first page is saved to the repository before the observers attach, so the first
            // emission already holds it.
            loadInitialMessages()
            observeMessages()
            observeConnectionAccepted()

            // Reached only if every awaited step succeeded; a failure in any of them goes to this
            // launch's handler and skips the rest.
            generalLoadingVisible.value = false
        }
    }

    /**
     * The accepted-connection LiveData is attached to `messages`, so it stays active while the
     * list is observed. Each emission re-reads the other user from the store and refreshes the
     * bottom bar and any existing header. The emitted Boolean itself is not used.
     */
    private fun observeConnectionAccepted() {
        connectionAcceptedByUserId = chatRepo.subscribeToAcceptedConnection(otherUser.id)
        messages.addSource(connectionAcceptedByUserId!!) {
            viewModelScope.launch(exceptionHandler()) {
                storeManager.getUserById(otherUser.id)?.let { user ->
                    otherUser = user
                    updateBottomViewType(user)
                    setHeaderMessage(false, user)
                }
            }
        }
    }

    private fun observeMessages() {
        messagesByRoomId = chatRepo.messagesByRoomId(chatRoomId)
        messages.addSource(messagesByRoomId!!) {
            // Only TextMessage entries count, so the header item does not move the rate threshold.
            messagesCount = it.filterIsInstance<ChatMessageUI.TextMessage>().size
            // Oldest first: pages load in any order, and the header (dated -1) opens the list.
            messages.value = it.sortedBy(ChatMessageUI::date)
            // Re-checks the rate prompt on every list change, since the count may now reach the
            // minimum.
            rateHelper()
        }
    }

    /**
     * coroutineScope makes the caller wait until menuData is set.
     */
    internal suspend fun initMenuData() = coroutineScope {
        launch(exceptionHandler()) {
            // The block entry shows for an approved other user who isn't a supreme moderator.
            menuData.value = PersonalChatViewModel.MenuData(otherUser.userConnectionStatus == UserConnectionStatus.APPROVED && !otherUser.isSupremeModerator)
        }
    }

    override fun onMarkChatRoomRead() {
        chatManager.markRead(chatRoomId)
    }

    override fun onLongClick() {
        analyticsManager.sendAnalyticsEvent(
            PrivateChat.PrivateChatLongPress(otherUserId, otherUserRole)
        )
    }

    override fun onCameraClick() {
        analyticsManager.sendAnalyticsEvent(
            PrivateChat.PrivateChatCameraClicked(otherUserId, otherUserRole)
        )
    }

    override fun getCollaborationValues(collaborationType: String): CollaborationValue? {
        return preOnBoardingRepo.getPerCollaboratorIfExist()
            ?.getCollaborationValue(collaborationType)
    }

    /**
     * First page: the BEFORE query with no anchor date and a page size of AMOUNT_OF_FIRST_LOADING.
     */
    private suspend fun loadInitialMessages() = coroutineScope {
        launch(exceptionHandler()) {
            loadChatMessages(
                chatRoomId,
                ChatMessageQuery.before(
                    null,
                    AMOUNT_OF_FIRST_LOADING
                )
            )
        }
    }

    internal suspend fun loadChatMessages(
        loadingRoomId: String,
        messageQuery: ChatMessageQuery
    ) {
        // Once the oldest message is known to be loaded, further BEFORE queries return at once
        // without a request; the direction string is matched to the enum name ignoring case.
        if (reachedRootMessage.value == true &&
            messageQuery.direction.equals(ChatMessageQuery.ChatMessageQueryDirection.BEFORE.name, true)
        ) {
            return
        }

        val fetchedMessages = chatService.getChatMessagesAsync(
            loadingRoomId,
            messageQuery.date,
            messageQuery.beforeCount,
            messageQuery.afterCount
        )

        // A BEFORE page shorter than requested means nothing older exists; for example, asking for
        // 20 and receiving 7 sets the flag to true.
        reachedRootMessage.value = fetchedMessages.count() < messageQuery.count &&
            messageQuery.direction.equals(ChatMessageQuery.ChatMessageQueryDirection.BEFORE.name, true)
        if (reachedRootMessage.value == true) {
            // The header is created only here (createIfNotExist = true), once the top of the
            // history is reached.
            setHeaderMessage(true, otherUser)
        }

        // Fetched messages are not put into `messages` directly; saving them makes the
        // messagesByRoomId source emit, and observeMessages sorts that list.
        chatRepo.saveTextMessages(
            fetchedMessages
                .map { it.toMessageUI(dateManager) }
        )
    }

    /**
     * Runs on the IO dispatcher, and the caller waits for it through coroutineScope. If
     * createHeaderMessage returns null, headerMessage becomes null and the repository is not
     * updated.
     */
    internal suspend fun setHeaderMessage(createIfNotExist: Boolean, otherUser: User) {
        coroutineScope {
            launch(Dispatchers.IO) {
                if (headerMessage == null && !createIfNotExist) return@launch
                val header = headerDataCreator.createHeaderMessage(otherUser, chatRoomId)
                headerMessage = header
                header?.let { chatRepo.updateHeaderMessage(it, createIfNotExist) }
            }
        }
    }

    /**
     * Loads the page older than the current top message, using the same page size as the first
     * load.
     */
    override fun onLoadMessagesAbove(topMessage: ChatMessage) {
        viewModelScope.launch(exceptionHandler()) {
            loadChatMessages(
                chatRoomId,
                ChatMessageQuery.before(
                    topMessage.createdAt,
                    AMOUNT_OF_FIRST_LOADING
                )
            )
        }
    }

    /**
     * Loads the page newer than the current bottom message; AFTER queries are never stopped by the
     * reachedRootMessage check.
     */
    override fun onLoadMessagesBelow(bottomMessage: ChatMessage) {
        viewModelScope.launch(exceptionHandler()) {
            loadChatMessages(
                chatRoomId,
                ChatMessageQuery.after(
                    bottomMessage.createdAt,
                    AMOUNT_OF_FIRST_LOADING
                )
            )
        }
    }

    // region UI callbacks

    override fun onOtherUserProfileClick() {
        analyticsManager.sendAnalyticsEvent(
            PrivateChat.PrivateChatHeaderClicked(otherUserId, otherUserRole)
        )

        viewModelScope.launch(exceptionHandler()) {
            localNavigation.value = PersonalChatViewModel.NavigationTarget.OtherUserProfile(otherUser.id)
        }
    }

    override fun onUrlClicked(url: String) {
        viewModelScope.launch(exceptionHandler()) {
            handleUrlClick(url)
        }
    }

    override fun onFinishCalled() {
        // Also triggered by subscribeToDeleteMsg when the current room is deleted.
        localNavigation.value = PersonalChatViewModel.NavigationTarget.Finish
    }

    /**
     * Blocks the user, deletes the local conversation, logs analytics and then returns to the
     * conversations tab; if any step throws, the remaining steps are skipped and the error event
     * fires instead.
     */
    override fun onMenuBlockUserClick() {
        viewModelScope.launch(exceptionHandler()) {
            usersRepo.blockUserAsync(chatRoom.otherUserId)
            conversationsRepo.deleteConversation(chatRoomId)
            reportUserBlocked()
            generalNavigation.postValue(GeneralNavigationTarget.MainScreen(MainNavActivity.MainTab.CONVERSATIONS))
        }
    }

    override fun onMenuReportClicked() {
        viewModelScope.launch(exceptionHandler()) {
            usersRepo.reportUserAsync(otherUser.id)
            // The toast shows only after the report call returns without throwing.
            toastManager.showToast(R.string.user_reported)
        }
    }

    override fun onReportMessage(reportType: String, selectedMessage: ChatMessageUI) {
        viewModelScope.launch(exceptionHandler()) {
            reportSelectedMessage(selectedMessage, reportType)
        }
    }

    override fun onMessageDeleteConfirmed(selectedMessage: ChatMessageUI, position: Int) {
        viewModelScope.launch(exceptionHandler()) {
            deleteConfirmedMessage(selectedMessage)
        }
    }
    // endregion

    private fun reportUserBlocked() {
        analyticsManager.sendAnalyticsEvent(
            OtherProfileScreen.ClickMenuBlockOtherUser
        )
    }

    // region Deep links
    internal suspend fun handleInternalDeepLink(url: String) {
        // Each deep link kind maps to one navigation target. WebPage without a url does nothing,
        // and LoyaltyStatus navigates only when the current user has loyalty data. An unrecognized
        // or null link opens the raw url as a web page, and any other kind is passed on as
        // NavigateToDeepLink.
        when (val link = deepLinkUtils.from(url)) {
            is DeepLinkUtils.DeepLink.MainScreen -> generalNavigation.value = GeneralNavigationTarget.MainScreen(link.tab)
            is DeepLinkUtils.DeepLink.JoinCommunities -> generalNavigation.value = GeneralNavigationTarget.JoinCommunity
            is DeepLinkUtils.DeepLink.JoinMentorSessions -> generalNavigation.value = GeneralNavigationTarget.JoinZenneNiaScreen
            is DeepLinkUtils.DeepLink.PersonalChat -> {
                // The conversation is cached before navigating, so the next chat screen can read
                // it from the store.
                conversationsRepo.verifyConversationCached(link.chatRoomId)
                generalNavigation.value = GeneralNavigationTarget.PersonalChat(link.chatRoomId, link.prePopulatedData)
            }
            is DeepLinkUtils.DeepLink.GroupChat -> generalNavigation.value = GeneralNavigationTarget.GroupChat(link.chatRoomId, link.prePopulatedData)
            is DeepLinkUtils.DeepLink.ThreadChat -> {
                // The thread is fetched first because the navigation target carries the whole
                // ChatThread, not only its id.
                val thread = fetchChatThread(link.threadId)
                generalNavigation.value = GeneralNavigationTarget.ThreadChat(thread, link.messageId, link.messageDate, link.prePopulatedData)
            }
            is DeepLinkUtils.DeepLink.WebPage -> link.url?.let { generalNavigation.value = GeneralNavigationTarget.WebPage(it) }
            is DeepLinkUtils.DeepLink.LoyaltyStatus -> {
                if (me.loyalty != null) generalNavigation.value = GeneralNavigationTarget.LoyaltyScreen
            }
            is DeepLinkUtils.DeepLink.JaldaZaInfo -> generalNavigation.value = GeneralNavigationTarget.MentorsSessionInfoScreen(link.sessionId)
            is DeepLinkUtils.DeepLink.UnrecognizedDeepLink, null -> generalNavigation.value = GeneralNavigationTarget.WebPage(url)
            else -> generalNavigation.value = GeneralNavigationTarget.NavigateToDeepLink(link)
        }
    }

    private suspend fun fetchChatThread(threadId: String): ChatThread = withContext(Dispatchers.IO) {
        storeManager.getThreadByIdAsync(threadId, chatThreadService)
    }

    // endregion

    // region Toolbar data

    private suspend fun initToolbarData() = coroutineScope {
        launch(exceptionHandler()) {
            // Built from both chatRoom and otherUser, so it must run after both are loaded.
            toolbarData.value = PersonalChatViewModel.ToolbarData(
                chatRoomManager.getTitle(chatRoom), chatRoomManager.getImageUrl(chatRoom), otherUser.isFlagged,
                otherUser.collaborationUserType, chatRoomManager.getOnlineIndicatorVisibility(chatRoom),
                chatRoomManager.getBuddyHelperLabelStyle(chatRoom)
            )
        }
    }

    // endregion

    // region Fetching data

    private suspend fun fetchOtherUserDetails() = withContext(Dispatchers.IO) {
        // Uses chatRoom.otherUserId, which is why fetchChatRoom has to finish first.
        usersRepo.userById(chatRoom.otherUserId)
    }

    internal suspend fun fetchChatRoom(): ChatRoom = withContext(Dispatchers.IO) {
        // Makes sure the conversation is cached before the store lookup reads it.
        conversationsRepo.verifyConversationCached(chatRoomId)
        storeManager.getChatRoomById(chatRoomId)
    }

    internal fun updateBottomViewType(otherUser: User) {
        // PENDING_OWN shows the Join bar; every other status shows the message input.
        when (otherUser.userConnectionStatus) {
            UserConnectionStatus.PENDING_OWN -> bottomViewType.value = PersonalChatViewModel.BottomViewType.Join
            else -> bottomViewType.value = PersonalChatViewModel.BottomViewType.Input
        }
    }

    private fun fetchIceBreakers() {
        // Pre-populated text suppresses ice breakers; they load only when that text is null or
        // empty, and a null result leaves the previous value in place.
        if (!prePopulatedData?.populatedText.isNullOrEmpty()) return
        viewModelScope.launch(exceptionHandler()) {
            chatRepo.loadIceBreakersAsync(chatRoomId)?.let { iceBreakers.value = it }
        }
    }

    internal suspend fun fetchParticipationInfo(): ParticipationInfo? = chatRepo.getParticipationInfoAsync(chatRoomId)

    // endregion

    override fun onHeartReactionClicked(chatMessageId: String, addNewHeartReaction: Boolean) {
        viewModelScope.launch(exceptionHandler()) {
            // Builds the action with this view model and the message id and invokes it at once,
            // inside the handled coroutine.
            HeartReactionAction(addNewHeartReaction, this@PersonalChatViewModelImpl, chatMessageId)()
        }
    }

    override fun onActionButtonClicked(chatMessageId: String, actionData: Action) {
        // Clicks whose action has no deep link are ignored.
        val deeplink = actionData?.deepLink ?: return
        viewModelScope.launch(exceptionHandler()) {
            handleInternalDeepLink(deeplink)
        }
    }

    override fun onIceBreakerClicked(icebreaker: IceBreaker, triggeringUser: Boolean) {
        // The connection request runs in its own coroutine and is not awaited before the message
        // is posted.
        connectWithUserIfNotConnected()
        viewModelScope.launch(exceptionHandler()) {
            val msgToPost = ChatMessage()
            msgToPost.apply {
                roomId = chatRoomId
                message = icebreaker.text
                icebreakerId = icebreaker.id
                icebreakerMessage = icebreaker.text
                icebreakerUserType = buildAnalyticsUserTypeByRoom(triggeringUser)
            }.also {
                // Sends the ice breaker through the normal send path, passing the text-message
                // count at click time.
                onUserClickedSendMessage(
                    ChatMessageWithExtrasToPost.Builder(msgToPost).build(),
                    messagesCount
                )
            }
        }
    }

    /**
     * Journey-insight rooms get fixed labels; for example, JOURNEY_INSIGHT_AUTHOR yields
     * "activation_contributer", while any other header type gives "Initiator" or "recipient"
     * depending on who triggered it.
     */
    private fun buildAnalyticsUserTypeByRoom(isTriggeringUser: Boolean) = when (chatRoom.headerContent.type) {
        ChatRoom.HeaderType.JOURNEY_INSIGHT_INVITED -> "activation_commenter"
        ChatRoom.HeaderType.JOURNEY_INSIGHT_AUTHOR -> "activation_contributer"
        else -> {
            if (isTriggeringUser) "Initiator" else "recipient"
        }
    }

    override fun onAcceptChatClicked() {
        analyticsManager.sendAnalyticsEvent(
            PrivateChat.PrivateChatAcceptClicked(otherUserId, otherUserRole)
        )

        connectWithUserIfNotConnected()
    }

    override fun onDeclineChatClicked() {
        analyticsManager.sendAnalyticsEvent(
            PrivateChat.PrivateChatRejectClicked(otherUserId, otherUserRole)
        )

        viewModelScope.launch(exceptionHandler()) {
            localNavigation.value = PersonalChatViewModel.NavigationTarget.DeclineConfirmationDialog(chatRoom)
        }
    }

    override fun onUserClickedSendMessage(
        message: ChatMessageWithExtrasToPost,
        currentMessagesCount: Int
    ) {
        viewModelScope.launch(exceptionHandler()) {
            sendUserMessage(message, currentMessagesCount)
        }
    }

    /**
     * Switches the screen to another room: the id is replaced, running work and old sources are
     * dropped, and the load and deletion subscription start again. prePopulatedData and
     * initialChatMessageId keep their earlier values.
     */
    override fun onInvalidateChatRoom(chatRoomId: String) {
        this.chatRoomId = chatRoomId
        clearAllLiveData()
        initiateChat()
        subscribeToDeleteMsg()
    }

    internal fun sendSentMessageAnalyticsEvent(sentMessage: ChatMessage) {
        // These events go out only when the other user is present in the local store.
        if (storeManager.getUserById(chatRoom.otherUserId) != null) {
            analyticsManager.sendAttributionEvent(
                AnalyticsAttributionEventType.AttributionEvents.AttrSendPrivateMessage
            )

            analyticsManager.sendAnalyticsEvent(
                PrivateChat.PrivateChatSendMessage(otherUserId, otherUserRole)
            )

            // An extra ice-breaker event goes out only for messages that carry an ice breaker id.
            if (!sentMessage.icebreakerId.isNullOrEmpty()) {
                analyticsManager.sendAnalyticsEvent(
                    PrivateChat.PrivateChatIceBreakersClicked(sentMessage.icebreakerId, otherUserId, otherUserRole)
                )
            }
        }
    }

    private fun clearAllLiveData() {
        // Cancels all viewModelScope children, including the deletion collector, so the fresh
        // subscribeToDeleteMsg call does not leave two collectors running.
        viewModelScope.coroutineContext.cancelChildren()
        bottomViewType.value = null
        error.value = null
        iceBreakers.value = null
        reachedRootMessage.value = false
        messagesCount = 0

        // Detaches the previous room's sources so their emissions no longer reach `messages`.
        messagesByRoomId?.let { messages.removeSource(it) }
        connectionAcceptedByUserId?.let { messages.removeSource(it) }
    }

    private fun connectWithUserIfNotConnected() {
        viewModelScope.launch(exceptionHandler()) {
            // Returns without a request when already APPROVED. Otherwise the server's user
            // replaces otherUser, the input bar shows, and an existing header is refreshed.
            if (otherUser.userConnectionStatus == UserConnectionStatus.APPROVED) return@launch
            otherUser = usersRepo.connectWithUser(otherUser.id).user
            bottomViewType.value = PersonalChatViewModel.BottomViewType.Input
            setHeaderMessage(false, otherUser)
        }
    }

    override fun postDismissed() {
        viewModelScope.launch(exceptionHandler()) {
            val data = helperRateResponse ?: return@launch
            analyticsManager.sendAnalyticsEvent(PrivateChat.BtnDismissRateHelperClicked)
            // The dismissal sends the reviewed user id and the rate type's enum name.
            val dismiss = RateDismiss(data.reviewedUserId, data.type.name)
            usersRepo.postDismissed(dismiss)
        }
    }

    override fun postRateReview(rating: Int) {
        viewModelScope.launch(exceptionHandler()) {
            val data = helperRateResponse ?: return@launch
            analyticsManager.sendAnalyticsEvent(PrivateChat.BtnRateHelperClicked(rating.toString()))
            // The review is posted with the reviewed user, the rate type and the chosen rating
            // taken from the loaded options.
            val review = RateReview(data.reviewedUserId, data.type, rating, false, null)
            usersRepo.postRateReview(review)
        }
    }

    private fun initHelperRate(otherUserId: String, conversationId: String) {
        viewModelScope.launch(exceptionHandler()) {
            helperRateResponse = usersRepo.getReviewOptions(otherUserId, conversationId)
            rateHelper()
        }
    }

    /**
     * The prompt shows when chatPrompt allows it, enough text messages exist and it was not shown
     * before; for example, with minMessagesInSession = 5, the fifth text message triggers it. The
     * flag is set before emitting, so a second list change cannot emit again.
     */
    private fun rateHelper() {
        val res = helperRateResponse ?: return
        res.chatPrompt?.run {
            if (shouldDisplay && minMessagesInSession <= messagesCount && !rateDialogWasShown) {
                rateDialogWasShown = true
                analyticsManager.sendAnalyticsEvent(PrivateChat.ShowRateHelperScreen)
                emit(PersonalChatViewModel.RateState.Visible(otherUser.fullName))
            }
        }
    }

    private fun emit(rateState: PersonalChatViewModel.RateState) {
        // The Boolean result of tryEmit is not checked.
        _rateHelperFlow.tryEmit(rateState)
    }

    companion object {
        /**
         * Page size for the first load and for every later page in either direction.
         */
        const val AMOUNT_OF_FIRST_LOADING = 20
    }
}
