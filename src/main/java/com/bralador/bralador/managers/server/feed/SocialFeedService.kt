package com.bralador.bralador.managers.server.feed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SocialFeedService {

    /**
     * Get the feed by type asynchronously
     * @param type Suggestion Type
     * @param lifeChallengeId Optional, pass if exist
     * @param goalId Optional, pass if exist
     * @return A SuggestionsServerModel containing the list of suggestions
     */
    @GET("/api/socialFeed")
    suspend fun getSocialFeed(
        @Query("type") type: SuggestionsServerModel.Type,
        @Query("lifeChallengeId") lifeChallengeId: String? = null,
        @Query("goalId") goalId: String? = null
    ): SuggestionsServerModel

    /**
     * Reacts on a suggestion
     *
     * @param request webservice request content
     * @return A SocialFeedInteractionResponse for the interaction
     */
    @POST("/api/socialFeed/interaction")
    suspend fun interact(
        @Body request: SocialFeedInteractionRequest
    ): SocialFeedInteractionResponse
}
