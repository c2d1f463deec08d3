/*
 * Request body naming a url, its UrlContextType, and a nullable roomId that callers may leave
 * unset.
 */
package com.bralador.bralador.network.request

import com.google.gson.annotations.SerializedName

data class UrlClickRequest(
    @SerializedName("url") val url: String,
    @SerializedName("type") val type: UrlContextType,
    @SerializedName("roomId") val roomId: String?,
)
