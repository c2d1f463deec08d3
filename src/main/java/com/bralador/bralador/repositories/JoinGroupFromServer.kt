/*
 * Requests the JOIN_GROUP feed from the repo's socialFeedService, passing lifeChallengeId
 * positionally as the second argument; invoke suspends until it returns.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.feed.SuggestionsServerModel

internal class JoinGroupFromServer(
    val lifeChallengeId: String,
    private val impl: SocialFeedRepoImpl
) {
    suspend fun invoke(): SuggestionsServerModel = impl.socialFeedService.getSocialFeed(
        SuggestionsServerModel.Type.JOIN_GROUP, lifeChallengeId
    )
}
