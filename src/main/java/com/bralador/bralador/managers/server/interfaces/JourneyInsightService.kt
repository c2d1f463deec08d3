/*
 * Declares Retrofit POST endpoints for journey insights, each taking a raw Gson JsonObject body.
 */
package com.bralador.bralador.managers.server.interfaces

import com.google.gson.JsonObject
import com.bralador.bralador.network.response.JourneyInsightResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface JourneyInsightService {

    /**
     * Returns an unsent Call; the caller must execute or enqueue it.
     */
    @POST("/api/journeyInsight")
    fun postJourneyInsight(@Body insightType: JsonObject): Call<JourneyInsightResponse>

    /**
     * Call<Void> carries no parsed body, so only the response status is available.
     */
    @POST("/api/journeyInsight/respond")
    fun postJourneyInsightRespond(@Body respond: JsonObject): Call<Void>
}
