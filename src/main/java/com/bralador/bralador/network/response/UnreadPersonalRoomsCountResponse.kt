package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

/**
 * Payload of the UNREAD_PERSONAL_ROOMS_COUNT realtime event.
 */
data class UnreadPersonalRoomsCountResponse(
    @SerializedName("count")
    val count: Int
)
