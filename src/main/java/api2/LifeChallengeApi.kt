/*
 * Declares Retrofit HTTP endpoints for life-challenge items, the user's selected goals and their
 * checkup tracker. Suspend methods return the decoded body and throw on a non-2xx reply.
 * markCheckupViewed instead returns the Response, so its caller checks the status itself. Every
 * path starts with "/", so it resolves against the host root of the base URL and drops any path
 * the base URL has.
 */
package api2

import com.bralador.bralador.managers.server.chat.models.LifeChallengeItem
import com.bralador.bralador.managers.server.user_journey.models.DisplayOptions
import com.bralador.bralador.managers.server.user_journey.models.GoalsResponse
import com.bralador.bralador.managers.server.user_journey.models.SelectedGoal
import com.bralador.bralador.managers.server.user_journey.models.UserGoalCheckupAchievedRequest
import com.bralador.bralador.managers.server.user_journey.models.UserGoalCheckupMarkViewRequest
import com.bralador.bralador.managers.server.user_journey.models.UserSelectedGoalsRequest
import com.bralador.bralador.managers.server.user_journey.models.UserSelectedGoalsResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LifeChallengeApi {
    /**
     * Each vararg id becomes a repeated ids[] query parameter, for example ids[]=a&ids[]=b. With
     * no ids, no parameter is sent. This is the only non-suspend call: the returned Call does
     * nothing until it is executed or enqueued.
     */
    @GET("/api/life-challenge")
    fun fetchLifeChallengeItems(@Query("ids[]") vararg ids: String): Call<List<LifeChallengeItem>>

    @GET("/api/life-challenge/summaries")
    suspend fun fetchLifeChallengeSummaries(): List<LifeChallengeItem>

    /**
     * This is the same endpoint as fetchLifeChallengeItems in suspend form; the array expands into
     * repeated ids[] parameters in the same way.
     */
    @GET("/api/life-challenge")
    suspend fun fetchLifeChallenges(@Query("ids[]") ids: Array<String>): List<LifeChallengeItem>

    @GET("/api/life-challenge/goals/{lifeChallengeId}")
    suspend fun fetchLifeChallengeGoals(@Path("lifeChallengeId") lifeChallengeId: String): GoalsResponse

    @GET("/api/userGoals")
    suspend fun fetchUserGoals(@Query("userId") userId: String): UserSelectedGoalsResponse

    @GET("/api/userGoals/checkupTracker/displayOptions")
    suspend fun fetchDisplayOptions(@Query("userGoalId") userGoalId: String): DisplayOptions

    @POST("/api/userGoals")
    suspend fun saveUserGoals(@Body request: UserSelectedGoalsRequest): UserSelectedGoalsResponse

    /**
     * Sends the checkup-achieved body to the goal named in the path and decodes the reply as a
     * SelectedGoal. Retrofit URL-encodes the path value.
     */
    @PUT("/api/userGoals/{userGoalId}")
    suspend fun updateUserGoal(
            @Path("userGoalId") userGoalId: String,
            @Body request: UserGoalCheckupAchievedRequest
    ): SelectedGoal

    @POST("/api/userGoals/checkupTracker/markViewed")
    suspend fun markCheckupViewed(@Body request: UserGoalCheckupMarkViewRequest): Response<Any>
}
