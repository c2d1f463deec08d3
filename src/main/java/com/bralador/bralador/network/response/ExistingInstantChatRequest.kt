/*
 * Wraps the server's answer about an existing instant chat request: a flag plus that request's
 * details.
 */
package com.bralador.bralador.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExistingInstantChatRequest(
    @SerializedName("hasExistingInstantChatRequest")
    @Expose
    val hasExistingInstantChatRequest: Boolean,
    @SerializedName("instantChatRequest")
    @Expose
    val instantChatRequest: InstantChatRequest
)
