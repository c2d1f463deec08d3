/*
 * Gson model that groups a shared action context with three ReactionOptions, each read from the
 * upper-case JSON key of one reaction kind.
 */
package com.bralador.bralador.managers.server.feed

import com.google.gson.annotations.SerializedName

data class Reactions(
    @SerializedName("actionContext")
    val actionContext: String,

    @SerializedName("LIGHT_BULB")
    val lightBulb: ReactionOptions,

    @SerializedName("HEART")
    val heart: ReactionOptions,

    @SerializedName("BEEN_THERE")
    val beenThere: ReactionOptions
)
