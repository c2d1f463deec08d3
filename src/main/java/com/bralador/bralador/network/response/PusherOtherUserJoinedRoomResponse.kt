/*
 * Holds the data Gson builds from a JSON message saying that another user joined a room, with each
 * property read from the JSON key of the same name.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only imageUrl is nullable, but Gson fills fields by reflection, so a missing key can still leave
 * a non-null property holding null.
 */
data class PusherOtherUserJoinedRoomResponse(
    @SerializedName("title") @Expose val title: String,
    @SerializedName("subtitle") @Expose val subtitle: String,
    @SerializedName("imageUrl") @Expose val imageUrl: String?,
    @SerializedName("deepLink") @Expose val deepLink: String,
    @SerializedName("userName") @Expose val userName: String,
    @SerializedName("userId") @Expose val userId: String
)
