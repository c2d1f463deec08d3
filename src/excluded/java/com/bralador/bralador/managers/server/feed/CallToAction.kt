package com.bralador.bralador.managers.server.feed

import gf.b_2

/**
 * SocialFeedInteractionRequest reuses the Type enum, so any new constant also becomes a sendable
 * interaction type.
 */
data class CallToAction(
    @b_2("postActionText")
    val postActionText: String?,
    @b_2("text")
    val text: String,
    @b_2("type")
    val type: Type
) {
    enum class Type {
        @b_2("VIEW")
        VIEW,

        @b_2("CONNECT")
        CONNECT,

        @b_2("MESSAGE")
        MESSAGE,

        @b_2("REACTION")
        REACTION
    }
}
