/*
 * Keeps in-memory copies of session groups from the server and publishes live changes to them.
 * initiate loads the user's own sessions and all sessions, posts the ones live now, then on the
 * main thread subscribes to Pusher state updates and to group-chat-left events. Each Pusher event
 * patches both caches, is offered on a channel and recomputes the live list. The all-sessions list
 * is touched only on a single-parallelism dispatcher, while the user's own list is held as the
 * replay value of a shared flow.
 */
package com.bralador.bralador.repositories.live.sessions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.StoreManager
import com.bralador.bralador.managers.server.chat.models.rooms.ChatRoom
import com.bralador.bralador.network.response.MentoredSessionInfoResponse
import com.bralador.bralador.network.response.PusherMentoredSession
import com.bralador.bralador.network.response.SessionGroup
import com.bralador.bralador.network.service.ZenneNiaService
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.utils.TimedCache
import com.bralador.bralador.utils.getChatRoomByIdAsync
import com.bralador.bralador.utils.getLogTag
import com.bralador.bralador.utils.isSessionLiveNow

import org.joda.time.DateTime

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MentorsSessionsRepoImpl(
    private val zenneNiaService: ZenneNiaService,
    private val pusherManager: PusherManager,
    private val chatRepo: ChatRepo,
    private val logger: Logger,
    private val storeManager: StoreManager
): MentorsSessionsRepo {
    /**
     * The session groups cache is used to store the session groups that are currently cached in memory
     * so that we don't have to make a new API call every time we need to get the session groups.
     */
    private var cachedSessionGroups: MutableList<SessionGroup>? = null
    /**
     * Written by the synchronized initiate, by its failure handler on a background thread and by
     * onCleared, so it is volatile to keep the flag visible across threads.
     */
    @Volatile
    private var initiated = false
    
    /**
     * With a SupervisorJob, one failed launch does not cancel the scope, so later refreshes and
     * Pusher events still run.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * A parallelism of one serializes every read and in-place edit of cachedSessionGroups, which
     * is a plain MutableList.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val cachedSessionDispatcherIo = Dispatchers.IO.limitedParallelism(1)
    
    /**
     * Holds getMentoredSessionInfo results keyed by session id; onCleared empties it.
     */
    private val mentoredSessionInfoCache = TimedCache<String, MentoredSessionInfoResponse>(
        1,
        30 * 1000L
    )
    
    /**
     * replay = 1 keeps the latest list so getMyZenneNia and updateMyZenneNiaCache can read it back
     * through replayCache.
     */
    private val myZenneNiaCacheFlow = MutableSharedFlow<List<SessionGroup>?>(
        replay = 1
    )
    /**
     * distinctUntilChanged drops an emission equal to the previous list, so a forced refresh that
     * returns the same data does not reach collectors twice.
     */
    private val myZenneNia: Flow<List<SessionGroup>> =
        myZenneNiaCacheFlow
            .asSharedFlow()
            .distinctUntilChanged()
            .map { it ?: emptyList() }
    
    private val allLiveSessionsAsSessionGroup: MutableLiveData<List<SessionGroup>> = MutableLiveData()
    
    /**
     * Created without a capacity, so it is a rendezvous channel: trySend succeeds only if a
     * receiver is already waiting, otherwise the update is dropped.
     */
    private val pusherUpdateChannel = Channel<SessionGroup>()

    override fun getMyZenneNia(): Flow<List<SessionGroup>?> = myZenneNia

    override fun getPusherUpdateChannel(): Channel<SessionGroup> = pusherUpdateChannel

    /**
     * LiveData delivers this on the main thread, so the work is moved onto the IO scope.
     */
    private val liveSessionsStateObserver = Observer<PusherMentoredSession> { sessions ->
        coroutineScope.launch(
            CoroutineExceptionHandler { coroutineContext, throwable ->
                logger.e(getLogTag(), "Failed to update LiveSessionsRepoImpl with event from Pusher", throwable)
            }
        ) {
            // Runs before updateLiveSessionStatus, which filters cachedSessionGroups and so sees
            // this event's data.
            updateCachedSessionGroups(sessions.session)
            updateMyZenneNiaCache(sessions.session)
                
            pusherUpdateChannel.trySend(sessions.session)
            
            updateLiveSessionStatus()
        }
    }
    
    @Synchronized
    override fun initiate() {
        // The flag is set before loading starts and is reset on failure, so a later call
        // retries after an error.
        if (initiated) return
        initiated = true
        
        // On failure the handler clears the flag so the next initiate call retries.
        coroutineScope.launch(
            CoroutineExceptionHandler { coroutineContext, throwable ->
                logger.e(getLogTag(), "Failed to initiate LiveSessionRepo", throwable)
                initiated = false
            }
        ) {
            getMyZenneNia(true)
            
            // Uses a forced getAllZenneNia, so this also refills cachedSessionGroups before the
            // Pusher observer starts patching it.
            val freshLiveSessionGroups = getLiveSessionGroupsFromServer()
            
            updateLiveSessionsInSessionsList(freshLiveSessionGroups)
            
            // observeForever must be called on the main thread. observeGroupChatLeft comes last
            // because it suspends for as long as its flow runs.
            withContext(Dispatchers.Main) {
                pusherManager.liveSessionStateUpdate.observeForever(liveSessionsStateObserver)
                observeGroupChatLeft()
            }
        }
    }
    
    private suspend fun observeGroupChatLeft() {
        // Each group-chat-left event triggers a forced reload of the user's sessions.
        chatRepo.getGroupChatLeft().collect {
            refreshMyZenneNia()
        }
    }
    
    override fun refreshMyZenneNia() {
        coroutineScope.launch(
            CoroutineExceptionHandler { context, throwable ->
                logger.e(getLogTag(), "Failed to refresh my mentored sessions", throwable)
            }
        ) {
            getMyZenneNia(true)
        }
    }
    
    /**
     * Without forceRefresh, a non-empty replayed list is returned, but an empty or missing one
     * still triggers a server fetch.
     */
    override suspend fun getMyZenneNia(forceRefresh: Boolean): List<SessionGroup> {
        return withContext(Dispatchers.IO) {
            if (!forceRefresh) {
                // Latest cached value; a shared flow never completes, so it is read from the replay cache.
                val cachedSessionGroups = myZenneNiaCacheFlow.replayCache.lastOrNull()
                if (!cachedSessionGroups.isNullOrEmpty()) {
                    return@withContext cachedSessionGroups
                }
            }
            
            // Every room is loaded one after another before the emit, so collectors receive the
            // list only after all its chat rooms have been requested.
            val response = zenneNiaService.getMyZenneNia()
            
            // Load the chat room of each session.
            response
                .sessions
                .forEach { session -> validateSessionCached(session.roomId) }
            
            myZenneNiaCacheFlow.emit(response.sessions)
            
            response.sessions
        }
    }
    
    /**
     * Matches on roomId, not id. Returns null if the all-sessions list was never loaded or has no
     * such room.
     */
    override suspend fun getSessionGroupById(chatRoomId: String): SessionGroup? {
        return withContext(cachedSessionDispatcherIo) {
            val sessionGroups = cachedSessionGroups
            sessionGroups
                ?.firstOrNull { it.roomId == chatRoomId }
        }
    }
    
    override suspend fun getAllZenneNia(forceRefresh: Boolean): List<SessionGroup> {
        return withContext(cachedSessionDispatcherIo) {
            val cachedSessionGroupsNullSafe = cachedSessionGroups
                
            // Unlike getMyZenneNia, an empty list counts as cached here.
            if (!forceRefresh && cachedSessionGroupsNullSafe != null) {
                return@withContext cachedSessionGroupsNullSafe
            }
            val sessionGroups = zenneNiaService
                .getSessionGroupChats()
                .sessions
                
            // The cache holds a copy, so later in-place edits do not change the list returned
            // here. On a cache hit, though, callers get the cached list object itself.
            cachedSessionGroups = sessionGroups.toMutableList()
            sessionGroups
        }
    }
    
    override fun onCleared() {
        pusherManager.liveSessionStateUpdate.removeObserver(liveSessionsStateObserver)
        // Cancels only the children, including the group-chat-left collection, so the scope can be
        // reused after another initiate.
        coroutineScope.coroutineContext.cancelChildren()
        mentoredSessionInfoCache.clear()
        initiated = false
    }
    
    override fun getAllLiveSessionsAsSessionGroup(): MutableLiveData<List<SessionGroup>> = allLiveSessionsAsSessionGroup
    
    private fun updateLiveSessionsInSessionsList(liveSessionsGroups: List<SessionGroup>) {
        getAllLiveSessionsAsSessionGroup().postValue(liveSessionsGroups)
    }
    
    /**
     * Checks the timed cache first. On a miss, the value is fetched and stored under sessionId.
     */
    override suspend fun getMentoredSessionInfo(sessionId: String): MentoredSessionInfoResponse = withContext(Dispatchers.IO) {
        val cachedValue = mentoredSessionInfoCache.get(sessionId)
        
        if (cachedValue != null) {
            return@withContext  cachedValue
        }

        val freshValue = zenneNiaService.getMentoredSessionInfo(sessionId)
        mentoredSessionInfoCache.put(sessionId, freshValue)
        
        freshValue
    }
    
    override suspend fun validateSessionCached(communityId: String): ChatRoom? = withContext(Dispatchers.IO) {
        return@withContext storeManager.getChatRoomByIdAsync(communityId)
    }
    
    /**
     * Forces a refresh, which also replaces cachedSessionGroups. A group is kept if
     * isSessionLiveNow accepts its date and length in minutes.
     */
    private suspend fun getLiveSessionGroupsFromServer(): List<SessionGroup> = withContext(Dispatchers.IO) {
        getAllZenneNia(forceRefresh = true)
            .filter { isSessionLiveNow(DateTime(it.date), it.lengthInMinutes) }
    }
    
    /**
     * Replaces the cached session group that has the same id as [sessionGroup].
     */
    private suspend fun updateCachedSessionGroups(sessionGroup: SessionGroup) = withContext(
        cachedSessionDispatcherIo
    ) {
        val sessionGroups = cachedSessionGroups
            
        if (sessionGroups != null) {
            // Groups whose id is not cached are ignored. The replacement is appended, so [A, B, C]
            // with an event for A becomes [B, C, A'].
            val existingSessionGroup = sessionGroups.find { it.id == sessionGroup.id }
            
            if (existingSessionGroup != null) {
                sessionGroups.remove(existingSessionGroup)
                sessionGroups.add(sessionGroup)
            }
        }
    }
    
    /**
     * Builds a new list instead of editing the replayed one in place, so that the new value passes
     * distinctUntilChanged. If nothing is cached or the id is absent, nothing is emitted.
     */
    private suspend fun updateMyZenneNiaCache(sessionGroup: SessionGroup) {
        withContext(Dispatchers.IO) {
            val myZenneNiaCache = myZenneNiaCacheFlow.replayCache.lastOrNull()
            
            if (myZenneNiaCache != null) {
                val existingCachedSession = myZenneNiaCache.find { it.id == sessionGroup.id }
                
                if (existingCachedSession != null) {
                    val newCache = myZenneNiaCache.toMutableList().apply {
                        remove(existingCachedSession)
                        add(sessionGroup)
                    }
                    
                    myZenneNiaCacheFlow.emit(newCache)
                }
            }
        }
    }
    
    private suspend fun updateLiveSessionStatus() {
        withContext(cachedSessionDispatcherIo) {
            // postValue allows the update from a background thread. The value is null if the
            // all-sessions cache was never loaded.
            allLiveSessionsAsSessionGroup
                .postValue(cachedSessionGroups?.filter { isSessionLiveNow(DateTime(it.date), it.lengthInMinutes) })
        }
    }
}
