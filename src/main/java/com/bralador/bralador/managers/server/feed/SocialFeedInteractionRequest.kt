/*
 * Body posted to the interaction endpoint, naming which CallToAction.Type was used on which
 * suggestion, plus an optional ReactionType.
 */
package com.bralador.bralador.managers.server.feed

import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.google.gson.annotations.SerializedName

data class SocialFeedInteractionRequest(
    @SerializedName("type")
    val type: CallToAction.Type,

    @SerializedName("suggestionId")
    val suggestionId: String,

    @SerializedName("reactionType")
    val reactionType: ReactionType?
)
