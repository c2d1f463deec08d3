/*
 * Caches one popup fetched from the service and stops returning it once marked shown; onCleared
 * resets both the cache and the flag.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.network.response.ClientPopupResponse
import com.bralador.bralador.network.service.ClientPopupService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClientPopupsRepoImpl(
    private val clientPopupService: ClientPopupService,
) : ClientPopupsRepo {
    /**
     * While true, getPopUp returns null without calling the service, until onCleared sets it back.
     */
    private var isPopUpShown = false

    private var popupResponse: ClientPopupResponse? =
        null

    override suspend fun getPopUp(): ClientPopupResponse? = withContext(Dispatchers.IO) {
        if (isPopUpShown) {
            return@withContext null
        }
        // Only an empty cache triggers a network call, so a null reply is requested again on the
        // next call.
        if (popupResponse == null) {
            popupResponse =
                clientPopupService.getPopup()
        }
        return@withContext popupResponse
    }

    override fun markPopUpShown() {
        isPopUpShown = true
    }

    override fun onCleared() {
        popupResponse = null
        isPopUpShown = false
    }
}
