/*
 * Carries the title and body text of one onboarding step, one each for the three OnboardingTexts
 * steps.
 */
package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize lets these texts travel inside an Android Parcel along with the enclosing onboarding
 * response.
 */
@Parcelize
data class OnboardingStepText(
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String
) : Parcelable
