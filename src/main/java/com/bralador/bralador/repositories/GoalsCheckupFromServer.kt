package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.feed.SuggestionsServerModel

internal class GoalsCheckupFromServer(
    val goalCheckupId: String,
    private val impl: SocialFeedRepoImpl
) {
    /**
     * The id is passed by name so it fills goalCheckupId, not a positional slot.
     */
    suspend fun invoke(): SuggestionsServerModel = impl.socialFeedService.getSocialFeed(
        SuggestionsServerModel.Type.GOALS_CHECKUP,
        goalCheckupId = goalCheckupId
    )
}
