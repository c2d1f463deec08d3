/*
 * Backs a chat room screen whose main job here is turning a deep link string into a navigation
 * event. The room comes from the user repository's cache at construction. resolveDeepLink maps
 * each destination type the router returns to an event posted on errorFlow. onCleared resets the
 * room store when the view model is cleared.
 */
package app.chat7

import app.analytics.Analytics
import app.challenges.ChallengeRepository
import chat5.ChatRepository
import app.chat6.ChatRoomRepository
import app.chat6.ChatRoomStore
import app.chat6.ChatRoomStoreImpl
import app.chat6.WeeklyChallengeRepository
import app.deeplink.DeepLinkDestination
import app.deeplink.DeepLinkRouter
import app.deeplink.GroupChat
import app.deeplink.MainScreen
import app.deeplink.PersonalChat
import app.deeplink.SimpleDestination
import app.deeplink.ThreadChatDestination
import app.deeplink.UnrecognizedDeepLink
import app.deeplink.WebPage
import app.feature.SingleLiveEvent
import app.links.DeepLinkResolver
import app.logging.Logger
import chat.destinations.ChatUpdateEvent
import chat.destinations.NavigateEvent
import app.navigation.OpenGroupChat
import app.navigation.OpenPersonalChat
import app.navigation.OpenWebPage
import app.navigation.SimpleNavigationEvent
import chat.destinations.ThreadChat
import app.notifications.NotificationsRepository
import app.chat6.UserRepository
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatRoomWorkerViewModel(
    roomId: String, val chatRepository: ChatRepository,
    val chatRoomStore: ChatRoomStore, val userRepository: UserRepository,
    val analytics: Analytics, val notificationsRepository: NotificationsRepository,
    val logger: Logger, val challengeRepository: ChallengeRepository,
    val roomRepository: ChatRoomRepository,
    val deepLinkResolver: DeepLinkResolver,
    val deepLinkRouter: DeepLinkRouter,
    repository: WeeklyChallengeRepository
) : BaseViewModel(), AnalyticsProducer {
    var searchQuery: String? = null
    var thread: ChatThread? = null
    var message: ChatMessage? = null
    val resultsFlow = SingleLiveEvent<Any?>()
    val errorFlow = SingleLiveEvent<Any?>()
    val loadingFlow = SingleLiveEvent<Any?>()
    val chatRoom: ChatRoom

    init {
        // The room is read once from the cache and stays fixed for the view model's life.
        chatRoom = userRepository.getCachedRoom(roomId)
    }

    /**
     * Each branch posts at most one event to errorFlow, and a WebPage without a URL posts nothing.
     * The branches that suspend post their event only after that work returns.
     */
    suspend fun resolveDeepLink(deepLink: String) {
        val result: DeepLinkDestination = deepLinkRouter.parseDeepLink(deepLink)
        if (result is MainScreen) {
            errorFlow.value = NavigateEvent(result.tab)
            return
        }
        if (result is SimpleDestination) {
            errorFlow.value = SimpleNavigationEvent
        } else if (result is PersonalChat) {
            // The room is refreshed before the event is posted, so the event waits for this
            // suspending call to return.
            challengeRepository.refreshChatRoom(result.chatRoomId)
            errorFlow.value = OpenPersonalChat(result.prePopulatedData, result.chatRoomId)
        } else if (result is GroupChat) {
            errorFlow.value = OpenGroupChat(result.prePopulatedData, result.chatRoomId)
        } else if (result is ThreadChatDestination) {
            val threadId: String = result.threadId
            // The thread is fetched on the IO dispatcher, and the event is then posted back on the
            // caller's context.
            val chatThread: ChatThread = withContext(Dispatchers.IO) {
                chatRepository.getThread(threadId)
            }
            errorFlow.value = ThreadChat(chatThread, result.messageId, result.bookmarkId, result.prePopulatedData)
        } else if (result is WebPage) {
            val url: String? = result.url
            if (url != null) {
                errorFlow.value = OpenWebPage(url)
            }
        } else if (result is UnrecognizedDeepLink) {
            // A link the router does not recognize is opened as a web page using the raw string.
            errorFlow.value = OpenWebPage(deepLink)
        } else {
            // Any other destination type is wrapped unchanged in a ChatUpdateEvent.
            errorFlow.value = ChatUpdateEvent(result)
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // The store must be a ChatRoomStoreImpl for this cast to succeed. Clearing its selected
        // room and subscriptions resets the state held in that store.
        val store = chatRoomStore as ChatRoomStoreImpl
        store.selectedRoom.value = null
        store.subscriptions.clear()
    }
}
