package app.chat6

import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.bralador.bralador.managers.server.feed.SuggestionsServerModel
import app.feature.LoadState
import app.feature.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Returns the in-memory suggestions while they are fresh,
 * otherwise loads them from the API.
 */
fun SocialFeedRepositoryImpl.loadSocialFeed(feedType: SuggestionsServerModel.Type) =
    liveData {
        //Set lock from parallel invocation, inside one session
        suggestionsLock.withLock {
            val lastSuggestions = suggestionsLiveData.value
            // A cached HOME_PAGE section never serves a POST_SUBSCRIPTION request. A lastUpdate of
            // -1 means no load has succeeded yet, and 3600000 ms is one hour.
            if (lastSuggestions != null &&
                !(lastSuggestions.type == SuggestionsServerModel.Type.HOME_PAGE && feedType == SuggestionsServerModel.Type.POST_SUBSCRIPTION)
                && lastUpdate != -1L && System.currentTimeMillis() <= lastUpdate + 3600000
            ) {
                /**
                 * By that we return mem cache IF lastUpdate was made and less than an hour has elapsed
                 * we have currently lastUpdate in-memory only because the object is in memory only
                 */
                emitSource(suggestionsLiveData.map { Resource(LoadState.SUCCESS, it, null) })
                return@liveData
            }

            //Now we need to change data
            emit(Resource(LoadState.LOADING, null, null))
            try {
                val remoteSuggestions = withContext(Dispatchers.IO) {
                    fetchSuggestions(feedType)
                }

                // A null section counts as a failure and goes to the catch below.
                val section = remoteSuggestions.toSection() ?: throw Exception("Got empty suggestionFeed")
                suggestionsLiveData.value = section

                // The timestamp is set only after a section was stored, so failures never refresh
                // the cache age.
                lastUpdate = System.currentTimeMillis()

                // Emitting the shared LiveData as a source lets this observer also see later
                // changes to the section.
                emitSource(suggestionsLiveData.map { Resource(LoadState.SUCCESS, it, null) })
            } catch (e: Exception) {
                logger.error(logTag, "got Exception in get social feed: ${e.message}")
                // Clearing the value makes the next call refetch, since the cache check requires
                // non-null.
                suggestionsLiveData.value = null
                emit(Resource(LoadState.ERROR, null, "$e"))
            }
        }
    }
