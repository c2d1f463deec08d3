/*
 * Retrofit GET that fetches the popup the server picks for this client.
 */
package com.bralador.bralador.network.service

import com.bralador.bralador.network.response.ClientPopupResponse
import retrofit2.http.GET

interface ClientPopupService {

    @GET("/api/clientPopup")
    suspend fun getPopup(): ClientPopupResponse
}
