/*
 * Gson-serialized request carrying a room id and title, plus body text and steps that may be null.
 */
package com.bralador.bralador.network.request

import com.google.gson.annotations.SerializedName

data class AskForAdviceRequest(
    @SerializedName("roomId") val roomId: String,
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String?,
    @SerializedName("steps") val steps: List<String>?
)
