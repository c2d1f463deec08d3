/*
 * Gson-mapped room reference from which the chat channel key is built.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.SerializedName

data class ChannelBasicInfo(
    @SerializedName("roomId")
    val roomId: String,
    @SerializedName("isPublic")
    val isPublic: Boolean
) {
    fun buildChannelKey(): String {
        // Private rooms get a "private-" prefix: roomId "42" with isPublic false gives
        // "private-chatParticipation.42", while a public room gives "chatParticipation.42".
        return "${if (isPublic) "" else "private-"}chatParticipation.$roomId"
    }
}
