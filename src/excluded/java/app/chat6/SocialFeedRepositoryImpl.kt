/*
 * Holds the social feed state: one LiveData for join-group suggestions, one for all other
 * suggestion types, and a bounded cache of per-key LiveData for goals checkup feeds.
 * getFeedLiveData chooses among these by type. fetchGoalsCheckupFeed fills the cache from the api
 * on a miss and wraps the outcome in a Resource. Other classes in the package use its api, logger,
 * logTag and viewedIds fields directly.
 */
package app.chat6

import androidx.lifecycle.MutableLiveData
import com.bralador.bralador.managers.server.feed.SocialFeedApi
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import app.feature.LoadState
import app.feature.LruTimedCache
import app.feature.Resource
import app.upload.state.SuggestionFeed
import logging.LogFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.LinkedHashSet

class SocialFeedRepositoryImpl(
    val api: SocialFeedApi,
    val logger: LogFacade
) : ConfigStore {
    var currentKey: String? = null
    val suggestionsLiveData: MutableLiveData<SuggestionFeed?> = MutableLiveData()
    val joinGroupLiveData: MutableLiveData<SuggestionFeed?> = MutableLiveData()
    /**
     * Goals checkup feeds are kept per key here; the second argument is 60000L * 10 = 600000.
     */
    val cache = LruTimedCache<String, MutableLiveData<SuggestionFeed?>>(10, 60000L * 10)
    /**
     * Insertion-ordered set of item ids whose VIEW interaction has already been sent;
     * ViewedEventReporter checks it before sending.
     */
    val viewedIds: MutableSet<String> = LinkedHashSet()
    var lastUpdate: Long = -1L
    val job = Mutex()
    val logTag = "SocialFeedRepoImpl"

    fun getFeedLiveData(type: SuggestionsServerModel.Type, key: String?): MutableLiveData<SuggestionFeed?>? {
        return when (type) {
            SuggestionsServerModel.Type.JOIN_GROUP -> joinGroupLiveData
            // A null key gives null rather than a shared LiveData, so callers such as
            // FeedReactionJob stop early.
            SuggestionsServerModel.Type.GOALS_CHECKUP -> {
                if (key != null) {
                    cache.get2(key)
                } else null
            }
            else -> suggestionsLiveData
        }
    }

    suspend fun fetchGoalsCheckupFeed(key: String): Resource<SuggestionFeed?> {
        try {
            val cached = cache.get2(key)
            // A cache hit returns SUCCESS with the cached LiveData's current value, which may
            // itself be null.
            if (cached != null) {
                return Resource(LoadState.SUCCESS, cached.value, null)
            }
            val response = withContext(Dispatchers.IO) {
                api.getGoalsCheckupSuggestions(SuggestionsSearchRequest(listOf(key)))
            }
            // A null section is turned into an exception so that it reaches the catch below and is
            // reported as ERROR.
            val feed = response.toSection()
                ?: throw Exception("Got empty suggestionFeed for Goals checkup")
            val liveData = MutableLiveData<SuggestionFeed?>(feed)
            cache.put2(key, liveData)
            // The entry is read back through the cache instead of returning feed directly; if the
            // entry is already gone, the !! throws and the catch below handles it.
            val result = cache.get2(key)!!.value
            return Resource(LoadState.SUCCESS, result, null)
        } catch (err: Exception) {
            val prefix = "got Exception in get social feed for goals checkup: "
            val msg = prefix + err.message
            logger.error(logTag, msg)
            // After any failure the key is removed from the cache, so the next call fetches again
            // instead of returning a stale entry.
            cache.remove2(key)
            return Resource(LoadState.ERROR, null, err.toString())
        }
    }
}
