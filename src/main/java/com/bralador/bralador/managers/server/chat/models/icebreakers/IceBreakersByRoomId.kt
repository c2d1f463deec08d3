/*
 * Response model for a room's ice breakers: a title, the list of IceBreaker entries and the
 * isTriggeringUser flag.
 */
package com.bralador.bralador.managers.server.chat.models.icebreakers

import com.google.gson.annotations.SerializedName

data class IceBreakersByRoomId(
    @SerializedName("title")
    val title: String,
    @SerializedName("iceBreakers")
    val iceBreakers : List<IceBreaker>,
    @SerializedName("isTriggeringUser")
    val isTriggeringUser : Boolean
)
