package com.bralador.bralador.managers.server.feed

import app.headers.a_2
import app.headers.f_2
import app.headers.o_2
import app.headers.t_2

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
