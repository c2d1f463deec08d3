/*
 * A view model publishes a list of recommendation items through a shared flow that replays the
 * latest value. Construction starts a background coroutine that loads that list once. The list
 * comes from an in-memory cache entry if one is present, and otherwise from the repository. Any
 * exception thrown while loading is passed to the handler, which logs it through the LogFacade
 * under this class's name.
 */
package app.recommendations

import app.feature.LruTimedCache
import app.network.api.RecommendationsBarApi

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import logging.LogFacade

import pusher.AnalyticsTracker

class RecommendationsBarViewModel(
    private val repository: RecommendationsBarApi,
    private val settings: AnalyticsTracker,
    private val analytics: LogFacade
) : RecommendationsBarContract {

    private val tag: String = RecommendationsBarViewModel::class.java.simpleName
    private val subscribers = mutableSetOf<Any>()
    /**
     * Because replay is 1, a collector that subscribes after the load still receives the most
     * recent list. tryEmit does not suspend, and its Boolean result is not checked.
     */
    private val recommendationsChannel = MutableSharedFlow<List<AffirmationDto>>(replay = 1)

    override val recommendations: SharedFlow<List<AffirmationDto>> =
        recommendationsChannel.asSharedFlow()

    /**
     * The cache is configured with a capacity of one entry and a default lifetime of 60000 ms,
     * which is one minute.
     */
    private val cache = LruTimedCache<String, List<AffirmationDto>>(
        maxCapacity = 1,
        defaultExpiresInMillis = 60000
    )

    init {
        // Initial load runs on a background scope; failures go to the handler.
        CoroutineScope(Dispatchers.Default + SupervisorJob()).launch(
            CoroutineExceptionHandler { _, throwable ->
                analytics.logError(tag = tag, throwable = throwable)
            }
        ) {
            loadRecommendations()
        }
    }

    /**
     * On a cache hit, no network call is made. On a miss, an exception from the fetch propagates
     * to the handler set up in init.
     */
    private suspend fun loadRecommendations() {
        val mCache = cache.get("HOME_RECOMMENDATIONS_ID")
        if (mCache != null) {
            recommendationsChannel.tryEmit(mCache)
        } else {
            val response = repository.fetchRecommendationsBar()
            recommendationsChannel.tryEmit(response.items)
        }
    }
}
