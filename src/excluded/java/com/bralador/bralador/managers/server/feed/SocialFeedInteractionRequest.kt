package com.bralador.bralador.managers.server.feed

import com.bralador.bralador.managers.server.chat.models.ReactionType
import gf.b_2

/**
 * Only type and suggestionId are required; reactionType may be null.
 */
data class SocialFeedInteractionRequest(
    @b_2("type")
    val type: CallToAction.Type,

    @b_2("suggestionId")
    val suggestionId: String,

    @b_2("reactionType")
    val reactionType: ReactionType?
)
