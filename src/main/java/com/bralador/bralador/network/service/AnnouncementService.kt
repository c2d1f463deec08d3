/*
 * Retrofit endpoints that record when an announcement dialog is viewed or clicked, both sent with
 * a ClientInteractionRequest.
 */
package com.bralador.bralador.network.service

import com.bralador.bralador.network.request.ClientInteractionRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AnnouncementService {

    /**
     * With a Response<Any> return, a non-2xx status comes back as a value rather than an
     * exception, so the caller checks it.
     */
    @POST("/api/clientInteraction/markDialogViewed")
    suspend fun markView(@Body clientInteraction: ClientInteractionRequest): Response<Any>

    @POST("/api/clientInteraction/markDialogClicked")
    suspend fun markClick(@Body clientInteraction: ClientInteractionRequest): Response<Any>
}
