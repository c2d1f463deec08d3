/*
 * Calls the repo's socialFeedService for the feed type fixed at construction; invoke suspends
 * until the server model returns.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.feed.SuggestionsServerModel

internal class GetSocialFeedFromServer(
    private val type: SuggestionsServerModel.Type,
    private val impl: SocialFeedRepoImpl
) {
    suspend fun invoke(): SuggestionsServerModel = impl.socialFeedService.getSocialFeed(
        type
    )
}
