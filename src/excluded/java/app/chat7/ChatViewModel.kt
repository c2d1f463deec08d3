/*
 * The view model for one chat screen. Construction reads config flags into canChat, builds a
 * replay-one shared flow and a state flow, and launches the first loading coroutines. navigate
 * turns a deep link into one event for actionEvents. loadMessages pulls a page from chatApi, maps
 * it and hands it to the message list updater. visibleCount, pendingConfig and impressionSent
 * together decide whether the helper-rating prompt is emitted, and at most once. otherUser is
 * lateinit, so it must be assigned before loadMessages ends a backward page or the rating prompt
 * fires.
 */
package app.chat7

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralador.bralador.managers.daily.practice.PrePopulatedData
import com.bralador.bralador.managers.server.chat.models.MessageOrder
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.managers.server.chat.models.rooms.ChatThread
import com.bralador.bralador.managers.server.users.models.HelperRateResponse
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.UserConfigFlags
import app.feature.SingleLiveEvent
import chat.destinations.ChatDestination
import chat.destinations.GroupChat
import chat.destinations.MentorsSessionInfoScreen
import chat.destinations.NavigateEvent
import chat.destinations.OpenAccount
import chat.destinations.OpenDefault
import chat.destinations.OpenMainScreen
import chat.destinations.PersonalChat
import chat.destinations.ThreadChat
import chat.destinations.WebPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.deeplink.AccountDestination
import app.deeplink.DeepLinkNavigator
import app.deeplink.DefaultDestination
import app.deeplink.ExternalLinkDestination
import app.deeplink.GroupChatDestination
import app.deeplink.MainScreen
import app.deeplink.JaldaZaInfo
import app.deeplink.PersonalChatDestination
import app.deeplink.ThreadChatDestination
import app.deeplink.UnrecognizedDeepLink
import app.deeplink.WebDestination
import app.callbacks4.MultiTaskFunction0
import app.chat.query.ChatMessageQuery
import app.analytics.events.AnalyticsEvent
import app.chat9.ChatSystemItem

/**
 * roomId is a var, so it can be replaced after construction. threadId and prePopulatedData may be
 * null.
 */
class ChatViewModel(
    val threadRepository: chat5.ChatRepository,
    application: Application,
    val roomRepository: app.startup.CurrentUserChecker,
    val messageMapper: util.date.DateFormatter,
    val analytics: app.chat9.ChatAnalytics,
    val userSession: user.access.UserPermissions,
    val threadsProvider: app.chat2.ChatManager,
    val chatApi: app.chat.query.ChatApi,
    val messageStore: app.chat.query.ChatThreadApi,
    val eventTracker: app.threading2.TaskSource,
    val networkClient: app.chat3.ChatNetworkClient,
    val messageListUpdater: app.chat6.MessageListUpdater,
    val threadLoader: app.common.ToastPresenter,
    val paginationHandler: app.chat6.MessageStore,
    val eventLogger: analytics.EventSink,
    val resourceProvider: logging.LogFacade,
    var roomId: String,
    val threadId: String?,
    val prePopulatedData: PrePopulatedData?,
    val threadResolver: app.deeplink.Marker,
    val navigationState: app.chat6.RegistrationRepository,
) : AndroidViewModel(application), ChatViewModelContract {

    /**
     * Compared against the prompt's minMessageCount in trackImpressionIfEligible.
     */
    var systemItem: ChatSystemItem? = null
    var visibleCount = 0
    /**
     * Once true, trackImpressionIfEligible never tracks or emits again for this instance.
     */
    var impressionSent = false
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var otherUser: User
    var chatRoom: ChatRoom? = null
    var threadLiveData: MediatorLiveData<ChatThread?>? = null
    var roomLiveData: MediatorLiveData<ChatRoom?>? = null
    /**
     * While null, or while its prompt is null, the rating prompt is never shown.
     */
    var pendingConfig: HelperRateResponse? = null

    val userStatusLiveData = MutableLiveData<UserStatus?>()
    val titleLiveData = MutableLiveData<Any?>()
    val typingLiveData = MutableLiveData<Any?>()

    init {
        // Created and discarded; no reference to it is kept
        SingleLiveEvent<Any?>()
    }

    val hasMoreMessages = MutableLiveData<Boolean?>()
    val eventsLiveData = MediatorLiveData<Any?>()
    val uiEvents = SingleLiveEvent<Any?>()
    val pendingEvents = SingleLiveEvent<Any?>()
    val threadItemsLiveData = MutableLiveData<Any?>()
    val syncLiveData = MutableLiveData<Any?>()
    val actionEvents = SingleLiveEvent<Any?>()
    val navigationEvents = SingleLiveEvent<Any?>()
    val canChat: Boolean
    val messageChannel: MutableSharedFlow<Any>
    val messageFlow: SharedFlow<Any>
    val stateFlow: MutableStateFlow<Any?>
    val userState: Lazy<User>
    var draftText = ""
    var lastSentText = ""

    /**
     * Property initializers and init blocks run in declaration order. This block comes after every
     * field above, so the coroutines launched here see initialized flows and LiveData.
     */
    init {
        // Throws ClassCastException if flagsSource is not a ConfigSource. Flags that are not
        // loaded yet (null) leave canChat false.
        val flags: UserConfigFlags? = (userSession.flagsSource as app.chat6.ConfigSource).configFlags.value
        canChat = flags != null && flags.isChatEnabled()
        // The first argument is the replay count, so a collector that subscribes later still gets
        // the most recent item, such as ShowHelperRating.
        messageChannel = MutableSharedFlow(1)
        messageFlow = messageChannel.asSharedFlow()
        stateFlow = MutableStateFlow(null)
        // Built on first read of userState.value, which happens in navigate for an account link.
        userState = lazy(MultiTaskFunction0(this, 24))
        loadInitialData()
        viewModelScope.launch(ChatViewModelCallback(this, 20), block = SuspendTaskRunner(this, null, 8))
    }

    /**
     * Runs ChatActionsCoroutine on the IO dispatcher and returns its result to the caller.
     */
    suspend fun runChatActions(): Any {
        val task = ChatActionsCoroutine(this, null, 0)
        return withContext(Dispatchers.IO, task)
    }

    /**
     * The resolved destination is checked against each type in turn. The first match hands one
     * event to actionEvents and returns. Anything unmatched falls through to NavigateEvent, which
     * wraps the raw destination.
     */
    suspend fun navigate(link: String) {
        val destination = (threadResolver as DeepLinkNavigator).resolve(link)
        if (destination is MainScreen) {
            actionEvents.k(OpenMainScreen(destination.screen))
            return
        }
        if (destination is UnrecognizedDeepLink) {
            actionEvents.k(ChatDestination)
            return
        }
        if (destination is DefaultDestination) {
            actionEvents.k(OpenDefault)
            return
        }
        // The chat is preloaded before the event is handed on.
        if (destination is PersonalChatDestination) {
            (threadRepository as chat5.ChatRepositoryImpl).preloadChat(destination.id)
            actionEvents.k(PersonalChat(destination.prePopulatedData, destination.id))
            return
        }
        if (destination is GroupChatDestination) {
            actionEvents.k(GroupChat(destination.prePopulatedData, destination.id))
            return
        }
        if (destination is ThreadChatDestination) {
            // navigate suspends here until the thread is loaded on IO, so the event always carries
            // a loaded ChatThread.
            val thread: ChatThread = withContext(Dispatchers.IO, ThreadLoadCoroutine(this, destination.threadId, null, 0))
            actionEvents.k(ThreadChat(thread, destination.roomId, destination.messageId, destination.prePopulatedData))
            return
        }
        if (destination is WebDestination) {
            val url: String? = destination.url
            // A web destination with a null url produces no event at all.
            if (url != null) {
                actionEvents.k(WebPage(url))
            }
            return
        }
        if (destination is AccountDestination) {
            // Only users whose account is non-null get OpenAccount; others get nothing.
            if (userState.value.account() != null) {
                actionEvents.k(OpenAccount)
            }
            return
        }
        if (destination is JaldaZaInfo) {
            actionEvents.k(MentorsSessionInfoScreen(destination.sessionId))
            return
        }
        if (destination is ExternalLinkDestination) {
            // Passes the original link string, not a resolved url.
            actionEvents.k(WebPage(link))
            return
        }
        actionEvents.k(NavigateEvent(destination))
    }

    /**
     * Example: limit 20, direction "before", 12 messages back. shouldFetch becomes true,
     * hasMoreMessages is set true and updateChatStatus(true, otherUser) runs. The next "BEFORE"
     * call then returns early without a request.
     */
    suspend fun loadMessages(link: String, query: ChatMessageQuery) {
        var shouldFetch = false
        val isOpen = hasMoreMessages.value
        // The direction check ignores case, so "before" and "Before" also match.
        if (isOpen != null && isOpen && query.direction.equals("BEFORE", ignoreCase = true)) {
            return
        }
        val response = chatApi.getMessages(link, query.cursor, query.beforeCount, query.afterCount, MessageOrder.NEW.getQuery())
        val messages = response.data().messages()
        // A short page while paging backwards means the oldest message was reached
        if (messages.size < query.limit && query.direction.equals("BEFORE", ignoreCase = true)) {
            shouldFetch = true
        }
        // Set on every call, even when false. A full page or any non-BEFORE load clears an earlier
        // true and re-enables backward paging.
        hasMoreMessages.k(shouldFetch)
        if (shouldFetch) {
            updateChatStatus(true, otherUser)
        }
        // Each message is mapped with messageMapper.
        val mapped = messages.map { com.bumptech.glide.f_2.A(it, messageMapper) }
        val updater = messageListUpdater as app.chat6.MessageListUpdaterImpl
        // Throws ClassCastException unless messageListUpdater is a MessageListUpdaterImpl.
        // loadMessages waits for the list task on IO to finish.
        withContext(Dispatchers.IO, app.chat6.MessageListTask(updater, mapped, null, 5))
    }

    fun updateUserStatus(user: User) {
        // Depends on enum declaration order: only ordinal 2 maps to UNAVAILABLE, so reordering the
        // enum changes the mapping.
        when (user.accountState().ordinal) {
            2 -> userStatusLiveData.k(UserStatus.UNAVAILABLE)
            else -> userStatusLiveData.k(UserStatus.AVAILABLE)
        }
    }

    /**
     * Both coroutines run in viewModelScope and are cancelled when the view model is cleared.
     */
    fun loadInitialData() {
        val prepopulated = prePopulatedData?.text()
        // The chat actions load is skipped only when prepopulated text exists and is non-empty.
        // The setup coroutine always launches.
        if (prepopulated == null || prepopulated.isEmpty()) {
            viewModelScope.launch(ChatViewModelCallback(this, 1), block = ChatActionsCoroutine(this, null, 1))
        }
        viewModelScope.launch(ChatViewModelCallback(this, 3), block = ChatSetupCoroutine(this, null, 1))
    }

    /**
     * Example: minMessageCount 5. With visibleCount 4 nothing happens. With 5 the event is tracked
     * and ShowHelperRating emitted, and later calls skip because impressionSent is true.
     */
    fun trackImpressionIfEligible() {
        val config = pendingConfig
        if (config != null) {
            val item = config.prompt
            if (item != null) {
                if (item.enabled && item.minMessageCount <= visibleCount && !impressionSent) {
                    // The flag is set before tracking so that a repeated call emits nothing.
                    impressionSent = true
                    (eventLogger as analytics.EventSinkImpl).track(AnalyticsEvent.RATE_HELPER_SHOWN)
                    val name = otherUser.name()
                    messageChannel.tryEmit(ShowHelperRating(name))
                    return
                }
            }
        }
    }

    /**
     * coroutineScope suspends until ChatSaveContinuation and any children it launches complete,
     * and it rethrows their failure to the caller.
     */
    suspend fun updateChatStatus(atStart: Boolean, user: User) {
        val task = ChatSaveContinuation(this, user, atStart, null)
        coroutineScope(task)
    }

}
