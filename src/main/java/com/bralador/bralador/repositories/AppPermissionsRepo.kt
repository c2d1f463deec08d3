/*
 * Contract for lock and permission checks: LiveData flags that follow the user's system locks,
 * synchronous per-room checks, and a suspending fetch of per-community lock entries that those
 * checks rely on.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData

import com.bralador.bralador.network.response.LocksData

interface AppPermissionsRepo {
    val canWriteInCommunity: LiveData<Boolean>
    val canWriteInConversation: LiveData<Boolean>
    val isJoinCommunitiesLocked: LiveData<Boolean>
    val isMyZenneNiaLocked: LiveData<Boolean>
    val isConnectionLocked: LiveData<Boolean>
    val isSocialFeedLocked: LiveData<Boolean>
    val isChallengeLocked: LiveData<Boolean>
    /**
     * In the implementation, first is the joined-ZenneNia lock and second is the join-communities
     * lock.
     */
    val isJoinMentorsSessionLocksPair: LiveData<Pair<Boolean, Boolean>>
    val isInstantChatLocked: LiveData<Boolean>
    fun canWriteInCommunity(id: String): Boolean
    fun canJoinCommunity(id: String): Boolean
    fun canJoinJaldaZa(id: String, isParticipant: Boolean): Boolean
    /**
     * Pass forceRefresh to bypass the cached list and fetch it from the server again.
     */
    suspend fun getUserCommunitiesPermissions(forceRefresh: Boolean): List<LocksData>
}
