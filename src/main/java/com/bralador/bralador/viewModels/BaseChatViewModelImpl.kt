/*
 * Backs a chat screen for one room, and optionally one thread in it, holding the room read from
 * the store, the current thread and the navigation events the screen observes. A link tap first
 * sends an analytics event for group rooms, then in a coroutine reports the click to the chat
 * repository and maps the url to a navigation target, fetching a thread over the network when the
 * link points to one. Blocking the other user, swapping a placeholder thread for the loaded one
 * and checking text against the community watchlist each run when the screen calls them.
 */
package com.bralador.bralador.viewModels

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.activities.MainNavActivity
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.analytics.AnalyticsManager
import com.bralador.bralador.managers.analytics.base.v2.events.GroupChat
import com.bralador.bralador.managers.analytics.base.v2.events.OtherProfileScreen
import com.bralador.bralador.managers.analytics.base.v2.events.ThreadChat
import com.bralador.bralador.managers.server.base.BaseCallback
import com.bralador.bralador.managers.server.chat.interfaces.ChatThreadService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.icebreakers.IceBreakersByRoomId
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.managers.server.chat.models.rooms.RoomType
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.network.request.UrlContextType
import com.bralador.bralador.network.response.Prompt
import com.bralador.bralador.network.service.UserService
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.ConfigRepo
import com.bralador.bralador.repositories.HelpersFeedRepo
import com.bralador.bralador.repositories.MyUserRepo
import com.bralador.bralador.repositories.conversations.ConversationsRepo
import com.bralador.bralador.ui.adapters.BaseChatViewNavigationTarget
import com.bralador.bralador.utils.SingleLiveEvent
import com.bralador.bralador.utils.getThreadByIdAsync
import com.bralador.bralador.utils.logTag
import com.bralador.bralador.utils.getRedirectTypeFromQueryParams
import com.bralador.bralador.utils.deeplink.DeepLinkUtils
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Open so that screen view models can extend it. chatRoomId may be null: it is passed as-is to the
 * store lookup, and conversation deletion after a block is skipped.
 */
open class BaseChatViewModelImpl(
        private val chatRoomId: String?,
        private val configRepo: ConfigRepo,
        private val chatRepo: ChatRepo,
        private val storeManager: StoreManager,
        private val analyticsManager: AnalyticsManager,
        private val userService: UserService,
        private val logger: Logger,
        private val conversationsRepo: ConversationsRepo,
        private val helpersFeedRepo: HelpersFeedRepo,
        private val chatThreadService: ChatThreadService,
        private val deepLinkUtils: DeepLinkUtils,
        private val myUserRepo: MyUserRepo,
) : BaseViewModel(), BaseChatViewModel {

    companion object {
        const val TAG = "BaseChatViewModel"
    }

    /**
     * The same LiveData instance the repository exposes, so results started by loadIceBreakers
     * arrive here directly.
     */
    override val liveDataIceBreakersByRoomId: LiveData<IceBreakersByRoomId> = chatRepo.liveDataIceBreakersByRoomId
    override val localNavigation = SingleLiveEvent<BaseChatViewNavigationTarget>()
    override val generalNavigation = SingleLiveEvent<GeneralNavigationTarget>()
    override val onFakeThreadContextReplaced: MutableLiveData<ChatMessage> = SingleLiveEvent<ChatMessage>()
    override var chatMessageId: String? = null
    override var currentBottomChatMessage: ChatMessage? = null
    /**
     * Read from the store once, at construction; nothing in this class reassigns it.
     */
    final override var chatRoom: ChatRoom? = storeManager.getChatRoomById(chatRoomId)
    override var chatThread: ChatThread? = null
        set(value) {
            field = value
            // A thread screen shows the thread's root message first, so setting the thread asks
            // for it. A thread without a root id asks with null.
            rootMessageRequested.value = value?.rootMessageId
        }

    /** The root message id of the thread just set, for the thread screen to load and show. */
    val rootMessageRequested = MutableLiveData<String?>()

    /**
     * Forwards the end of this view model's life to the repository, whose work is tied to this
     * screen.
     */
    override fun onCleared() {
        super.onCleared()
        chatRepo.onCleared()
    }

    override fun loadIceBreakers(chatRoomId: String) {
        chatRepo.loadIceBreakers(chatRoomId)
    }

    override fun onMenuBlockUserClick() {
        // With no room loaded, the block request is sent with an empty id.
        val otherUserId = chatRoom?.otherUserId ?: ""
        userService.blockUser(otherUserId)
                .enqueue(object : BaseCallback<User>() {

                    // Only a successful block stores the returned user, deletes this room's
                    // conversation, sends the analytics event and returns to the conversations
                    // tab.
                    override fun onSuccess(response: User) {
                        storeManager.addUser(response)
                        chatRoomId?.let { conversationsRepo.deleteConversation(it) }
                        analyticsManager.sendAnalyticsEvent(OtherProfileScreen.ClickMenuBlockOtherUser)
                        // postValue hands the value to the main thread, so it works from whichever
                        // thread the callback runs on.
                        generalNavigation.postValue(GeneralNavigationTarget.MainScreen(MainNavActivity.MainTab.CONVERSATIONS))
                    }
                })
    }

    override fun onUrlClicked(url: String) {
        // A url without a redirect type in its query is reported as "NONE".
        val redirectType: String = Uri.parse(url).getRedirectTypeFromQueryParams() ?: "NONE"
        // Analytics only fire for GROUP rooms; other room types and rooms without a type send
        // nothing but still navigate below.
        chatRoom?.let { room ->
            room.roomType?.let { roomType ->
                when (roomType) {
                    RoomType.GROUP -> {
                        // A set thread means the tap came from a thread screen, so the thread
                        // event is sent instead of the group one.
                        if (chatThread != null) {
                            analyticsManager.sendAnalyticsEvent(
                                ThreadChat.ThreadChatClickLink(
                                    redirectType,
                                    url,
                                    room.title,
                                    room.id,
                                    room.isParticipant
                                )
                            )
                        } else {
                            analyticsManager.sendAnalyticsEvent(
                                GroupChat.GroupChatClickLink(
                                    redirectType,
                                    url,
                                    room.title,
                                    room.id,
                                    room.isParticipant
                                )
                            )
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        // Any exception in the coroutine below is logged here, and nothing is navigated after it.
        val crashlyticsExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "Failed to handle url click: $throwable")
        }

        viewModelScope.launch(crashlyticsExceptionHandler) {
            val contextType = UrlContextType.CHAT_MESSAGE_SIMPLE_LINK
            // The click is reported before navigation, so if reporting throws, navigation does not
            // happen.
            chatRepo.onUrlClick(url, chatRoom?.id.orEmpty(), contextType)
            handleInternalDeepLink(url)
        }
    }

    private suspend fun handleInternalDeepLink(url: String) {
        // Parse the deep link using the helper function
        when (val deepLink: DeepLinkUtils.DeepLink? = deepLinkUtils.from(url)) {

            is DeepLinkUtils.DeepLink.MainScreen -> {
                // setValue needs the main thread; viewModelScope runs there, and fetchChatThread
                // returns to it after its IO work.
                generalNavigation.value = GeneralNavigationTarget.MainScreen(deepLink.tab)
            }

            is DeepLinkUtils.DeepLink.JoinCommunities -> {
                generalNavigation.value = GeneralNavigationTarget.JoinCommunity
            }

            is DeepLinkUtils.DeepLink.PersonalChat -> {
                // Runs before navigation is set, so the conversation is checked in the cache
                // before the personal chat screen opens.
                conversationsRepo.verifyConversationCached(deepLink.chatRoomId)
                generalNavigation.value = GeneralNavigationTarget.PersonalChat(deepLink.chatRoomId, deepLink.prePopulatedData)
            }

            is DeepLinkUtils.DeepLink.GroupChat -> {
                generalNavigation.value = GeneralNavigationTarget.GroupChat(deepLink.chatRoomId, deepLink.prePopulatedData)
            }

            is DeepLinkUtils.DeepLink.ThreadChat -> {
                // Suspends until the thread is fetched and stored; if fetching fails, no
                // navigation is set.
                val chatThread = fetchChatThread(deepLink.threadId)
                generalNavigation.value = GeneralNavigationTarget.ThreadChat(chatThread, deepLink.messageId, deepLink.messageDate, deepLink.prePopulatedData)
            }

            is DeepLinkUtils.DeepLink.WebPage -> {
                // A web page link with a null url navigates nowhere.
                deepLink.url?.let { url ->
                    generalNavigation.value = GeneralNavigationTarget.WebPage(url)
                }
            }

            is DeepLinkUtils.DeepLink.UnrecognizedDeepLink, null -> {
                // Unrecognized or unparsable links fall back to opening the clicked url itself as a web page.
                generalNavigation.value = GeneralNavigationTarget.WebPage(url)
            }

            else -> {
                // Any other recognized link kind is passed through whole for the general navigator
                // to handle.
                generalNavigation.value = GeneralNavigationTarget.NavigateToDeepLink(deepLink)
            }
        }
    }

    /**
     * Asks the service for just this one thread on the IO dispatcher, stores the first result and
     * returns it; an empty result throws and ends the caller's coroutine.
     */
    private suspend fun fetchChatThread(threadId: String): ChatThread {
        return withContext(Dispatchers.IO) {
            val chatThreads = chatThreadService.getChatThreadsAsync(listOf(threadId))
            val chatThread = chatThreads[0]
            storeManager.addThread(chatThread)
            return@withContext chatThread
        }
    }

    override fun replaceFakeThreadContext(chatMessage: ChatMessage) {
        // Messages without a thread id leave the current thread unchanged.
        val threadId: String = chatMessage.threadId ?: return

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            logger.e(logTag, "Failed to replace fake thread context with real one", throwable)
        }

        viewModelScope.launch(exceptionHandler) {
            // Setting chatThread also sets rootMessageRequested through its setter, before the
            // replacement event below is sent, so observers see the new thread.
            chatThread = storeManager.getThreadByIdAsync(threadId, chatThreadService)
            onFakeThreadContextReplaced.value = chatMessage
        }
    }

    override fun onThreadRootMessageReacted(chatMessage: ChatMessage) {
        helpersFeedRepo.onReactionFromThread(chatMessage)
    }

    /**
     * True when no user is loaded yet or when the user is none of admin, moderator, mentor or
     * guide.
     */
    override val isPendingApproval: Boolean get() {
        val myUser = myUserRepo.myUser.getValue()
        return myUser == null || (!myUser.isAdmin && !myUser.isModerator && !myUser.isMentor && !myUser.isGuide)
    }

    override fun watchlistKeyWords(text: String): Pair<Prompt, List<String>> ?{
        // Returns null when there is no watchlist or it has no phrases.
        val watchlist = configRepo.communityWatchlist?.takeIf { it.phrases.isNotEmpty() } ?: return null

        val phrases = watchlist.phrases

        var regex = ""

        // Joins the quoted phrases into one alternation, each held between word boundaries; for
        // phrases "buy" and "sell now" this gives \bbuy\b|\bsell now\b, with each phrase kept
        // literal by quoting.
        phrases.forEachIndexed { index, s ->

            regex += if (index < phrases.size - 1) {
                "\\b${Pattern.quote(s)}\\b|"
            } else {
                "\\b${Pattern.quote(s)}\\b"
            }

        }

        // Case-insensitive, so "BUY" in the text matches the phrase "buy".
        val pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(text)

        val foundPhrases = mutableListOf<String>()
        // Matches are scanned left to right and do not overlap; at the same position the phrase
        // listed first wins, so with "sell" before "sell now" the text "sell now" yields only
        // "sell".
        while (matcher.find()) {
            // Adds the text as written in the message, not the watchlist phrase, and a phrase
            // found twice is added twice; "Buy it, buy now" with "buy" gives ["Buy", "buy"].
            foundPhrases.add(matcher.group())
        }

        // The watchlist prompt is returned along with the matches only when at least one phrase
        // was found.
        return if (foundPhrases.isNotEmpty()) watchlist.prompt to foundPhrases else null
    }

    /**
     * True whenever a watchlist is configured, even one with no phrases, for which
     * watchlistKeyWords returns null.
     */
    override val isNeedCheckWatchlistKeyWords: Boolean get() =
        configRepo.communityWatchlist != null

}
