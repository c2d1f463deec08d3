/*
 * Serves content feeds by checkup id, with a short-lived in-memory cache in front of
 * ContentFeedApi. getContentFeed returns a cached response when one is present; otherwise it
 * fetches on the IO dispatcher, stores the result and wraps it in a Resource. The api, logger, TAG
 * and viewedEvents members are public so that ContentFeedAction can call the API and record which
 * content ids already had a view reported.
 */
package app.chat6

import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.network.response.ContentFeedResponse
import com.bralador.bralador.utils.Status as LoadState
import com.bralador.bralador.utils.TimedCache as LruTimedCache
import com.bralador.bralador.utils.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogFacade
import app.network.api.ContentFeedApi

class ContentFeedRepository @Inject constructor(
    val api: ContentFeedApi,
    val logger: LogFacade
) {

    /**
     * 60_000L * 5 is 300,000 ms, so an entry is refetched five minutes after it was stored.
     */
    private val cache = LruTimedCache<String, MutableLiveData<ContentFeedResponse>>(
        maxSize = 10,
        expiryTimeInMillis = 60_000L * 5
    )

    /**
     * This is a plain mutable set, so callers synchronize on it, as ContentFeedAction does.
     */
    val viewedEvents = mutableSetOf<String>()
    val TAG = "ContentFeedRepoImpl"

    suspend fun getContentFeed(checkupId: String): Resource<ContentFeedResponse> =
            try {
                val _response = cache[checkupId]
                if (_response != null) {
                    return Resource(LoadState.SUCCESS, _response.value, null)
                }

                val response = withContext(Dispatchers.IO) { api.fetchContentFeed(checkupId) }
                cache[checkupId] = MutableLiveData(response)

                // The entry just stored is read back, and its LiveData value is what gets
                // returned.
                val cachedResponse = cache[checkupId]
                Resource(LoadState.SUCCESS, cachedResponse!!.value, null)
            } catch (e: Exception) {
                logger.error(TAG, "got Exception in get content feed for goals checkup: ${e.message.toString()}")
                cache.remove(checkupId)
                Resource(LoadState.ERROR, null, e.toString())
            }

}
