/*
 * Declares a Retrofit service for client configuration, signed media upload parameters,
 * access-code registration, feature requests and URL-click tracking. Most calls are suspend
 * functions that return a body or a Response; the profile-image parameters call returns an
 * EnqueueCall instead, to be enqueued with a callback.
 */
package app.api

import com.bralador.bralador.managers.server.base.calladapter.WCall as EnqueueCall
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import com.bralador.bralador.managers.server.bralador.ApproveAccessCodeRequest
import com.bralador.bralador.managers.server.bralador.ClientConfig
import com.bralador.bralador.managers.server.bralador.ClientConfigRegistrationData
import com.bralador.bralador.managers.server.bralador.ImageUploadResponse
import com.bralador.bralador.managers.server.bralador.RegisterAccessCode
import com.bralador.bralador.network.request.SubmitFeatureRequestRequest
import com.bralador.bralador.network.request.UrlClickRequest

interface ApiService {

    /**
     * Paths that start with a slash resolve against the host root of the base URL. The access-code
     * path has no leading slash, so it resolves against the base URL's own path.
     */
    @GET("/api/clientConfig")
    suspend fun fetchClientConfig(): ClientConfig?

    @GET("/api/clientConfig/v3/registrationData")
    suspend fun fetchRegistrationData(
        @Query("targetLink") targetLink: String?
    ): ClientConfigRegistrationData?

    @GET("/api/media/profileImageSignedUploadParams")
    fun fetchProfileImageUploadParams(): EnqueueCall<ImageUploadResponse>

    @GET("/api/media/messageMediaSignedUploadParams")
    suspend fun fetchMessageMediaUploadParams(): ImageUploadResponse?

    @POST("api/clientConfig/registerAccessCode")
    suspend fun registerAccessCode(
        @Body request: ApproveAccessCodeRequest
    ): Response<RegisterAccessCode>

    /**
     * The body type is Any, so callers can only act on the status and headers of the nullable
     * Response.
     */
    @POST("/api/contact-us/featureRequest")
    suspend fun submitFeatureRequest(
        @Body request: SubmitFeatureRequestRequest
    ): Response<Any>?

    @POST("/api/clientInteraction/markURLClicked")
    suspend fun markUrlClicked(
        @Body request: UrlClickRequest
    ): Response<Any>?
}
