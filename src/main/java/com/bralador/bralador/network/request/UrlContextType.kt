/*
 * Enum of link origins whose SerializedName values equal the constant names, so JSON text matches
 * them.
 */
package com.bralador.bralador.network.request

import com.google.gson.annotations.SerializedName

enum class UrlContextType {
    @SerializedName("CHAT_MESSAGE_SIMPLE_LINK")
    CHAT_MESSAGE_SIMPLE_LINK,
    @SerializedName("CHAT_MESSAGE_BUTTON_LINK")
    CHAT_MESSAGE_BUTTON_LINK
}
