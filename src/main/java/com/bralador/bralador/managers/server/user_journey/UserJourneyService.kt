/*
 * Maps the user-journey endpoints onto Retrofit methods. Journeys can be read for given user ids
 * or for the current user, through WCall, RxJava Single or suspend calls. Writes go to the v2
 * endpoints and return the V2 response model, not the one used by reads.
 */
package com.bralador.bralador.managers.server.user_journey

import com.bralador.bralador.managers.server.base.calladapter.WCall
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsRequest
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponse
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsResponseV2
import com.bralador.bralador.managers.server.user_journey.models.JourneyStepsUpdateRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserJourneyService {

    /**
     * WCall is not a Retrofit type, so a call adapter factory that produces it must be registered
     * on the Retrofit instance behind this service. Each user id becomes a repeated userIds[]
     * query parameter.
     */
    @GET("/api/userJourney")
    fun getUserJourney(@Query("userIds[]") vararg userIds: String): WCall<List<JourneyStepsResponse>>

    @GET("/api/userJourney")
    fun getUserJourneySingle(@Query("userIds[]") vararg userIds: String): Single<List<JourneyStepsResponse>>

    @GET("/api/userJourney/me")
    fun myUserJourney(): WCall<List<JourneyStepsResponse>>

    @GET("/api/userJourney/me")
    suspend fun myUserJourneyAsync(): List<JourneyStepsResponse>

    /**
     * Creates a journey through the v2 endpoint; its reply is JourneyStepsResponseV2, not the
     * JourneyStepsResponse returned by reads.
     */
    @POST("/api/userJourney/v2")
    suspend fun setUserJourney(@Body journeyStepsRequest: JourneyStepsRequest): JourneyStepsResponseV2

    /**
     * journeyId fills the {id} path segment of the v2 update endpoint.
     */
    @PUT("/api/userJourney/v2/{id}")
    suspend fun updateUserJourney(
        @Path("id") journeyId: String,
        @Body request: JourneyStepsUpdateRequest
    ): JourneyStepsResponseV2
}
