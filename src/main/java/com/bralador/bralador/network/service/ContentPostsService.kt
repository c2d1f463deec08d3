/*
 * Declares Retrofit suspend endpoints for content posts: listing and fetching posts, paging a
 * comment's reactions, marking content viewed, and adding or removing a reaction on a comment. The
 * request bodies are the nested data classes, serialized by Gson under their SerializedName keys.
 */
package com.bralador.bralador.network.service

import com.google.gson.annotations.SerializedName
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.chat.models.metadata.ReactionsUsersMetaData
import com.bralador.bralador.network.response.ContentPostFullResponse
import com.bralador.bralador.network.response.ContentPostsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentPostsService {
    @GET("/api/contentPost")
    suspend fun getContentPosts(): ContentPostsResponse

    @GET("/api/contentPost/{postId}")
    suspend fun fetchContentPost(@Path("postId") postId: String): ContentPostFullResponse

    /**
     * Pages reactions: startIndex is the offset and maxCount is sent as the count query parameter,
     * so startIndex=20 with maxCount=20 asks for items 20 through 39.
     */
    @GET("/api/contentPost/comment/{commentId}/reactions")
    suspend fun getCommentReactions(
        @Path("commentId") commentId: String,
        @Query("startIndex") startIndex: Int,
        @Query("count") maxCount: Int
    ): ReactionsUsersMetaData

    /**
     * Returns the raw Response so callers can check the status code without a typed body.
     */
    @POST("/api/contentPost/markViewed")
    suspend fun markContentViewed(@Body body: ContentViewedBody): Response<Any>

    @POST("/api/contentPost/comment/{commentId}/reaction")
    suspend fun addCommentReaction(
        @Path("commentId") commentId: String,
        @Body body: ContentReactionBody
    ): Response<Any>

    @HTTP(method = "DELETE", hasBody = true, path = "/api/contentPost/comment/{commentId}/reaction")
    suspend fun deleteCommentReaction(
        @Path("commentId") commentId: String,
        @Body body: ContentReactionBody
    ): Response<Any>

    /**
     * The Kotlin property is commentId but it is sent under the JSON key id.
     */
    data class ContentViewedBody(
        @SerializedName("id") val commentId: String
    )

    data class ContentReactionBody(
        @SerializedName("type") val type: ReactionType
    )
}
