/*
 * Retrofit GETs for the user-based client configuration and the onboarding configuration. Both
 * throw on a non-2xx status.
 */
package com.bralador.bralador.network.service

import com.bralador.bralador.network.response.OnBoardingDataResponse
import com.bralador.bralador.network.response.UserConfigResponse
import retrofit2.http.GET

interface ConfigService {

    @GET("/api/clientConfig/userBasedConfig")
    suspend fun getUserConfigAsync(): UserConfigResponse

    @GET("/api/clientConfig/onboarding")
    suspend fun getOnBoardingDataAsync(): OnBoardingDataResponse
}
