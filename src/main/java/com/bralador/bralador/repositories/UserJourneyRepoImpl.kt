/*
 * Fetches and caches user journeys through UserJourneyService, with coroutine calls on the IO
 * dispatcher and RxJava Singles on the io scheduler. The signed-in user's journeys live in a plain
 * mutable list: the first read of `getMyUserJourneys` fills it, and creates or updates replace
 * matching entries in place. Other users' journeys are kept per user id in a TimedCache. Single
 * and batch lookups read that cache first and write back whatever the service returns.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.user_journey.UserJourneyService
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsRequest
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponse
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponseV2
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsUpdateRequest
import com.bralador.bralador.utils.TimedCache
import com.bralador.bralador.utils.asOptional
import com.bralador.bralador.utils.value
import com.bralador.bralador.utils.tryOnSuccess
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserJourneyRepoImpl(
    private val userJourneyService: UserJourneyService
): BaseRepo, UserJourneyRepo {

    private val TAG = "UserJourneyRepoImpl"

    /**
     * Shared by `getUserJourneysSingle` and `getUsersJourneysSingle`, so a batch fetch also feeds
     * later single-user lookups.
     */
    private val _journeysByUserCache = TimedCache<String, List<JourneyStepsResponse>>(30, 5_000)
    /**
     * Only `getMyUserJourneys` replaces this list wholesale; the other methods only overwrite
     * items already in it.
     */
    private var myUserJourneysCache = mutableListOf<JourneyStepsResponse>()


    override suspend fun setUserJourney(journeyStepsRequest: JourneyStepsRequest): JourneyStepsResponseV2 = withContext(Dispatchers.IO){
        val newJourney = userJourneyService.setUserJourney(journeyStepsRequest)
        updateMyJourneysCache(newJourney)
        return@withContext newJourney
    }

    override suspend fun updateUserJourney(
        journeyId: String,
        journeyStepsRequest: JourneyStepsUpdateRequest
    ): JourneyStepsResponseV2 = withContext(Dispatchers.IO) {
        val journey = userJourneyService.updateUserJourney(journeyId, journeyStepsRequest)
        updateMyJourneysCache(journey)
        return@withContext journey
    }

    /**
     * Finds the cached item whose id matches `userJourney.journey.id` and swaps in the new data.
     * If no item matches, for example when the list is still empty, the list stays unchanged.
     */
    private fun updateMyJourneysCache(userJourney: JourneyStepsResponseV2){
        val journey = myUserJourneysCache.firstOrNull { it.id == userJourney.journey.id }
        val journeyIndex = if (journey != null) myUserJourneysCache.indexOf(journey) else -1
        if (journeyIndex>-1){
            myUserJourneysCache[journeyIndex] = userJourney.journey
        }
    }



    override suspend fun getMyUserJourneys(): List<JourneyStepsResponse> = withContext(Dispatchers.IO){
        // Returns the cached list object itself, so callers see later in-place replacements. If
        // the service returned an empty list, the cache stays empty and every call goes back to
        // the service.
        if (myUserJourneysCache.size > 0) return@withContext myUserJourneysCache
        val journey = userJourneyService.myUserJourneyAsync()
        myUserJourneysCache = journey.toMutableList()
        return@withContext journey
    }

    override fun getUserJourneysSingle(userId: String): Single<List<JourneyStepsResponse>> = Single
        .defer {
            Single.just(_journeysByUserCache.get(userId).asOptional())
        }
        .flatMap {
            // A cache hit emits straight away. A miss calls the service and caches the result only
            // on success.
            if (it.isPresent) Single.just(it.value) else
                userJourneyService.getUserJourneySingle(userId)
                    .doOnSuccess{ journeys ->
                        _journeysByUserCache.put(userId, journeys.toMutableList())
                    }
        }


    override fun getUsersJourneysSingle(userIds: List<String>): Single<Map<String, List<JourneyStepsResponse>>> {
        return (Single.create<Map<String, List<JourneyStepsResponse>>> { emitter->
            val response = mutableMapOf<String, List<JourneyStepsResponse>>()
            val uncached = mutableListOf<String>()
            userIds.forEach { id->
                if (_journeysByUserCache.get(id).asOptional().isPresent) response[id] = _journeysByUserCache.get(id)!!
                else uncached.add(id)
            }
            if (uncached.isNotEmpty()) {
                try {
                    // This blocks, which is acceptable because the emitter runs on
                    // `Schedulers.io()` through `subscribeOn`.
                    val uncachedJourneys = userJourneyService.getUserJourneySingle(*uncached.toTypedArray()).blockingGet()
                    val cacheUpdate = mutableMapOf<String, MutableList<JourneyStepsResponse>>()
                    // Groups the fetched journeys by their own `userId`, not by the requested ids.
                    // A requested user with no journeys gets no map entry and no cache entry, so a
                    // later call asks the service again.
                    uncachedJourneys.forEach { journey ->
                        cacheUpdate.getOrPut(journey.userId) { mutableListOf() }.add(journey)
                    }

                    cacheUpdate.forEach { (id, journeys) ->
                        _journeysByUserCache.put(id, journeys.toMutableList())
                    }

                    // Starts from the fetched groups and then overlays the cached entries. For
                    // example, with user a cached and b fetched, the result holds both keys.
                    emitter.tryOnSuccess(
                        cacheUpdate.toMutableMap<String, List<JourneyStepsResponse>>().apply {
                            putAll(response)
                        }
                    )
                } catch (e: Throwable) {
                    // Any failure in the fetch or the caching is routed into the Single as an
                    // error.
                    emitter.tryOnError(e)
                }
            } else {
                emitter.tryOnSuccess(response)
            }
        }).subscribeOn(Schedulers.io())
    }



    override fun onCleared() {  }
}
