/*
 * Fetches content feeds by goal id through ContentFeedService and keeps each result in a
 * TimedCache, so repeat requests for a goal within the expiry window reuse the stored response
 * instead of calling the service again. The LiveData getter and the suspend getter share this
 * cache: both store the response wrapped in a MutableLiveData, then either map it to a success
 * Resource or read its current value. Viewed reports are sent at most once per content id, tracked
 * in a shared set guarded by synchronized blocks, while click reports go out on every call.
 * onCleared empties both the cache and that set.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.bralador.bralador.config.Constants
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.network.response.ContentFeedInteractedRequest
import com.bralador.bralador.network.response.ContentFeedResponse
import com.bralador.bralador.network.service.ContentFeedService
import com.bralador.bralador.utils.Resource
import com.bralador.bralador.utils.TimedCache
import androidx.lifecycle.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class ContentFeedRepoImpl(
    private val contentFeedService: ContentFeedService,
    private val logger: Logger
) : ContentFeedRepo {
    /**
     * Configured with maxSize 10 and a five-minute expiry, and stores MutableLiveData so a cache
     * hit can be passed straight to emitSource.
     */
    private val cacheByGoalId = TimedCache<String, MutableLiveData<ContentFeedResponse>>(
        maxSize = 10,
        expiryTimeInMillis = Constants.ONE_MINUTES_IN_MILLIS * 5
    )
    /**
     * Content ids whose viewed event has been sent or is in flight; it is read and changed only
     * inside synchronized blocks.
     */
    private val reportedItems = mutableSetOf<String>()
    private val logTag = "ContentFeedRepoImpl"

    override fun getContentFeedByGoalIdLiveData(goalId: String): LiveData<Resource<ContentFeedResponse>> = liveData {
        try {
            val cache = cacheByGoalId.get(goalId)
            if(cache != null) {
                // The mapped source follows the cached MutableLiveData, so later changes to it
                // would reach this observer too.
                emitSource(cache.map{ Resource.success(it) })
                return@liveData
            }

            val res = withContext(Dispatchers.IO) {
                contentFeedService.getContentFeed(goalId)
            }

            cacheByGoalId.put(goalId, MutableLiveData(res))
            val liveData = cacheByGoalId.get(goalId)!!.map { Resource.success(it) }
            emitSource(liveData)
        } catch (e: Exception) {
            logger.e(logTag, "got Exception in get content feed for goals checkup: ${e.message}")
            // Drops any entry for this goal on failure, so the next request for it calls the
            // service again.
            cacheByGoalId.remove(goalId)
            emit(Resource.error(e.toString(), null))
        }
    }

    override suspend fun getContentFeedByGoalId(goalId: String): Resource<ContentFeedResponse> {
        try {
            val cache = cacheByGoalId.get(goalId)
            if(cache != null) {
                return Resource.success(cache.value)
            }

            val res = withContext(Dispatchers.IO) {
                contentFeedService.getContentFeed(goalId)
            }
            cacheByGoalId.put(goalId, MutableLiveData(res))
            return Resource.success(cacheByGoalId.get(goalId)!!.value)
        } catch (e: Exception) {
            logger.e(logTag, "got Exception in get content feed for goals checkup: ${e.message}")
            cacheByGoalId.remove(goalId)
            return Resource.error(e.toString(), null)
        }
    }

    override suspend fun reportViewed(contentId: String): Unit = withContext(Dispatchers.IO) {
        // add returns false for an id already present, so reporting "a" twice sends markViewed
        // only once.
        if (!synchronized(reportedItems) { reportedItems.add(contentId) }) {
            logger.w(logTag, "Already reported viewed event for: $contentId")
            return@withContext
        }

        val body = ContentFeedInteractedRequest(contentId = contentId)
        // Added before the call and removed if markViewed throws, so the id is left unreported.
        try {
            contentFeedService.markViewed(body)
        } catch (e: Throwable) {
            synchronized(reportedItems) { reportedItems.remove(contentId) }
            // Rethrows after the rollback, so the caller still sees the failure.
            throw e
        }
    }

    /**
     * Not deduplicated: each call reaches markClicked and hands back the raw Response.
     */
    override suspend fun reportClicked(contentId: String): Response<Any> = withContext(Dispatchers.IO) {
        contentFeedService.markClicked(ContentFeedInteractedRequest(contentId = contentId))
    }

    override fun onCleared() {
        cacheByGoalId.clear()
        synchronized(reportedItems) { reportedItems.clear() }
    }
}
