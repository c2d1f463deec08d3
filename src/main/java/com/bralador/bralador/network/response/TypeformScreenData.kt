package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A web (form) screen the app opens: its title, its url, an optional screen shown before it, and
 * the onboarding phase it belongs to.
 */
@Parcelize
data class TypeformScreenData(
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String,
    @SerializedName("preScreen") val preScreen: PreScreen?,
    @SerializedName("onboardingPhase") val onboardingPhase: OnboardingPhase
) : Parcelable
