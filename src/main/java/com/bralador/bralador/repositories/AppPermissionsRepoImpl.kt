/*
 * Turns billingRepo.systemLocks into one LiveData flag per feature, treating a null locks object
 * as unlocked or writable. The synchronous per-room checks read those flags' current values and,
 * when a flag blocks access, fall back to the cached communitiesPermissionsLocks list. That list
 * is empty until getUserCommunitiesPermissions has run, so room checks under a lock return false
 * before then. Mapped LiveData only holds a value while it is observed, so the flags read here can
 * still be null, which the checks treat as not locked.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.bralador.bralador.billing.BillingRepo
import com.bralador.bralador.network.response.LocksData
import com.bralador.bralador.network.service.AppPermissionsService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppPermissionsRepoImpl(
    private val appPermissionsService: AppPermissionsService,
    billingRepo: BillingRepo
) :
    AppPermissionsRepo {

    /**
     * A missing locks object or a missing entry both give false (unlocked); only an explicit lock
     * == true locks the feature.
     */
    override val isChallengeLocked: LiveData<Boolean> = billingRepo.systemLocks.map {
        it?.run { viewPracticeChallenges?.lock == true } == true
    }

    override val isConnectionLocked: LiveData<Boolean> = billingRepo.systemLocks.map {
        it?.run { connectionToUser?.lock == true } == true
    }

    override val isSocialFeedLocked: LiveData<Boolean> = billingRepo.systemLocks.map {
        it?.run { socialFeed?.lock == true } == true
    }

    override val isInstantChatLocked: LiveData<Boolean> = billingRepo.systemLocks.map {
        it?.run { instantChat?.lock == true } == true
    }

    /**
     * Cast to MutableLiveData so that isJoinMentorsSessionLocksPair can write its values into this
     * flag directly.
     */
    override val isJoinCommunitiesLocked: MutableLiveData<Boolean> = billingRepo.systemLocks.map {
        it?.run { joinCommunities?.lock == true } == true
    } as MutableLiveData<Boolean>

    override val isMyZenneNiaLocked: MutableLiveData<Boolean> = billingRepo.systemLocks.map {
        it?.run { viewJoinedZenneNia?.lock == true } == true
    } as MutableLiveData<Boolean>

    /**
     * Unlike the lock flags, the default here is permissive: null locks means writing is allowed.
     */
    override val canWriteInCommunity: LiveData<Boolean> = billingRepo.systemLocks.map {
        it == null || it.groupRooms.canWrite
    }
    override val canWriteInConversation: LiveData<Boolean> = billingRepo.systemLocks.map {
        it == null || it.personalRooms.canWrite
    }

    // Also pushes the latest values into the mentored-sessions and join-communities locks
    override val isJoinMentorsSessionLocksPair = billingRepo.systemLocks.map {
        isMyZenneNiaLocked.value = (it?.run { viewJoinedZenneNia?.lock == true } == true)
        isJoinCommunitiesLocked.value = (it?.run { joinCommunities?.lock == true } == true)
        // The pair is read back from the two flags just set, so null values become false.
        Pair(isMyZenneNiaLocked.value == true, isJoinCommunitiesLocked.value == true)
    }

    /**
     * Per-room lock entries cached by getUserCommunitiesPermissions and read by the synchronous
     * checks below.
     */
    private var communitiesPermissionsLocks: List<LocksData> = listOf()

    override fun canWriteInCommunity(id: String): Boolean {
        // Only an explicit false consults the room list; null or true allows writing. For example,
        // with the flag false and no entry for room "a", the result is false.
        if (canWriteInCommunity.value == false)
            return communitiesPermissionsLocks.firstOrNull {
                it.roomId == id
            }?.canJoinRoom == true
        return true
    }

    override fun canJoinCommunity(id: String): Boolean {
        // Only an explicit true lock consults the room list; otherwise joining is allowed.
        if (isJoinCommunitiesLocked.value == true)
            return communitiesPermissionsLocks.firstOrNull {
                it.roomId == id
            }?.canJoinRoom == true
        return true
    }

    override fun canJoinJaldaZa(id: String, isParticipant: Boolean): Boolean {
        // Participants are gated only by the joined-ZenneNia lock, and non-participants go through
        // the community join check.
        return if (isParticipant)
            isMyZenneNiaLocked.value != true
        else
            canJoinCommunity(id)
    }

    override suspend fun getUserCommunitiesPermissions(forceRefresh: Boolean) =
        withContext(Dispatchers.IO) {
            // The list is refetched when forced or empty, so if the server returns an empty list,
            // every call fetches again.
            if(communitiesPermissionsLocks.isEmpty() || forceRefresh){
                communitiesPermissionsLocks = appPermissionsService.getUserLockPermissions().communitiesPermissions.communitiesLocks
            }
            communitiesPermissionsLocks
        }
}
