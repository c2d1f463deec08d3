/*
 * Contract for fetching a client popup and recording that it was shown.
 */
package com.bralador.bralador.repositories

import com.bralador.bralador.network.response.ClientPopupResponse

interface ClientPopupsRepo : BaseRepo {
    suspend fun getPopUp(): ClientPopupResponse?
    fun markPopUpShown()
}
