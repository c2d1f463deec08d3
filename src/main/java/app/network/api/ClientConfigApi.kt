/*
 * Fetches client configuration in two parameterless GETs, one user-based config and one onboarding
 * payload, each returned as its parsed body.
 */
package app.network.api

import retrofit2.http.GET
import com.bralador.bralador.network.response.OnBoardingDataResponse
import com.bralador.bralador.network.response.UserConfigResponse

public interface ClientConfigApi {
    @GET("/api/clientConfig/userBasedConfig")
    public suspend fun fetchUserBasedConfig(): UserConfigResponse

    @GET("/api/clientConfig/onboarding")
    public suspend fun fetchOnboardingData(): OnBoardingDataResponse
}
