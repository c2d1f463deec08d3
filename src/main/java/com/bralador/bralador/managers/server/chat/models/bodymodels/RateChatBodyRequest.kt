/*
 * Request body for rating a chat: a numeric rate plus the selected tag strings, sent as rate and
 * tags.
 */
package com.bralador.bralador.managers.server.chat.models.bodymodels

import com.google.gson.annotations.SerializedName

data class RateChatBodyRequest(
    @SerializedName("rate")
    val rating: Float,
    @SerializedName("tags")
    val checkedTexts: List<String>
)
