/*
 * Retrofit endpoints for posting an advice request and listing the caller's own requests, both as
 * suspending calls.
 */
package com.bralador.bralador.network.service

import com.bralador.bralador.network.request.AskForAdviceRequest
import com.bralador.bralador.network.response.MyAskForAdviceResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AskForAdviceService {
    /**
     * Returns the raw Response, so a non-2xx reply comes back as a value for the caller to check
     * instead of being thrown.
     */
    @POST("/api/askForAdvice")
    suspend fun postAdvice(@Body askForAdviceRequest: AskForAdviceRequest): Response<Any>

    /**
     * Returns the body type directly, so Retrofit throws an HttpException here on a non-2xx reply.
     */
    @GET("/api/askForAdvice/myAskForAdviceRequests")
    suspend fun getMyAdviceRequests(): MyAskForAdviceResponse
}
