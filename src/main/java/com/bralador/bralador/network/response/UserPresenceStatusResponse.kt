package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

/** One user's presence, as the presence endpoint and the user's presence event carry it. */
data class UserPresenceStatusResponse(
    @SerializedName("isOnline")
    val isOnline: Boolean
)
