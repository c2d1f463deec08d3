package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

/** One item of the wellness profile; the list screen toggles selected in place. */
data class SurveyItem(
    @SerializedName("selected")
    @JvmField
    var selected: Boolean = false
)
