package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

/** Answer of GET api/user/wellnessProfile; the profile itself is under data. */
data class WellnessProfileResponse(
    @SerializedName("data")
    val data: WellnessProfileData
)
