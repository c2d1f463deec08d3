/*
 * A Gson model holding a single optional text, which stays null when the JSON key is absent.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

data class TextOnlyData(
    @SerializedName("text")
    val text: String?
)
