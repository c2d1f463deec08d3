/*
 * Loads onboarding data and user config from the owner's client config api, storing each response
 * on the owner so later calls return it without fetching. Loading user config also feeds its parts
 * to the owner's live data holders and analytics.
 */
package app.chat6

import analytics.AnalyticsManager
import android.text.TextUtils
import com.bralador.bralador.network.response.EvaluationSurvey
import com.bralador.bralador.network.response.EvaluationSurveyInfo
import com.bralador.bralador.network.response.OnBoardingDataResponse
import com.bralador.bralador.network.response.UserConfigResponse
import parcel2.SourceType

class SessionLoader(
    private val owner: ConfigSource
) {

    suspend fun loadOnboarding(): OnBoardingDataResponse {
        owner.onboardingData?.let { return it }
        val response = owner.clientConfigApi.fetchOnboardingData()
        owner.onboardingData = response
        // This runs after the response is stored, so the cached response also carries this survey
        // info; the screen comes from the same humana info.
        response.humanaSurveyInfo?.survey?.let {
            response.evaluationSurveyInfo = EvaluationSurveyInfo(
                response.humanaSurveyInfo?.landeNiaScreen,
                EvaluationSurvey(SourceType.BRALADOR, it)
            )
        }
        return response
    }

    suspend fun loadUserConfig(): UserConfigResponse {
        val existing = owner.userConfig
        if (existing != null) return existing

        val response = owner.clientConfigApi.fetchUserBasedConfig()
        owner.userConfig = response

        owner.settingsLiveData.i(response.settings)
        owner.flagsLiveData.i(response.flags)
        owner.homeLiveData.i(response.homeData?.homeComponents)
        owner.badgeLiveData.i(response.badges)
        owner.promoLiveData.i(response.promo)
        owner.trialLiveData.i(response.trial)

        // Throws ClassCastException if the sink is not an AnalyticsManager.
        val analytics = owner.analyticsSink as AnalyticsManager
        val currentUser = analytics.userLiveData.value.currentUser()
        // Properties are logged only for a current user with a non-empty id.
        if (currentUser != null && !TextUtils.isEmpty(currentUser.id)) {
            analytics.logUserProperties(currentUser)
        }

        analytics.setOptOut(response.settings.optOutEnabled)
        owner.hasHomeLiveData.i(response.homeData != null)

        return response
    }
}
