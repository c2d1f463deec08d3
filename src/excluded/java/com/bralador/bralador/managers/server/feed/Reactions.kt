package com.bralador.bralador.managers.server.feed

import gf.b_2

/**
 * Each reaction kind is its own required field, so a new kind needs a new property.
 */
data class Reactions(
    @b_2("actionContext")
    val actionContext: String,

    @b_2("LIGHT_BULB")
    val lightBulb: ReactionOptions,

    @b_2("HEART")
    val heart: ReactionOptions,

    @b_2("BEEN_THERE")
    val beenThere: ReactionOptions
)
