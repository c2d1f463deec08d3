/*
 * Carries the identifier of a new user named in an incoming welcome instant chat request.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IncomingWelcomeInstanceChatRequest(
    @SerializedName("newUserId")
    @Expose
    val newUserId: String
)
