/*
 * Fetches the client popup from /api/clientPopup in one parameterless GET.
 */
package app.network.api

import retrofit2.http.GET
import com.bralador.bralador.network.response.ClientPopupResponse

public interface ClientPopupApi {
    @GET("/api/clientPopup") public suspend fun fetchClientPopup(): ClientPopupResponse
}
