/*
 * Fetches life challenge goals for a checkup and keeps results in timed LRU caches keyed by
 * checkup id. fetchGoals switches to the IO dispatcher, answers from goalsCache when it can, and
 * otherwise calls the API and caches the response. Failures come back as an ERROR Resource rather
 * than being thrown. getGoalsSummary first checks detailCache, then fetches and builds a summary
 * without storing it, and its exceptions reach the caller. syncGoals and clearGoals invalidate
 * cached state, while itemCache is shared with LifeChallengeLoader.
 */
package app.chat6

import com.bralador.bralador.managers.server.user_journey.models.GoalsResponse
import com.bralador.bralador.utils.Status as LoadState
import com.bralador.bralador.utils.TimedCache as LruTimedCache
import com.bralador.bralador.utils.Resource
import app.goals3.GoalsData
import api2.LifeChallengeApi
import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.repositories.GoalsCheckupRepo as GoalsCheckupRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoalsRepository(
    internal val api: LifeChallengeApi,
    private val store: GoalsCheckupRepository
) {

    /**
     * 300_000L ms is five minutes. Each cache holds up to 50 checkup ids.
     */
    private val goalsCache = LruTimedCache<String, GoalsResponse>(
        maxSize = 50,
        expiryTimeInMillis = 300_000L
    )

    private val summaryCache = LruTimedCache<String, GoalsData>(
        maxSize = 50,
        expiryTimeInMillis = 300_000L
    )

    private val detailCache = LruTimedCache<String, GoalsData>(
        maxSize = 50,
        expiryTimeInMillis = 300_000L
    )

    /**
     * Life challenge items by id, which LifeChallengeLoader reads before it fetches and fills after.
     */
    internal val itemCache = LruTimedCache<String, LifeChallengeItem>(
        maxSize = 50,
        expiryTimeInMillis = 300_000L
    )

    /**
     * syncGoals resets this to null along with goalsCache.
     */
    var cachedGoals: List<*>? = null

    suspend fun fetchGoals(checkupId:String): Resource<GoalsResponse> = withContext(Dispatchers.IO) {
        goalsCache[checkupId]?.let {
            return@withContext Resource(LoadState.SUCCESS, it, null)
        }

        // A failed fetch stores nothing, so the next call for the same checkup id retries the API.
        return@withContext try {
            val response = api.fetchLifeChallengeGoals(checkupId)
            goalsCache[checkupId] = response

            Resource(LoadState.SUCCESS, response, null)
        } catch (e: Exception) {
            Resource(LoadState.ERROR, null, e.toString())
        }
    }

    suspend fun syncGoals() = withContext(Dispatchers.IO) {
        cachedGoals = null

        goalsCache.clear()
    }

    /**
     * No dispatcher switch or try/catch here, so this runs on the caller's dispatcher and API
     * exceptions propagate.
     */
    suspend fun getGoalsSummary(checkupId:String, maxGoalsToSelect: Int, isFromOnBoarding: Boolean): GoalsData? {
        detailCache[checkupId]?.let { cached ->
            return cached
        }

        // This calls the API directly and does not consult goalsCache, so it can fetch even when
        // fetchGoals has the response cached.
        val response = api.fetchLifeChallengeGoals(checkupId)
        return response.buildChallengeSummary(maxGoalsToSelect,isFromOnBoarding)
    }

    /**
     * Only goalsCache and summaryCache lose this id. detailCache and itemCache keep their entries
     * until they expire.
     */
    suspend fun clearGoals(checkupId:String) = withContext(Dispatchers.IO) {
        goalsCache.remove(checkupId)
        summaryCache.remove(checkupId)
    }
}
