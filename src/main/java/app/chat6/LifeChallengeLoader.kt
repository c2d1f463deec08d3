/*
 * Loads one life challenge by id through the goals repository's api and caches it in the owner's
 * itemCache; it also fetches display options and marks the checkup viewed for that id.
 */
package app.chat6

import app.feature.LruTimedCache
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.user_journey.models.UserGoalCheckupMarkViewRequest

class LifeChallengeLoader(
    private val owner: GoalsRepository,
    private val challengeId: String
) {

    /**
     * Returns the cached item, or fetches it and caches it.
     */
    suspend fun loadItem(): LifeChallengeItem {
        val cached = owner.itemCache[challengeId]
        if (cached != null) return cached

        // Requests only this id and uses the first result.
        val fetched = owner.api.fetchLifeChallenges(arrayOf(challengeId))[0]
        owner.itemCache.put(challengeId, fetched)
        return fetched
    }

    suspend fun loadDisplayOptions() = owner.api.fetchDisplayOptions(challengeId)

    suspend fun markViewed() = owner.api.markCheckupViewed(
        UserGoalCheckupMarkViewRequest(challengeId)
    )
}
