package app.community.ui

import app.chat7.ScopedViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import analytics.EventSink
import app.analytics.events.CancelLeaveButtonEvent
import app.analytics.events.LeaveButtonEvent
import app.community.CommunityInfoPagingSource
import app.communityfeed.CommunityFeedUIModel
import app.network.api.UserApi
import app.users.similarity.UserAndSimilarity
import com.bralador.bralador.repositories.ChatRepo
import com.bralador.bralador.repositories.UsersRepo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import logging.LogFacade

/**
 * uiState is never null. It is a paged flow when the community has a room id, and an empty flow
 * when the model or its room id is null.
 */
class CommunityInfoViewModel(
    @JvmField val communityInfo: CommunityFeedUIModel?,
    @JvmField val logger: LogFacade,
    @JvmField val analytics: EventSink,
    private val usersRepo: UsersRepo,
    private val userApi: UserApi,
    private val chatRepo: ChatRepo,
) : ScopedViewModel() {
    @JvmField val tag: String = CommunityInfoViewModel::class.java.simpleName

    /**
     * What the screen asks its activity to do: close (EmptyMarker.FIRST), the community was left
     * (EmptyMarker.SECOND), open a member's profile (OtherProfileId). Starts as null, so nothing
     * is pending until something is set.
     */
    @JvmField val waitingForResult = MutableStateFlow<Marker?>(null)

    @JvmField val uiState: Flow<PagingData<UserAndSimilarity>> =
        // Paged content is only loaded when the community has a room id
        if (communityInfo?.roomId != null) {
            // The paged flow is cached in the ViewModel's scope. Later collectors share the loaded
            // pages instead of starting a new load.
            Pager(PagingConfig(pageSize = 25, prefetchDistance = 4, enablePlaceholders = false, initialLoadSize = 25)) {
                CommunityInfoPagingSource(communityInfo.roomId, usersRepo, userApi, logger)
            }.flow.cachedIn(viewModelScope)
        } else {
            // Collectors of uiState need no null check. On this path they receive no pages at all.
            emptyFlow()
        }

    /**
     * The ids of the members who are online. The first commit reads them from the stored presence
     * table (user_presence_table), whose DAO and updater are not built: the set stays empty.
     */
    @JvmField val onlineMembers = MutableStateFlow<Set<String>>(emptySet())

    // Guess (EmptyMarker's two instances): the first commit's close action, ClearAction, is FIRST.
    fun onCloseClicked() {
        waitingForResult.value = EmptyMarker.FIRST
    }

    fun onButtonLeaveCommunityClicked() = analytics.logEventWithProperties(LeaveButtonEvent.INSTANCE)

    fun leaveCommunityCanceled() = analytics.logEventWithProperties(CancelLeaveButtonEvent.INSTANCE)

    // The launch only starts the work, so this returns before leaving finishes.
    fun leaveCommunity() {
        viewModelScope.launch(CoroutineExceptionHandler { _, th -> logger.error(tag, "Failed to leave community", th) }) {
            val roomId = communityInfo?.roomId ?: return@launch
            if (chatRepo.leaveChatGroup(roomId)) waitingForResult.value = EmptyMarker.SECOND
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onOtherUserClicked(userId: String, userName: String) {
        waitingForResult.value = OtherProfileId(userId)
    }
}
