/*
 * Maps the life-challenge and user-goal endpoints onto Retrofit methods, offering the same reads
 * in several call styles: Call, RxJava Single and suspend functions. Life challenges are read by
 * id or as summaries, and their goals by challenge id. The userGoals endpoints then save the goals
 * a user selects, read them back, update achievement info, and record checkup views and
 * questionnaire answers for one user goal.
 */
package com.bralador.bralador.managers.server.life_challenge.interfaces

import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.managers.server.user_journey.models.GoalsResponse
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.managers.server.user_journey.models.UserGoalCheckupAchievedRequest
import com.bralador.bralador.managers.server.user_journey.models.UserGoalCheckupAnswersRequest
import com.bralador.bralador.managers.server.user_journey.models.UserGoalCheckupMarkViewRequest
import com.bralador.bralador.managers.server.user_journey.models.UserSelectedGoalsRequest
import com.bralador.bralador.managers.server.user_journey.models.UserSelectedGoalsResponse

import io.reactivex.Single

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LifeChallengeService {

    /**
     * Each vararg id becomes its own repeated ids[] query parameter, so ("a", "b") sends
     * ids[]=a&ids[]=b; with no ids the query is omitted entirely.
     */
    @GET("/api/life-challenge")
    fun getLifeChallengeById(
        @Query("ids[]") vararg ids: String): Call<List<LifeChallengeItem>>

    /**
     * Same endpoint as getLifeChallengeById, but suspending and taking an array, which expands
     * into repeated ids[] parameters in the same way.
     */
    @GET("/api/life-challenge")
    suspend fun getLifeChallengeByIdAsync(
        @Query("ids[]") ids: Array<String>
    ): List<LifeChallengeItem>

    /**
     * Three methods hit this summaries endpoint: this one returns a Call the caller must execute
     * or enqueue, lifeChallengeSummariesSingle needs an RxJava call adapter on the Retrofit
     * instance, and getLifeChallengeSummaries suspends and throws on non-2xx replies.
     */
    @GET("/api/life-challenge/summaries")
    fun lifeChallengeSummaries(): Call<List<LifeChallengeItem>>

    @GET("/api/life-challenge/summaries")
    fun lifeChallengeSummariesSingle(): Single<List<LifeChallengeItem>>

    @GET("/api/life-challenge/summaries")
    suspend fun getLifeChallengeSummaries(): List<LifeChallengeItem>

    @GET("/api/life-challenge/goals/{lifeChallengeId}")
    suspend fun getGoalsByLifeChallengeIdAsync(
        @Path("lifeChallengeId") lifeChallengeId: String
    ): GoalsResponse

    /**
     * The nullable return type lets a successful reply with an empty body resolve to null instead
     * of throwing.
     */
    @POST("/api/userGoals")
    suspend fun saveUserSelectedGoals(@Body request: UserSelectedGoalsRequest): UserSelectedGoalsResponse?

    @GET("/api/userGoals")
    suspend fun getUserSelectedGoals(
        @Query("userId") userId: String
    ): UserSelectedGoalsResponse

    /**
     * userGoalId fills the path segment, and the server's updated SelectedGoal is returned.
     */
    @PUT("/api/userGoals/{userGoalId}")
    suspend fun updateUserGoalAchievedInfo(
        @Path("userGoalId") userGoalId: String,
        @Body request: UserGoalCheckupAchievedRequest
    ): SelectedGoal

    /**
     * Returning Response<Any> means non-2xx statuses do not throw; callers must check isSuccessful
     * themselves, while network failures still throw.
     */
    @POST("/api/userGoals/checkupTracker/markViewed")
    suspend fun userGoalCheckupMarkViewed(@Body request: UserGoalCheckupMarkViewRequest): Response<Any>

    @GET("/api/userGoals/checkupTracker/displayOptions")
    suspend fun getUserGoalCheckupDisplayOptions(
        @Query("userGoalId") userGoalId: String
    ): DisplayOptions

    @POST("/api/userGoals/checkupTracker/questionerAnswers")
    suspend fun postUserGoalCheckupAnswers(@Body request: UserGoalCheckupAnswersRequest): Response<Any>
}
