package com.bralador.bralador.managers.server.auth.interfaces

import com.bralador.bralador.managers.server.auth.models.AuthBody
import com.bralador.bralador.managers.server.auth.models.CustomTokenAuthRequest
import com.bralador.bralador.managers.server.auth.models.CustomTokenAuthResponse
import com.bralador.bralador.managers.server.auth.models.DeleteAccountBody
import com.bralador.bralador.managers.server.auth.models.DeleteAccountResponse
import com.bralador.bralador.managers.server.auth.models.GetUserProviderByEmailResponse
import com.bralador.bralador.managers.server.base.calladapter.WCall
import com.bralador.bralador.managers.server.users.models.UserResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit endpoints for the auth server. The three non-suspend calls return WCall for the caller
 * to run; customTokenLogin suspends instead.
 */
interface AuthService {

    @POST("/api/auth/authenticate")
    fun performAuthenticate(@Body authBody: AuthBody): WCall<UserResponse>

    @POST("/api/auth/delete-user")
    fun deleteUser(@Body deleteAccountBody: DeleteAccountBody): WCall<DeleteAccountResponse>

    /**
     * Retrofit URL-encodes the email by default before putting it into the path.
     */
    @GET("/api/auth/userProvider/{email}")
    fun getUserProviderByEmail(@Path("email") email: String): WCall<GetUserProviderByEmailResponse>

    /**
     * As a suspend call, this returns the parsed body and throws on network failure or a non-2xx
     * response.
     */
    @POST("/api/auth/customTokenLogin")
    suspend fun customTokenLogin(@Body customTokenAuthRequest: CustomTokenAuthRequest): CustomTokenAuthResponse
}
