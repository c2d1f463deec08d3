package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Holds the information required to show and manage the onboarding screen.
 *
 * @property humanaSurveyInfo Survey info, if available.
 * @property evaluationSurveyInfo Info for the evaluation survey, if available.
 * @property preTimelineSelectionScreen Configuration for the pre-timeline selection screen, if available.
 * @property showOnboarding Flag indicating if the onboarding should be shown.
 * @property landingScreen Deep link of the screen the user lands on after onboarding, if set.
 */
@Parcelize
data class OnBoardingDataResponse(
    @SerializedName("humanaSurveyInfo") val humanaSurveyInfo: HumanaSurveyInfo?,
    @SerializedName("evaluationSurveyInfo") var evaluationSurveyInfo: EvaluationSurveyInfo?,
    @SerializedName("preTimelineSelectionScreen") val preTimelineSelectionScreen: PreTimelineSelectionScreen?,
    @SerializedName("showOnboarding") val showOnboarding: Boolean,
    @SerializedName("typeformScreen") val typeformScreen: TypeformScreenData?,
    @SerializedName("texts") val texts: OnboardingTexts?,
    @SerializedName("landingScreen") val landingScreen: String? = null
) : Parcelable
