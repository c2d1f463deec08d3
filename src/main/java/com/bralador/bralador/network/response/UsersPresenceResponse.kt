package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET api/user/presence: each asked user's presence, keyed by user id. The presence
 * syncer stores one row per entry.
 */
data class UsersPresenceResponse(
    @SerializedName("users")
    val users: Map<String, UserPresenceStatusResponse>
)
