/*
 * Carries the identifier of the user who sent an incoming instant chat request.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IncomingInstanceChatRequest(
    @SerializedName("requestingUserId")
    @Expose
    val requestingUserId: String
)
