/*
 * Loads the user's groups, subscribes each to Pusher community updates, pairs them with
 * participation info, and publishes the pairs to LiveData along with the number of communities
 * that have unread messages. Every change to the cached list runs on a single-worker IO scope, so
 * loads, incoming messages, read marks, leaves and clear are applied one at a time. Two collectors
 * started at construction keep the list current: community messages patch it, and leaving a group
 * chat unsubscribes and reloads. A failure in the scope is logged and surfaced as an error value
 * and the ERROR loading state.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.chat.ChatManager
import com.bralador.bralador.managers.server.chat.interfaces.ChatService
import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.network.response.ChannelBasicInfo
import com.bralador.bralador.network.response.Community
import com.bralador.bralador.network.service.MyCommunitiesService
import com.bralador.bralador.sockets.PusherManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Keeps the user's communities with their participation info, subscribes each to its Pusher
 * channel and counts the communities that have unread messages. A load younger than
 * REFRESH_INTERVAL_MS is reused unless forced; community messages arriving meanwhile patch it.
 */
class MyCommunitiesRepoImpl(
    private val myCommunitiesService: MyCommunitiesService,
    private val logger: Logger,
    private val pusherManager: PusherManager,
    private val chatService: ChatService,
    private val chatRepo: ChatRepo,
    private val chatManager: ChatManager,
    private val myUserRepo: MyUserRepo,
) : MyCommunitiesRepo {

    private val logTag = "MyCommunitiesRepo"

    // One worker, so loads, messages and marks change the cached list one at a time.
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())

    private val myCommunities = MutableLiveData<List<Pair<Community, ParticipationInfo>>>()
    private val myCommunitiesError = MutableLiveData<Throwable>()
    private val loadingState = MutableLiveData<MyCommunitiesRepo.LoadingCommunitiesState>()
    private val unreadCounter = MutableLiveData<Int>()

    /**
     * Volatile because getMyCommunitiesWithParticipation reads it from any thread, while only the
     * scope's worker writes it through publish.
     */
    @Volatile
    private var cached: List<Pair<Community, ParticipationInfo>>? = null
    /**
     * 0 makes the next update or message reload; clear resets it to 0.
     */
    private var lastLoadTime = 0L

    /**
     * Installed on each launch; with the SupervisorJob, one failed job does not cancel sibling
     * jobs in the scope.
     */
    private val errorHandler = CoroutineExceptionHandler { _, exception ->
        logger.e(logTag, "My communities update failed", exception)
        myCommunitiesError.postValue(exception)
        loadingState.postValue(MyCommunitiesRepo.LoadingCommunitiesState.ERROR)
    }

    init {
        scope.launch(errorHandler) {
            chatManager.getCommunityMessageArrivedFlow().collect { onCommunityMessage(it) }
        }
        scope.launch(errorHandler) {
            // A null room is ignored; a left room is unsubscribed here and is also dropped by the
            // reload that follows.
            chatRepo.getGroupChatLeft().collect { room ->
                if (room != null) {
                    pusherManager.unsubscribeFromCommunityUpdates(room.isPublic, room.id)
                    loadCommunities()
                }
            }
        }
    }

    override fun getMyCommunities(): LiveData<List<Pair<Community, ParticipationInfo>>> = myCommunities

    override fun getMyCommunitiesWithParticipation(): List<Pair<Community, ParticipationInfo>> =
        cached ?: emptyList()

    override fun getMyCommunitiesError(): LiveData<Throwable> = myCommunitiesError

    override fun getMyCommunitiesLoadingState(): LiveData<MyCommunitiesRepo.LoadingCommunitiesState> =
        loadingState

    override fun getCommunityUnreadCounter(): LiveData<Int> = unreadCounter

    override suspend fun getAllCommunitiesBasicInfo(): List<ChannelBasicInfo> =
        chatService.getMyRoomsBasicInfo().group

    override fun updateMyCommunitiesAsync(forceUpdate: Boolean) {
        loadingState.postValue(MyCommunitiesRepo.LoadingCommunitiesState.LOADING)
        scope.launch(errorHandler) {
            val current = cached
            // Example: unforced, with a cache loaded 2 minutes ago, the cache is republished
            // without a network call; after 5 minutes or more, when forced, or with no cache yet,
            // it reloads.
            if (!forceUpdate && current != null &&
                System.currentTimeMillis() - lastLoadTime < REFRESH_INTERVAL_MS
            ) {
                publish(current)
            } else {
                loadCommunities()
            }
            // Posted after either path; if loadCommunities throws, this is skipped and the handler
            // posts ERROR instead.
            loadingState.postValue(MyCommunitiesRepo.LoadingCommunitiesState.LOADED)
        }
    }

    override fun markCommunityRead(communityId: String) {
        scope.launch(errorHandler) {
            val current = cached ?: return@launch
            val info = current.firstOrNull { it.first.id == communityId }?.second ?: return@launch
            // The ParticipationInfo is changed in place, so the same object in the cached list and
            // in the last posted list now reads 0.
            info.unreadCount = 0
            publish(current)
            // The server is told only after the local list is republished, so the unread mark
            // clears locally even if this call fails.
            chatService.markReadAsync(communityId)
        }
    }

    override fun leaveCommunity(isPublic: Boolean, communityId: String) {
        // The unsubscribe runs at once on the caller's thread, while the list update waits its
        // turn on the worker.
        pusherManager.unsubscribeFromCommunityUpdates(isPublic, communityId)
        scope.launch(errorHandler) {
            val current = cached ?: return@launch
            publish(current.filter { it.first.id != communityId })
        }
    }

    override fun clear() {
        scope.launch(errorHandler) {
            // An empty list is published rather than null, and lastLoadTime 0 makes the next
            // update reload instead of reusing it.
            cached?.forEach { pusherManager.unsubscribeFromCommunityUpdates(it.first.isPublic, it.first.id) }
            lastLoadTime = 0L
            publish(emptyList())
        }
    }

    /** A community the server sends no participation info for is left out. */
    private suspend fun loadCommunities() {
        val communities =
            myCommunitiesService.getMyGroupsAsync(GROUPS_INIT_INDEX, GROUPS_PAGE_COUNT).communities
        // Every returned community is subscribed, including any that the participation join below
        // drops.
        communities.forEach { pusherManager.subscribeToCommunityUpdates(it.isPublic, it.id) }
        // No participation request is made when there are no communities.
        val infos = if (communities.isEmpty()) emptyList()
        else chatService.getParticipationInfoAsync(communities.map { it.id })
        // Keeps the server's order of communities; each community searches the info list for its
        // own id.
        val result = communities.mapNotNull { community ->
            infos.firstOrNull { it.id == community.id }?.let { community to it }
        }
        // Stamped only after both requests succeed, so a failed load keeps the earlier time.
        lastLoadTime = System.currentTimeMillis()
        publish(result)
    }

    /**
     * Within the refresh interval a message becomes its community's last message and, unless the
     * user sent it, adds one unread; later messages reload the list instead.
     */
    private suspend fun onCommunityMessage(message: ChatMessage) {
        val current = cached
        if (current == null || System.currentTimeMillis() - lastLoadTime >= REFRESH_INTERVAL_MS) {
            loadCommunities()
            return
        }
        val info = current.firstOrNull { it.first.id == message.roomId }?.second
        if (info == null) {
            logger.d(logTag, "Received msg not belong to any cached community")
            return
        }
        info.lastMessage = message
        // The message counts as unread unless its userId matches the loaded user; with no user
        // loaded, it always counts.
        if (myUserRepo.myUser.value?.id != message.userId) info.unreadCount++
        publish(current)
    }

    private fun publish(list: List<Pair<Community, ParticipationInfo>>) {
        cached = list
        myCommunities.postValue(list)
        // Counts communities, not messages: 3 unread in one community and 1 in another gives 2.
        unreadCounter.postValue(list.count { it.second.unreadCount > 0 })
    }

    private companion object {
        /**
         * Five minutes, in milliseconds.
         */
        const val REFRESH_INTERVAL_MS = 300_000L
    }
}
