package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

/** The wellness profile: its header title and the survey items listed under it, in order. */
data class WellnessProfileData(
    @SerializedName("title")
    val title: String,
    @SerializedName("items")
    val items: List<SurveyItem>
)
