/*
 * Keeps chat rooms in step between the server, the local conversations store and the chat
 * manager's in-memory map, and exposes a loading flag as a StateFlow. The repository is itself a
 * CoroutineScope on the Default dispatcher, and it gets its Koin lookups from the global context.
 * retryConnect marks a room as refreshing in the DAO before fetching it, then either completes or
 * clears that mark, so a failed fetch does not leave the mark set.
 */
package chat5

import pusher.AnalyticsTracker
import app.chat.query.ChatApi
import app.chat.storage.ConversationsUiDataDao
import com.bralador.bralador.managers.server.chat.models.ObjectWithId
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import data.ChatSettings
import app.chat6.MessageStore
import app.chat6.UserRepository
import util.date.DateFormatter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogFacade
import app.chat2.ChatManager
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class ChatRepository2(
    private val userRepository: UserRepository,
    private val conversationsDao: ConversationsUiDataDao,
    private val logFacade: LogFacade,
    private val chatApi: ChatApi,
    private val chatSettings: ChatSettings,
    private val messageStore: MessageStore,
    private val chatManager: ChatManager,
    private val dateFormatter: DateFormatter,
    analyticsTracker: AnalyticsTracker
) : ChatRoomsRepository, KoinComponent, CoroutineScope {

    private val tag = this::class.java.simpleName

    override val coroutineContext: CoroutineContext = Dispatchers.Default + xr.f0_2.e()

    /**
     * Starts false; only this class can write it, and others read it through loadingFlow.
     */
    private val loadingState = MutableStateFlow(false)

    /** Observe this to get loading state. */
    val loadingFlow = loadingState.asStateFlow()

    init {
        // Runs in its own scope with a separate job, not in this repository's context.
        CoroutineScope(Dispatchers.Default + xr.f0_2.e()).launch {

        }
    }

    /**
     * Koin lookups resolve from the globally started application, not from a container passed in.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    /**
     * Flags the room in the database, fetches it and updates it. On failure the flag is
     * cleared and the error is rethrown.
     */
    suspend fun retryConnect(roomId: String) {
        conversationsDao.setRefreshing(roomId, true)
        // completeRefresh runs only after fetchRoom returns; any Throwable, cancellation included,
        // goes to the catch.
        try {
            chatApi.fetchRoom(roomId)
            conversationsDao.completeRefresh(roomId)
        } catch (th: Throwable) {
            conversationsDao.setRefreshing(roomId, false)
            throw th
        }
    }

    /**
     * Save chat rooms to local cache.
     */
    suspend fun saveChatRooms(rooms: List<ChatRoom>) {
        for (room in rooms) {
            // Each room is keyed by its ObjectWithId id; an empty list stores nothing.
            val item: ObjectWithId = room
            chatManager.roomsById.put(item.id, item)
        }

        withContext(Dispatchers.Default) {

        }
    }

    suspend fun refreshChatRoom(id: String) {
        withContext(Dispatchers.Default) {

        }
    }
}
