/*
 * Request body pairing a list of channel names with one socket id string.
 */
package com.bralador.bralador.network.request

import com.google.gson.annotations.SerializedName

data class PusherAuthBody(
    @SerializedName("channelNames") val channelNames: List<String>,
    @SerializedName("socketId") val socketId: String,
): Any()
