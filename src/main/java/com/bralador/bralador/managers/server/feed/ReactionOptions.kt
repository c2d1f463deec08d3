/*
 * Gson model for one reaction choice: whether it exists and its follow-up text.
 */
package com.bralador.bralador.managers.server.feed

import com.google.gson.annotations.SerializedName

data class ReactionOptions(
    @SerializedName("exists")
    val exists: Boolean,

    @SerializedName("postActionText")
    val postActionText: String
)
