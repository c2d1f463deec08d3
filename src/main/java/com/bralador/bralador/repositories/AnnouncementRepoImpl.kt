/*
 * Implements AnnouncementRepo by wrapping each id in a ClientInteractionRequest, passing it to
 * AnnouncementService on the IO dispatcher and returning the Retrofit Response unchanged.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.network.request.ClientInteractionRequest
import com.bralador.bralador.network.service.AnnouncementService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class AnnouncementRepoImpl(private val announcementService: AnnouncementService) : AnnouncementRepo {

    /**
     * withContext moves the network call onto Dispatchers.IO, so callers can use it from the main
     * thread.
     */
    override suspend fun markView(id: String): Response<Any> = withContext(Dispatchers.IO) {
        announcementService.markView(ClientInteractionRequest(id))
    }

    override suspend fun markClick(id: String): Response<Any> = withContext(Dispatchers.IO) {
        announcementService.markClick(ClientInteractionRequest(id))
    }

    /**
     * This repo holds nothing to release.
     */
    override fun onCleared() {
        //do nothing
    }
}
