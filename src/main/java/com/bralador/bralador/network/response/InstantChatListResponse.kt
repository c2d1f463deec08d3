package com.bralador.bralador.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An absent key leaves this list null rather than empty.
 */
data class InstantChatListResponse(
    @SerializedName("instantChatRequests")
    @Expose
    val instantChatRequests: List<InstantChatItem>
)
