package com.bralador.bralador.managers.server.users.models

import com.google.gson.annotations.SerializedName

/**
 * Gson doesn't enforce non-null types, so a missing user or roomId arrives as null.
 */
data class UserConnectResponse(
    @SerializedName("user")
    var user: User,
    @SerializedName("roomId")
    var roomId: String
)
