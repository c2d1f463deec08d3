package app.chat6

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.chat.query.ChatApi
import callbacks.SimpleCallback
import chat.ChatManager
import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.network.response.Community
import app.profile.avatar.CommunityLoadCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import mappers.ParticipationMatcher
import messaging.MessagingManager
import repositories.CommunitiesRepository
import server.ServerManager
import server.ServerManagerImpl
import user.UserChecker

class CommunityViewModel(
    val repository: CommunitiesRepository,
    val logger: Logger,
    val analytics: ServerManager,
    val stepType: StepTypeProvider,
    val chatApi: ChatApi,
    val notifier: ChatManager,
    val userChecker: UserChecker,
    val chatManager: MessagingManager
) : CommunityProvider {
    val logTag = CommunityViewModel::class.java.simpleName

    val scope = CoroutineScope(
        Dispatchers.IO.limitedParallelism(1) + SupervisorJob()
    )

    val unreadCount = MutableLiveData<Int>()

    val communities =
        MutableLiveData<List<Pair<Community, ParticipationInfo>>>()

    val communitiesView =
        communities.asFlow()

    val liveState = MutableLiveData<Any>()

    val events =
        MutableSharedFlow<Pair<String, Boolean>>(replay = 1)

    val refreshIntervalMs = 300_000

    var lastLoadTime = 0L

    init {
        scope.launch(block = CommunitiesFetcher(4, this))
        scope.launch(block = CommunitiesFetcher(2, this))
    }

    suspend fun loadCommunities(): List<Pair<Community, ParticipationInfo>> {

        val communities =
            withContext(Dispatchers.IO, CommunitiesFetcher(3, this)) as List<Community>

        for (community in communities) {
            (analytics as ServerManagerImpl).updateCommunity(community.id, community.isPublic)
        }

        for (community in communities) {
            notifier.subscribe(community.id, SimpleCallback(28))
        }

        val ids = communities.map { it.id }

        val participation =
            withContext(Dispatchers.IO, ParticipationFetcher(ids, this, 11)) as List<*>

        val result =
            communities.asSequence()
                .map(ParticipationMatcher(participation, 21))
                .toList() as List<Pair<Community, ParticipationInfo>>

        this.communities.postValue(result)

        lastLoadTime = System.currentTimeMillis()

        updateUnreadCount(result)

        return result
    }

    fun updateUnreadCount(
        communities: List<Pair<Community, ParticipationInfo>>?
    ) {

        val total =
            communities?.count { it.second.unreadCount > 0 } ?: 0

        unreadCount.postValue(total)
    }

    fun clearAll() {

        communities.value = emptyList()

        unreadCount.value = 0
    }

    fun publishStatus(id: String, isRead: Boolean) {

        events.tryEmit(id to isRead)
    }

    fun markRead(id: String) {

        val pair =
            communities.value?.firstOrNull { it.first.id == id }

        if (pair != null) {
            scope.launch(CommunityErrorHandler(this, 0), block = CommunityJoinTask(1, this, id))

            val info = pair.second

            if (info.unreadCount > 0) {
                info.unreadCount = 0

                unreadCount.postValue(unreadCount.value?.minus(1))
            }
        }

        republish()
    }

    fun republish() {

        val list =
            communities.value ?: return

        communities.postValue(list)
    }

    fun setLoading(forceRefresh: Boolean) {

        scope.launch(
            CommunityErrorHandler(this, 1),
            block = CommunityLoadCoroutine(forceRefresh, this, 1)
        )
    }
}
