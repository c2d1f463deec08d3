/*
 * Retrofit endpoint that fetches the user's lock permissions as one suspending call returning the
 * parsed response body.
 */
package com.bralador.bralador.network.service

import com.bralador.bralador.network.response.UserPermissionsResponse

import retrofit2.http.GET

interface AppPermissionsService {
    @GET("/api/chatRoom/overridingLocksPolicy")
    suspend fun getUserLockPermissions(): UserPermissionsResponse
}
