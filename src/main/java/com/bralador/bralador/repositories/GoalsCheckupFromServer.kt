package com.bralador.bralador.repositories

import com.bralador.bralador.managers.server.feed.SuggestionsServerModel

internal class GoalsCheckupFromServer(
    val goalCheckupId: String,
    private val impl: SocialFeedRepoImpl
) {
    /**
     * The check-up id is passed by name as the goalId query, not a positional slot.
     */
    suspend fun invoke(): SuggestionsServerModel = impl.socialFeedService.getSocialFeed(
        SuggestionsServerModel.Type.GOALS_CHECKUP,
        goalId = goalCheckupId
    )
}
