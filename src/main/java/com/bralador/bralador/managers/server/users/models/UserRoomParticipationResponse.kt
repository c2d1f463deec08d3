/*
 * Maps one room participation from JSON. roomType stays a raw string, and otherUserId may be null.
 */
package com.bralador.bralador.managers.server.users.models

import com.google.gson.annotations.SerializedName

data class UserRoomParticipationResponse(
    @SerializedName("roomId") var roomId: String,
    @SerializedName("roomType") var roomType: String,
    @SerializedName("isPublic") var isPublic: Boolean,
    @SerializedName("otherUserId") var otherUserId: String?
)
