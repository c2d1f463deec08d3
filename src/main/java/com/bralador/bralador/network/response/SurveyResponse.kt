package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

/** Answer of the survey check: whether to show it, and what to show. */
data class SurveyResponse(
    @SerializedName("shouldDisplay") val shouldDisplay: Boolean,
    @SerializedName("displayData") val displayData: DisplayData?
)
