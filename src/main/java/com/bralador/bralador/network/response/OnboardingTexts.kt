package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Holds the texts for the onboarding screen.
 *
 * @property selectCommunity Text for the community selection step.
 * @property userJourney Text for the user journey step.
 * @property goals Text for the goals step.
 * @property finalAnimation Content for the final animation.
 */
@Parcelize
data class OnboardingTexts(
    @SerializedName("selectCommunity") val selectCommunity: OnboardingStepText,
    @SerializedName("userJourney") val userJourney: OnboardingStepText,
    @SerializedName("goals") val goals: OnboardingStepText,
    @SerializedName("finalAnimation") val finalAnimation: FinalAnimation
) : Parcelable
