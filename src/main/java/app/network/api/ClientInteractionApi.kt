/*
 * Reports dialog views and clicks using the same ClientInteractionRequest body. Both return
 * Response<Any>, so a non-2xx status comes back to the caller rather than being thrown.
 */
package app.network.api

import retrofit2.http.Body
import retrofit2.http.POST
import com.bralador.bralador.network.request.ClientInteractionRequest
import retrofit2.Response

public interface ClientInteractionApi {
    @POST("/api/clientInteraction/markDialogViewed")
    public suspend fun markDialogViewed(@Body clientInteraction: ClientInteractionRequest): Response<Any>

    @POST("/api/clientInteraction/markDialogClicked")
    public suspend fun markDialogClicked(@Body clientInteraction: ClientInteractionRequest): Response<Any>
}
