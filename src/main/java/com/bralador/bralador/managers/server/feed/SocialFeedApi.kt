package com.bralador.bralador.managers.server.feed

import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

interface SocialFeedApi {
    /**
     * lifeChallengeId and goalId default to null, so only type is needed, and the result may be
     * null.
     */
    @f_2("/api/socialFeed")
    suspend fun getSuggestions(
        @t_2("type") type: SuggestionsServerModel.Type,
        @t_2("lifeChallengeId") lifeChallengeId: String? = null,
        @t_2("goalId") goalId: String? = null
    ): SuggestionsServerModel?

    @o_2("/api/socialFeed/interaction")
    suspend fun submitInteraction(
        @a_2 request: SocialFeedInteractionRequest
    ): SocialFeedInteractionResponse?
}
