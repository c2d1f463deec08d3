/*
 * Supplies the join-group suggestion feed to a LiveData scope, caching one feed under its
 * lifeChallengeId in shared repo state. A new id is fetched on the IO dispatcher, converted by
 * toSection, stored, and the scope then follows the cache; a repeated id reuses it without a
 * request.
 */
package com.bralador.bralador.repositories

import androidx.lifecycle.LiveDataScope
import com.bralador.bralador.repositories.model.SuggestionFeed
import com.bralador.bralador.utils.Resource
import androidx.lifecycle.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LiveDataScope<Resource<SuggestionFeed>>.joinGroupLiveData(
    lifeChallengeId: String,
    impl: SocialFeedRepoImpl
) {
        try {
            // A null cached id never equals the non-null argument, so the first call always
            // fetches.
            if (lifeChallengeId != impl.cachedLifeChallengeId) {
                val localFeed =
                    withContext(Dispatchers.IO) {
                        JoinGroupFromServer(lifeChallengeId, impl).invoke()
                    }.toSection() ?: throw Exception(
                        "Got empty suggestionFeed for join group"
                    )
                impl.cacheByLifeChallengeId.value = localFeed
                impl.cachedLifeChallengeId = lifeChallengeId
                emitSource(impl.cacheByLifeChallengeId.map(FetchedJoinGroupSuccessMapper))
                    ?: throw Exception("Got empty suggestionFeed for join group")
            } else {
                // same lifeChallengeId
                emitSource(impl.cacheByLifeChallengeId.map(CachedJoinGroupSuccessMapper))
            }
        } catch (e: Exception) {
            impl.logger.e(impl.logTag, "got Exception in get social feed for join group: ${e.message}")
            // Clearing both fields forces the next call to fetch again, and the error Resource
            // carries no data.
            impl.cacheByLifeChallengeId.value = null
            impl.cachedLifeChallengeId = null
            emit(Resource.error<SuggestionFeed>(e.toString(), null))
        }
}
