/*
 * Reply to an interaction post, carrying a roomId that may be null.
 */
package com.bralador.bralador.managers.server.feed

import com.google.gson.annotations.SerializedName

data class SocialFeedInteractionResponse(
    @SerializedName("roomId")
    val roomId: String?,
)
