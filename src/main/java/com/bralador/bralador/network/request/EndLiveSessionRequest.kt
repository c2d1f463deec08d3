/*
 * Request body naming the room, which Gson serializes as roomId.
 */
package com.bralador.bralador.network.request

import com.google.gson.annotations.SerializedName

data class EndLiveSessionRequest(@SerializedName("roomId") val roomId: String)
