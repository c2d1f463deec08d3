/*
 * Wraps a journey with an optional follow-up dialog; both fields are var, so holders may replace
 * them after parsing.
 */
package com.bralador.bralador.managers.server.user_journey.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bralador.bralador.network.response.GenericDialogResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class JourneyStepsResponseV2(
    @SerializedName("journey")
    var journey: JourneyStepsResponse,
    @SerializedName("postUpdateDialog")
    var postUpdateDialog: GenericDialogResponse?
): Parcelable
