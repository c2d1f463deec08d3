/*
 * Runs one user or helper service call on a single string argument, chosen by caseIndex, and
 * returns the raw result; calls that return users write them into the repository's caches.
 */
package app.chat6

import com.bralador.bralador.managers.server.buddyprogram.HelperDto
import action.ActionUser

/**
 * Runs one of several user and helper service calls for [argument], selected by [caseIndex]; calls that return a user store it through the repository.
 */
class ServiceCallContinuation(
    private val repository: UserWatchlistRepository,
    private val argument: String,
    private val caseIndex: Int,
) {
    /**
     * Follow, unfollow, block and unblock results pass through cacheUser, while helper changes
     * return only whether the HTTP response succeeded.
     */
    suspend fun invoke(): Any? = when (caseIndex) {
        0 -> repository.userService.followUser(ActionUser(argument)).also { repository.cacheUser(it) }
        1 -> repository.userStore.makeHelper(HelperDto(argument)).raw().isSuccessful
        2 -> repository.userStore.removeHelper(HelperDto(argument)).raw().isSuccessful
        3 -> repository.userService.getUserInfo(argument)
        4 -> repository.userService.unfollowUser(ActionUser(argument)).also { repository.cacheUser(it) }
        5 -> repository.userService.blockUser(ActionUser(argument)).also { repository.cacheUser(it) }
        6 -> repository.userService.unblockUser(ActionUser(argument)).also { repository.cacheUser(it) }
        // Reviews come from reviewsCache first; on a miss they are fetched and stored, so later
        // calls with the same argument skip the store.
        7 -> repository.reviewsCache.get(argument)
            ?: repository.userStore.getReviews(argument).reviews.also { repository.reviewsCache.put(argument, it) }
        // Case 8 returns uncached stats; any other index, e.g. 9, reads userCache and on a miss
        // fetches a one-element list, caching the first user or returning null if the list is
        // empty.
        8 -> repository.userService.getUserStats(argument)
        else -> repository.userCache.getUser(argument)
            ?: repository.userService.getUsers(listOf(argument)).firstOrNull()?.also { repository.userCache.insertUser(it) }
    }
}
