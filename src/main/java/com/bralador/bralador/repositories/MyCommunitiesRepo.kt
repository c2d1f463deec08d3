/*
 * Declares the contract for the user's communities. It exposes observable lists of communities
 * paired with participation info, along with loading state, errors and an unread counter. It also
 * offers a synchronous snapshot and actions to refresh, mark read, leave and clear.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData

import com.bralador.bralador.managers.server.chat.models.rooms.ParticipationInfo
import com.bralador.bralador.network.response.ChannelBasicInfo
import com.bralador.bralador.network.response.Community

/**
 * Both constants page MyCommunitiesRepoImpl's fetch; group indexing starts at zero.
 */
internal const val GROUPS_PAGE_COUNT = 100

internal const val GROUPS_INIT_INDEX = 0

interface MyCommunitiesRepo {

    /**
     * These are the values published through getMyCommunitiesLoadingState.
     */
    enum class LoadingCommunitiesState {
        LOADING, LOADED, ERROR
    }

    fun getMyCommunities(): LiveData<List<Pair<Community, ParticipationInfo>>>
    fun getMyCommunitiesWithParticipation(): List<Pair<Community, ParticipationInfo>>
    fun getMyCommunitiesError(): LiveData<Throwable>
    fun getMyCommunitiesLoadingState(): LiveData<LoadingCommunitiesState>
    fun getCommunityUnreadCounter(): LiveData<Int>
    suspend fun getAllCommunitiesBasicInfo(): List<ChannelBasicInfo>
    /**
     * Returns nothing, so the refreshed data can only be read back through the getters above.
     */
    fun updateMyCommunitiesAsync(forceUpdate: Boolean)
    fun markCommunityRead(communityId: String)
    fun leaveCommunity(isPublic: Boolean, communityId: String)
    fun clear()
}
