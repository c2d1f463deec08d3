/*
 * Declares the Retrofit endpoints for the buddy program's helper and helper-trainee states and for
 * the user's loyalty data. No method takes a parameter or a body. Each method except
 * acknowledgeHelperStatus returns the parsed body directly, so an error status reaches its caller
 * as a thrown exception.
 */
package app.network.api

import retrofit2.http.GET
import retrofit2.http.POST
import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.response.LoyaltyStatus
import com.bralador.bralador.network.response.ProgressSteps
import com.bralador.bralador.network.response.ReclaimHelperResponse
import retrofit2.Response

public interface BuddyProgramApi {
    /**
     * Sends no body and returns an untyped Response.
     */
    @POST("/api/buddyProgram/acknowledgeHelperStatus") public suspend fun acknowledgeHelperStatus(): Response<Any>

    /**
     * Loyalty status and certification progress come from two GETs under /api/user/loyalty.
     */
    @GET("/api/user/loyalty") public suspend fun fetchLoyaltyStatus(): LoyaltyStatus

    /**
     * Both reclaim calls return ReclaimHelperResponse, so changing that type affects the helper
     * and trainee paths together.
     */
    @POST("/api/buddyProgram/reclaimHelperStatus") public suspend fun reclaimHelperStatus(): ReclaimHelperResponse

    /**
     * Enrollment returns a full User rather than a status object.
     */
    @POST("/api/buddyProgram/enrollHelperTrainee") public suspend fun enrollHelperTrainee(): User

    @POST("/api/buddyProgram/reclaimHelperTraineeStatus") public suspend fun reclaimHelperTraineeStatus(): ReclaimHelperResponse

    @GET("/api/user/loyalty/certification") public suspend fun fetchLoyaltyCertification(): ProgressSteps
}
