package app.network.api

import app.headers.GET
import com.bralador.bralador.network.response.ClientPopupResponse

/**
 * Takes no parameters, so the server alone chooses what it returns.
 */
public interface ClientPopupApi {
    @GET("/api/clientPopup") public suspend fun fetchClientPopup(): ClientPopupResponse
}
