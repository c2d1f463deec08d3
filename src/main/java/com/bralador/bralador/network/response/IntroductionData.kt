/*
 * A Gson model holding one optional message string, which stays null when the key is absent.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

data class IntroductionData(
    @SerializedName("message")
    val message: String?
)
