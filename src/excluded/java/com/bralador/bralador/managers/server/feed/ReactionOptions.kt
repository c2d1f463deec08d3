package com.bralador.bralador.managers.server.feed

import gf.b_2

/**
 * postActionText is non-null here, unlike the nullable one in CallToAction.
 */
data class ReactionOptions(
    @b_2("exists")
    val exists: Boolean,

    @b_2("postActionText")
    val postActionText: String
)
