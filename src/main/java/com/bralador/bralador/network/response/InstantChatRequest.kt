/*
 * Models one instant chat request with its accepting user, status, deep link and an optional room
 * ID.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InstantChatRequest(
    @SerializedName("id")
    @Expose
    val id: String,
    @SerializedName("createdAt")
    @Expose
    val createdAt: String,
    @SerializedName("acceptingUser")
    @Expose
    val acceptingUser: User,
    @SerializedName("status")
    @Expose
    val status: Status,
    @SerializedName("deepLink")
    @Expose
    val deepLink: String,
    @SerializedName("roomId")
    @Expose
    val roomId: String?
) {
    /**
     * SerializedName maps each constant from the identical uppercase JSON string, so "OPEN",
     * "MATCH" and "NO_MATCH" parse directly.
     */
    enum class Status {
        @SerializedName("OPEN")
        OPEN,
        @SerializedName("MATCH")
        MATCH,
        @SerializedName("NO_MATCH")
        NO_MATCH
    }
}
