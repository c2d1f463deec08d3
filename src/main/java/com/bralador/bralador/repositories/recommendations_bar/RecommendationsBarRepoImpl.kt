/*
 * Keeps the recommendations bar list in a shared flow that replays the latest value to new
 * collectors. getRecommendationsBar emits the list found in the timed cache under one key, or else
 * the service response's items. A collector launched at construction clears the cache on each
 * pusher event and fetches again, so the refresh comes from the service. markViewed reports a tile
 * id only while it is absent from a synchronized set, and onCleared empties that set and the
 * cache.
 */
package com.bralador.bralador.repositories.recommendations_bar

import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.network.service.RecommendationsBarService
import com.bralador.bralador.sockets.PusherManager
import com.bralador.bralador.utils.TimedCache
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RecommendationsBarRepoImpl(
    private val recommendationsBarService: RecommendationsBarService,
    private val pusherManager: PusherManager,
    private val logger: Logger,
) : RecommendationsBarRepo {

    private val logTag: String = "RecommendationsBarRepoImpl"
    /**
     * SupervisorJob keeps a failed child from cancelling the scope, so later launches on it still
     * run.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val reportedItems = mutableSetOf<String>()
    /**
     * replay = 1 hands a new collector the last list at once, without waiting for another fetch.
     */
    private val _recommendationsBarFlow = MutableSharedFlow<List<RecommendationElement>>(replay = 1)
    override val recommendationsBarFlow = _recommendationsBarFlow.asSharedFlow()

    // Cached recommendations expire after one minute
    private val recommendationsCache =
        TimedCache<String, List<RecommendationElement>>(1, EXPIRY_RECOMMENDATIONS_TIME_CACHE)

    init {
        // The handler only logs; a failed fetch is logged inside the loop so the collection keeps
        // running.
        scope.launch(CoroutineExceptionHandler { _, exception ->
            logger.e(logTag, "error on pusher $exception")
        }) {
            pusherManager.recommendationBarChannel.collect {
                logger.i(logTag, "got pusher event $it to update navigation bar}")
                // Cleared first so the next call goes to the service and does not re-emit the old
                // cached list.
                recommendationsCache.clear()
                try {
                    getRecommendationsBar()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    logger.e(logTag, "error on pusher $e")
                }
            }
        }
    }

    override suspend fun getRecommendationsBar() {
        // Null means nothing is cached under this key or the entry has expired.
        val recommendations = recommendationsCache.get(HOME_RECOMMENDATIONS_ID)
        if (recommendations != null) {
            emit(recommendations)
        } else {
            val response = recommendationsBarService.getRecommendationsBar()
            emit(response.items)
        }
    }

    /**
     * Runs on the IO dispatcher, so several calls can reach the set from different threads at
     * once.
     */
    override suspend fun markViewed(TileId: String) = withContext(Dispatchers.IO) {
        // Recorded before the service call, so a second call for the same id while the first is
        // running is not reported again; a call that throws frees the id to be reported again.
        if (!synchronized(reportedItems) { reportedItems.add(TileId) }) {
            logger.w(logTag, "Already reported viewed event for: $TileId")
            return@withContext
        }
        try {
            recommendationsBarService.markViewed(
                RecommendationsInteractedRequest(
                    TileId
                )
            )
        } catch (e: Throwable) {
            synchronized(reportedItems) { reportedItems.remove(TileId) }
            throw e
        }
    }

    /**
     * tryEmit does not suspend, so this can be called from any caller.
     */
    private fun emit(recommendations: List<RecommendationElement>) {
        _recommendationsBarFlow.tryEmit(recommendations)
    }

    override fun onCleared() {
        // Locked like in markViewed, which may be touching the set on an IO thread.
        synchronized(reportedItems) { reportedItems.clear() }
        recommendationsCache.clear()
    }
}
