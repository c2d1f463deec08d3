/*
 * Bundles onboarding inputs: optional challenge, community and landing-screen strings, a survey
 * flag, a deep link, and optional survey, Typeform screen and text data. Data-class equality and
 * copy cover all eight fields.
 */
package app.dto.challenge

import app.deeplink.BaseParcelable
import com.bralador.bralador.network.response.OnboardingTexts
import com.bralador.bralador.network.response.TypeformScreenData
import survey.model.EvaluationSurveyDto

data class OnBoardingDto(
    val challenge: String?,
    val communityId: String?,
    val landingScreen: String?,
    val isHasSurvey: Boolean,
    val deepLink: BaseParcelable,
    val evaluationSurvey: EvaluationSurveyDto?,
    val typeformScreenData: TypeformScreenData?,
    val texts: OnboardingTexts?,
)
