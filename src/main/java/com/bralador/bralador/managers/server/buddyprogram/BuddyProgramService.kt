/*
 * Declares the Retrofit HTTP endpoints for the buddy program: adding and removing helpers, reading
 * a user's reviews, paging suggested helpers, pairing with a helper and enrolling one. The suspend
 * methods run when called, while the methods that return Call do nothing until the caller executes
 * or enqueues them.
 */
package com.bralador.bralador.managers.server.buddyprogram

import com.google.gson.JsonObject
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.ReviewsServerModel
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BuddyProgramService {
    /**
     * Returning Response<Unit> lets the caller check the status code itself, since a non-2xx reply
     * does not throw here.
     */
    @POST("/api/buddyProgram/makeHelper")
    suspend fun makeHelper(
        @Body helperDto: HelperDto
    ): Response<Unit>

    @POST("/api/buddyProgram/removeHelper")
    suspend fun removeHelper(
        @Body helperDto: HelperDto
    ): Response<Unit>

    /**
     * The body is returned directly, so for a suspend method Retrofit throws an HttpException on
     * any non-2xx reply.
     */
    @GET("/api/userReview/")
    suspend fun getFeedbacksForUser(
        @Query("userId") userId: String
    ): ReviewsServerModel

    /**
     * Retrofit repeats the array query parameter once per element, so two ids send
     * lifeChallengeIds[] twice. The startIndex and count values page through the results.
     */
    @GET("/api/buddyProgram/getSuggestedHelpers")
    fun getSuggestedHelpers(@Query("count") count: Int,
                            @Query("startIndex") startIndex: Int,
                            @Query("lifeChallengeIds[]") lifeChallengeIds: Array<String>
    ): Call<SuggestedHelperResponse>


    @POST("/api/buddyProgram/pairWithHelper")
    fun pairWithHelper(@Body pairWithHelperBody: JsonObject): Call<User>


    @POST("/api/buddyProgram/enrollHelper")
    fun enrollHelper(@Body enrollHelperBody: JsonObject): Call<User>
}
