package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

/**
 * Message of an INTRODUCTION conversation header.
 */
data class IntroductionData(
    @SerializedName("message")
    val message: String?
)
