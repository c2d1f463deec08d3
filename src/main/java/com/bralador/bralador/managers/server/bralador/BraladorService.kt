/*
 * Declares the Retrofit HTTP endpoints for client configuration, registration data, signed media
 * upload parameters, access-code approval, URL-click reporting and feature requests. Most are
 * suspend functions returning the parsed body or a Response, while two return WCall for callers
 * outside coroutines.
 */
package com.bralador.bralador.managers.server.bralador

import com.bralador.bralador.managers.server.base.calladapter.WCall
import com.bralador.bralador.network.request.SubmitFeatureRequestRequest
import com.bralador.bralador.network.request.UrlClickRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BraladorService {
	@GET("/api/clientConfig")
	suspend fun clientConfigAsync(): ClientConfig

	/**
	 * Same path as clientConfigAsync, but wrapped in WCall for non-suspending callers.
	 */
	@GET("/api/clientConfig")
	fun clientConfig(): WCall<ClientConfig>

	/**
	 * Retrofit leaves out a query parameter whose value is null, so a null targetLink sends no
	 * targetLink at all.
	 */
	@GET("/api/clientConfig/v2/registrationData")
	suspend fun getConfigRegistrationDataAsync(@Query("targetLink") targetLink: String?): ClientConfigRegistrationData

	@GET("/api/media/messageMediaSignedUploadParams")
	suspend fun uploadMediaSignedUploadParams(): ImageUploadResponse

	@GET("/api/media/profileImageSignedUploadParams")
	fun profileImageSignedUploadParams(): WCall<ImageUploadResponse>

	@POST("api/clientConfig/registerAccessCode")
	suspend fun approveAccessCode(@Body request: ApproveAccessCodeRequest?): Response<RegisterAccessCode>

	/**
	 * Response<Any> lets callers check the HTTP status without a typed body.
	 */
	@POST("/api/clientInteraction/markURLClicked")
	suspend fun reportUrlClick(@Body request: UrlClickRequest): Response<Any>

	@POST("/api/contact-us/featureRequest")
	suspend fun submitFeatureRequest(@Body request: SubmitFeatureRequestRequest): Response<Any>
}
