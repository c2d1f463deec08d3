/*
 * Gson request body carrying a single practice id under key practiceId.
 */
package com.bralador.bralador.network.request

import com.google.gson.annotations.SerializedName

data class DailyPracticeClickBody (
    @SerializedName("practiceId") val practiceId: String
)
