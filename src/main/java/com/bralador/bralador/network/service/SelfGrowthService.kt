/*
 * Retrofit endpoints for the helper program: enrolling as a helper or trainee, reading
 * certification and loyalty progress, acknowledging a new status and reclaiming one. Enrollment
 * returns the updated User, and both reclaim calls return a ReclaimHelperResponse. The acknowledge
 * calls return a raw Response, while every other call here throws HttpException on a non-2xx
 * status.
 */
package com.bralador.bralador.network.service

import com.bralador.bralador.managers.server.users.models.User
import com.bralador.bralador.network.request.MyLoyaltyEnrollBody
import com.bralador.bralador.network.response.LoyaltyStatus
import com.bralador.bralador.network.response.ProgressSteps
import com.bralador.bralador.network.response.ReclaimHelperResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SelfGrowthService {

    /**
     * Only this enrollment sends a body; the trainee enrollment posts none.
     */
    @POST("/api/buddyProgram/enrollHelper")
    suspend fun enrollLoyalty(@Body loyaltyEnroll: MyLoyaltyEnrollBody): User

    @POST("/api/buddyProgram/enrollHelperTrainee")
    suspend fun enrollHelperTrainee(): User

    @GET("/api/user/loyalty/certification")
    suspend fun getCertificationProgress(): ProgressSteps

    @GET("/api/user/loyalty")
    suspend fun getUserProgression(): LoyaltyStatus

    /**
     * Both acknowledge calls ignore the body and expose only the Response status.
     */
    @POST("/api/buddyProgram/acknowledgeHelperStatus")
    suspend fun acknowledgeHelperStatus(): Response<Any>

    @POST("/api/buddyProgram/acknowledgeHelperTraineeStatus")
    suspend fun acknowledgeHelperTraineeStatus(): Response<Any>

    /**
     * Helper and trainee reclaims decode into the same ReclaimHelperResponse.
     */
    @POST("/api/buddyProgram/reclaimHelperStatus")
    suspend fun reclaimHelperBadge(): ReclaimHelperResponse

    @POST("/api/buddyProgram/reclaimHelperTraineeStatus")
    suspend fun reclaimHelperTraineeStatus(): ReclaimHelperResponse
}
