/*
 * Gson-serialized URL context whose type is "CHAT_MESSAGE" unless given, with a nullable room id
 * and a UrlContextType.
 */
package com.bralador.bralador.network.request

import com.google.gson.annotations.SerializedName

data class UrlContext(
    @SerializedName("type") val type : String = "CHAT_MESSAGE",
    @SerializedName("roomId") val roomId : String?,
    @SerializedName("urlContextType") val urlContextType : UrlContextType
)
