/*
 * Request body naming a reaction type; the practice id and context default to null, so
 * ReactionBody(type) alone is a complete body.
 */
package com.bralador.bralador.managers.server.chat.models.bodymodels

import com.google.gson.annotations.SerializedName
import com.bralador.bralador.managers.server.chat.models.ReactionType

data class ReactionBody (
    @SerializedName("type")
    val type: ReactionType,
    @SerializedName("challengePracticeId")
    val challengePracticeId : String? = null,
    @SerializedName("context")
    val context : String? = null
)
