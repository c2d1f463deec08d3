/*
 * Loads suggestion feeds from the social feed service, caches them as LiveData and updates the
 * interaction state of single suggestions in those caches. There are three caches: the home feed
 * with a fetch time, one join-group feed for the last life challenge id, and goal checkup feeds in
 * a TimedCache keyed by goal checkup id. Fetch methods call the service on the IO dispatcher, turn
 * a null section into an exception and report it as Resource.error. Reaction and interaction
 * methods find the right cache through getCacheByType, write a changed copy of the feed on the
 * main thread, then call interact. One mutex is shared by getSocialFeed and makeInteraction, so a
 * home feed fetch waits for a running interaction and the reverse.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.bralador.bralador.config.Constants
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.feed.CallToAction
import com.bralador.bralador.managers.server.feed.SocialFeedInteractionRequest
import com.bralador.bralador.managers.server.feed.SocialFeedService
import com.bralador.bralador.managers.server.feed.Suggestion.InteractionState
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel.Type
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel.Type.GOALS_CHECKUP
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel.Type.JOIN_GROUP
import com.bralador.bralador.repositories.model.SuggestionFeed
import androidx.lifecycle.map
import com.bralador.bralador.utils.Resource
import com.bralador.bralador.utils.TimedCache
import com.bralador.bralador.utils.zipWithTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class SocialFeedRepoImpl(
    internal val socialFeedService: SocialFeedService,
    internal val logger: Logger
) : SocialFeedRepo {

    /**
     * Holds the home feed for every type that getCacheByType does not map to its own cache, and is
     * the only cache checked by isCacheValid.
     */
    private val homeCache = MutableLiveData<SuggestionFeed>()
    /**
     * Each entry is a MutableLiveData so later reaction and interaction updates reach LiveData
     * already handed out by getSocialFeedForGoalsCheckupLiveData.
     */
    private val cacheByGoalId = TimedCache<String, MutableLiveData<SuggestionFeed>>(10, Constants.ONE_MINUTES_IN_MILLIS * 10)
    private val reportedItems = mutableSetOf<String>()
    /**
     * Only one join-group feed is kept, so a request for another life challenge id drops the
     * cached one first.
     */
    internal var cachedLifeChallengeId: String? = null
    internal val cacheByLifeChallengeId = MutableLiveData<SuggestionFeed>()

    /**
     * Fetch time of homeCache in epoch milliseconds; -1 means it was never fetched, which
     * isCacheValid treats as stale.
     */
    private var updatedAt = -1L
    private val mutex = Mutex()
    internal val logTag = "SocialFeedRepoImpl"

    /**
     * Under the mutex, it either serves the cached home feed or emits loading, fetches and then
     * serves it. On failure it clears homeCache and emits one error, so the next call fetches
     * again.
     */
    override fun getSocialFeed(type: Type): LiveData<Resource<SuggestionFeed>> = liveData {
        mutex.withLock {
            if (!isCacheValid(type)) {
                emit(Resource.loading<SuggestionFeed>(null))
                try {
                    val result = withContext(Dispatchers.IO) {
                        socialFeedService.getSocialFeed(type)
                    }.toSection() ?: let {
                        throw Exception("Got empty suggestionFeed")
                    }
                    homeCache.value = result
                    updatedAt = System.currentTimeMillis()
                    // It emits a mapping of homeCache and not a single value, so later writes from
                    // onReaction, makeInteraction or changeReactedToCompleted reach the observer
                    // as new success values.
                    emitSource(homeCache.map { Resource.success(it) })
                } catch (e: Exception) {
                    logger.e(logTag, "got Exception in get social feed: " + e.message)
                    homeCache.value = null
                    emit(Resource.error(e.toString(), null))
                }
            } else {
                emitSource(homeCache.map { Resource.success(it) })
            }
        }
    }

    /**
     * It does not take the mutex and emits no loading state; a cache hit needs the exact same life
     * challenge id as the last successful fetch.
     */
    override fun getSocialFeedForJoinGroup(lifeChallengeId: String): LiveData<Resource<SuggestionFeed>> = liveData {
        if (lifeChallengeId == cachedLifeChallengeId) {
            emitSource(cacheByLifeChallengeId.map { Resource.success(it) })
            return@liveData
        } else {
            cachedLifeChallengeId = null
            cacheByLifeChallengeId.value = null
        }
        try {
            val result = withContext(Dispatchers.IO) {
                socialFeedService.getSocialFeed(JOIN_GROUP, lifeChallengeId = lifeChallengeId)
            }.toSection() ?: let {
                throw Exception("Got empty suggestionFeed for join group lifechallengeId: $lifeChallengeId")
            }
            cacheByLifeChallengeId.value = result
            // The id is stored only after the value is set, so a failed fetch leaves no id and the
            // next call fetches again.
            cachedLifeChallengeId = lifeChallengeId
            emitSource(cacheByLifeChallengeId.map { Resource.success(it) })
        } catch (e: Exception) {
            logger.e(logTag, "got Exception in get social feed: " + e.message)
            cacheByLifeChallengeId.value = null
            cachedLifeChallengeId = null
            emit(Resource.error(e.toString(), null))
        }
    }

    /**
     * It serves a cached goal feed when TimedCache still returns it; otherwise it fetches, stores
     * a new MutableLiveData and emits a mapping of it. A failure removes the entry and emits an
     * error.
     */
    override fun getSocialFeedForGoalsCheckupLiveData(goalCheckupId: String): LiveData<Resource<SuggestionFeed>> = liveData {
        try {
            if (cacheByGoalId.get(goalCheckupId) != null) {
                emitSource(cacheByGoalId.get(goalCheckupId)!!.map { Resource.success(it) })
                return@liveData
            }

            val result = withContext(Dispatchers.IO) {
                socialFeedService.getSocialFeed(GOALS_CHECKUP, goalId = goalCheckupId)
            }.toSection() ?: let {
                throw Exception("Got empty suggestionFeed for Goals checkup")
            }

            cacheByGoalId.put(goalCheckupId, MutableLiveData(result))
            emitSource(cacheByGoalId.get(goalCheckupId)!!.map { Resource.success(it) })
        } catch (e: Exception) {
            logger.e(logTag, "got Exception in get social feed for goals checkup: " + e.message)
            cacheByGoalId.remove(goalCheckupId)
            emit(Resource.error(e.toString(), null))
        }
    }

    /**
     * It is the suspending one-shot form of the LiveData method above and shares its cache, so a
     * feed fetched by either is served by both. The result is the current value, which can already
     * include reaction changes.
     */
    override suspend fun getSocialFeedForGoalsCheckup(goalCheckupId: String): Resource<SuggestionFeed> = try {
        val value = if (cacheByGoalId.get(goalCheckupId) != null) {
            cacheByGoalId.get(goalCheckupId)!!.value
        } else {
            val serverModel = withContext(Dispatchers.IO) {
                socialFeedService.getSocialFeed(GOALS_CHECKUP, goalId = goalCheckupId)
            }.toSection() ?: let {
                throw Exception("Got empty suggestionFeed for Goals checkup")
            }

            cacheByGoalId.put(goalCheckupId, MutableLiveData(serverModel))
            cacheByGoalId.get(goalCheckupId)!!.value
        }
        Resource.success(value)
    } catch (e: Exception) {
        logger.e(logTag, "got Exception in get social feed for goals checkup: " + e.message)
        cacheByGoalId.remove(goalCheckupId)
        Resource.error(e.toString(), null)
    }

    override suspend fun reportViewed(suggestionId: String) {
        withContext(Dispatchers.IO) {
            // Each suggestion reports VIEW at most once per repository instance. The id is
            // recorded before interact and removed if it throws, so a thrown call can be retried.
            // onCleared does not reset this set.
            if (!synchronized(reportedItems) { reportedItems.add(suggestionId) }) {
                return@withContext logger.w(logTag, "Already reported viewed event for: $suggestionId")
            }

            try {
                socialFeedService.interact(SocialFeedInteractionRequest(CallToAction.Type.VIEW, suggestionId, null))
            } catch (e: Throwable) {
                synchronized(reportedItems) { reportedItems.remove(suggestionId) }
                throw e
            }
        }
    }

    /**
     * The reacted flag and REACTED state are written to the cache before the REACTION request is
     * sent. For example HEART sets isHeartReacted, while any other ReactionType leaves the item
     * unchanged but still sends the request.
     */
    override suspend fun onReaction(
            suggestionId: String,
            type: ReactionType,
            suggestionType: Type,
            goalId: String?
    ) {
        withContext(Dispatchers.IO) {
            // If no cache exists for the type, such as GOALS_CHECKUP with a null goalId, or the
            // feed is empty, nothing is updated and no request is sent.
            val cachedSocialFeed = getCacheByType(suggestionType, goalId)?.value ?: return@withContext
            val suggestionsCopy = cachedSocialFeed.suggestions.toMutableList()
            val indexOfItem = suggestionsCopy.indexOfFirst { it.suggestionId == suggestionId }

            if (indexOfItem == -1) return@withContext

            val oldSuggestion = suggestionsCopy[indexOfItem]
            val updatedSuggestion = when (type) {
                ReactionType.HEART -> oldSuggestion.copy(isHeartReacted = true, interactionState = InteractionState.REACTED)
                ReactionType.BEEN_THERE -> oldSuggestion.copy(isBeenThereReacted = true, interactionState = InteractionState.REACTED)
                ReactionType.LIGHT_BULB -> oldSuggestion.copy(isHelpfulReacted = true, interactionState = InteractionState.REACTED)
                else -> oldSuggestion.copy()
            }
            suggestionsCopy[indexOfItem] = updatedSuggestion

            // The cache is looked up again on the main thread and given a new feed copy, so
            // observers see a changed value.
            withContext(Dispatchers.Main) {
                getCacheByType(suggestionType, goalId)?.value = cachedSocialFeed.copy(suggestions = suggestionsCopy)
            }

            socialFeedService.interact(SocialFeedInteractionRequest(CallToAction.Type.REACTION, suggestionId, type))
        }
    }

    /**
     * It sets the item to PROCESSING, calls interact and then sets COMPLETED and returns the room
     * id; on any error it sets INIT and rethrows. It returns null when no cache or matching
     * suggestion exists.
     */
    override suspend fun makeInteraction(
            suggestionId: String, type: CallToAction.Type,
            suggestionType: Type, goalId: String?
    ): String? = withContext(Dispatchers.IO) {
        // Holding the mutex for the whole call keeps getSocialFeed from replacing homeCache while
        // this item's state is in flight.
        mutex.withLock {
            val cachedSocialFeed = getCacheByType(suggestionType, goalId)?.value ?: return@withContext null
            val suggestionsCopy = cachedSocialFeed.suggestions.toMutableList()
            val indexOfItem = suggestionsCopy.indexOfFirst { it.suggestionId == suggestionId }

            if (indexOfItem == -1) return@withContext null
            val oldSuggestion = suggestionsCopy[indexOfItem]
            val changedSuggestion = oldSuggestion.copy(interactionState = InteractionState.PROCESSING)
            suggestionsCopy[indexOfItem] = changedSuggestion

            withContext(Dispatchers.Main) {
                getCacheByType(suggestionType, goalId)?.value = cachedSocialFeed.copy(suggestions = suggestionsCopy)
            }

            try {
                val request = SocialFeedInteractionRequest(type, suggestionId, null)
                // Waits at least 400 ms so the processing state stays visible
                val roomId = zipWithTimer(400L) {
                    // A null response or null roomId throws IllegalArgumentException, which the
                    // catch turns into the INIT state before rethrowing.
                    requireNotNull(socialFeedService.interact(request)?.roomId)
                }

                // Built from the current cached feed so only this item's state changes.
                withContext(Dispatchers.Main) {
                    setInteractionState(getCacheByType(suggestionType, goalId), suggestionId, InteractionState.COMPLETED)
                }
                roomId
            } catch (t: Throwable) {
                withContext(Dispatchers.Main) {
                    setInteractionState(getCacheByType(suggestionType, goalId), suggestionId, InteractionState.INIT)
                }
                throw t
            }
        }
    }

    /**
     * It does nothing when the cache is null or empty; otherwise it writes a new feed in which
     * only the matching suggestion gets the given state.
     */
    private fun setInteractionState(cache: MutableLiveData<SuggestionFeed>?, suggestionId: String, state: InteractionState) {
        val feed = cache?.value ?: return
        cache.value = feed.copy(suggestions = feed.suggestions.map {
            if (it.suggestionId == suggestionId) it.copy(interactionState = state) else it
        }.toMutableList())
    }

    /**
     * JOIN_GROUP and GOALS_CHECKUP have their own caches, and GOALS_CHECKUP also needs a goalId
     * present in cacheByGoalId; every other type shares homeCache.
     */
    internal fun getCacheByType(suggestionType: Type, goalId: String? = null): MutableLiveData<SuggestionFeed>? {
        return when (suggestionType) {
            JOIN_GROUP -> cacheByLifeChallengeId
            GOALS_CHECKUP -> goalId?.let { cacheByGoalId.get(goalId) }
            else -> homeCache
        }
    }

    /**
     * It acts only on the home feed: REACTED items become COMPLETED and a new feed value is set.
     * With no home feed it does nothing.
     */
    override fun changeReactedToCompleted() {
        homeCache.value?.let { socialFeedCache ->
            val suggestionsListTransformed = socialFeedCache.suggestions.map {
                if (it.interactionState == InteractionState.REACTED) {
                    it.copy(interactionState = InteractionState.COMPLETED)
                } else {
                    it.copy()
                }
            }
            val suggestionFeedTransformed = socialFeedCache.copy(suggestions = suggestionsListTransformed)
            homeCache.value = suggestionFeedTransformed
        }
    }

    /* Marks suggestions already interacted with in the source feed as completed in the home feed */
    override fun removeInteractedSuggestionsFromHomeComponent(suggestionTypeSource: Type, goalId: String?) {
        // If either the home feed or the source feed is missing, nothing changes. Example: source
        // item a is REACTED and home holds a as INIT, so home's a becomes COMPLETED; source items
        // in INIT and ids absent from home are skipped.
        homeCache.value?.let { dashboardCache ->
            getCacheByType(suggestionTypeSource, goalId)?.value?.also { feedSource ->
                feedSource.suggestions.map { suggestion ->
                    if (suggestion.interactionState != InteractionState.INIT) {
                        val suggestionIdx = dashboardCache.suggestions.indexOfFirst { it.suggestionId == suggestion.suggestionId }
                        if (suggestionIdx >= 0) {
                            // This writes the state onto the suggestion object already in the home
                            // feed, without copying it.
                            dashboardCache.suggestions[suggestionIdx].interactionState = InteractionState.COMPLETED
                        }
                    }
                }
            }
            // Setting a copy of the feed with the same list makes observers get a new value after
            // the in-place change above.
            homeCache.value =
                dashboardCache.copy(suggestions = dashboardCache.suggestions)
        }
    }

    /**
     * Only homeCache is checked; the join-group and goal caches use their own rules.
     */
    private fun isCacheValid(type: Type): Boolean {
        val cache = homeCache.value ?: return false
        // A cached HOME_PAGE feed can never serve a POST_SUBSCRIPTION request, so that request
        // always fetches. The reverse pair, a cached POST_SUBSCRIPTION feed asked for as
        // HOME_PAGE, is served if still fresh.
        if (cache.type == Type.HOME_PAGE && type == Type.POST_SUBSCRIPTION) {
            return false
        }
        // The home feed cache is valid for one hour
        return updatedAt != -1L && System.currentTimeMillis() <= updatedAt + ONE_HOUR_IN_MILLIS
    }

    /**
     * Empties all three caches but leaves updatedAt and reportedItems as they are. A null
     * homeCache still makes isCacheValid return false.
     */
    override fun onCleared() {
        homeCache.value = null
        cacheByLifeChallengeId.value = null
        cachedLifeChallengeId = null
        cacheByGoalId.clear()
    }
}
