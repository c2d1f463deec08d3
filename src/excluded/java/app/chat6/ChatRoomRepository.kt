/*
 * Tracks chat rooms: on creation it starts collectors on the command, connection and presence
 * streams of stateHolder, cast to PusherChannels, and it runs room work on the IO dispatcher.
 * Leaving a room loads the room, asks the server to drop the participation, and only on
 * confirmation changes the shared rooms map and publishes the room on eventFlow.
 */
package app.chat6

import android.util.LruCache
import com.bralador.bralador.managers.server.chat.models.bodymodels.ChatRoomRemoved
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.network.request.UrlContextType
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import androidx.lifecycle.MutableLiveData
import app.network.api.UserApi
import app.feature.LruTimedCache
import app.chat.query.ChatApi
import app.chat.query.ChatThreadApi
import app.chat.storage.HeaderMessageDao
import app.chat.storage.UiDataDao
import util.date.DateFormatter
import jobs.SuspendBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogFacade
import app.chat2.ChatManager
import payload.ChatPayload
import preferences.GeneralPreferences
import pusher.AnalyticsTracker
import pusher.PusherChannels
import app.api.ApiService
import app.dispatch2.SuspendTask

class ChatRoomRepository(val remoteSource: ChatApi, val socketSource: ChatThreadApi, val userRepository: UserApi, val contactsStore: ApiService, val chatRoomsStore: ChatManager, val presenceStore: UiDataDao, val notificationStore: HeaderMessageDao, val typingStore: DateFormatter, val stateHolder: AnalyticsTracker, preferences: GeneralPreferences, val messageCache: LogFacade) : ChatRoomDataSource {
    /**
     * SupervisorJob lets one failed collector end without cancelling the others launched on this
     * scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    
    val roomsLiveData = MutableLiveData<Any>()
    val removedLiveData = MutableLiveData<Any>()
    val rateLimiter = LruTimedCache(100, 60000L)
    /**
     * Android LruCache counts each entry as one unless sizeOf is overridden, so it holds at most
     * 100 entries.
     */
    private val roomCache = LruCache<Any, Any>(100)
    private val lastOpenedChat = ConcurrentHashMap<Any, Any>()
    val eventChannel = MutableSharedFlow<ChatRoom>(1)
    val eventFlow = eventChannel.asSharedFlow()
    private val pendingUnreadMap = HashMap<Any, Any>()

    /**
     * Each stream gets its own coroutine because collect suspends until its flow ends and would
     * hold up any stream after it.
     */
    init {
        scope.launch(ErrorLoggerHandler(this, 2)) {
            (stateHolder as PusherChannels).commandStream.collect(SkipViewHolder(this@ChatRoomRepository, 2))
        }
        scope.launch(ErrorLoggerHandler(this, 0)) {
            (stateHolder as PusherChannels).connectionFlow.collect(SkipViewHolder(this@ChatRoomRepository, 0))
        }
        scope.launch(ErrorLoggerHandler(this, 1)) {
            (stateHolder as PusherChannels).presenceFlow.collect(SkipViewHolder(this@ChatRoomRepository, 1))
        }
    }

    /**
     * Returns true only when the server reports the participation removed; otherwise local state
     * is left unchanged.
     */
    override suspend fun handleRemovedRoom(roomId: String): Boolean {
        // The room is loaded before the server call so its id and isPublic flag are ready for
        // unsubscribing.
        val room: ChatRoom = withContext(Dispatchers.IO, ParticipationLoader(this, roomId, null, 1))
        val removed: ChatRoomRemoved = remoteSource.removeParticipation(roomId)
        
        if (removed.removed) {
            // Drop the local membership and publish the updated room
            val config = chatRoomsStore.context.value as AppConfig
            config.setLoading(true)
            (config.channels as PusherChannels).unsubscribeCommunity(room.id, room.isPublic)
            room.isParticipant = false
            // Writing the changed room back lets readers of roomsById see isParticipant as false.
            chatRoomsStore.roomsById.put(room.id, room)
            eventChannel.tryEmit(room)
            return true
        }
        return false
    }

    /**
     * Suspends the caller while SuspendTask runs on the IO dispatcher and returns its result.
     */
    override suspend fun fetchUrlContext(conversationId: String, sharedId: String, shareType: UrlContextType): Any? {
        return withContext(Dispatchers.IO, SuspendTask(this, conversationId, shareType, sharedId, null, 21))
    }

    override suspend fun processPayload(payload: ChatPayload): Any? {
        return withContext(Dispatchers.IO, SuspendBlock(this, payload, null, 24))
    }
}
