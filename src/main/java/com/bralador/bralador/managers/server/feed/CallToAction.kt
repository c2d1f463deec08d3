/*
 * Describes a suggestion's call to action as read by Gson: the button text, optional text shown
 * after acting, and which Type of interaction it triggers.
 */
package com.bralador.bralador.managers.server.feed

import com.google.gson.annotations.SerializedName

data class CallToAction(
    @SerializedName("postActionText")
    val postActionText: String?,
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: Type
) {
    enum class Type {
        @SerializedName("VIEW")
        VIEW,

        @SerializedName("CONNECT")
        CONNECT,

        @SerializedName("MESSAGE")
        MESSAGE,

        @SerializedName("REACTION")
        REACTION
    }
}
