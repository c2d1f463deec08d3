/*
 * Retrofit service for the social feed: one suspend GET fetches a typed suggestions section, and
 * one suspend POST reports an interaction with a suggestion.
 */
package com.bralador.bralador.managers.server.feed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SocialFeedApi {
    /**
     * Retrofit leaves a null lifeChallengeId or goalId out of the query string.
     */
    @GET("/api/socialFeed")
    suspend fun getSuggestions(
        @Query("type") type: SuggestionsServerModel.Type,
        @Query("lifeChallengeId") lifeChallengeId: String? = null,
        @Query("goalId") goalId: String? = null
    ): SuggestionsServerModel?

    @POST("/api/socialFeed/interaction")
    suspend fun submitInteraction(
        @Body request: SocialFeedInteractionRequest
    ): SocialFeedInteractionResponse?
}
