/*
 * A Gson model of one ice-breaker: its id and the text to show.
 */
package com.bralador.bralador.managers.server.chat.models.icebreakers

import com.google.gson.annotations.SerializedName

data class IceBreaker(
    @SerializedName("id")
    val id: String,
    @SerializedName("text")
    val text: String
)
