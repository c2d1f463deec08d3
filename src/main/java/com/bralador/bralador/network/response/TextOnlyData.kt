package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

/**
 * Text of a TEXT_ONLY conversation header.
 */
data class TextOnlyData(
    @SerializedName("text")
    val text: String?
)
