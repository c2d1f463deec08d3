/*
 * Reaction settings for a room: a nullable title and a duration. It also holds a shared heart
 * ReactionBody that callers can send without building one.
 */
package com.bralador.bralador.managers.server.chat.models.rooms

import android.os.Parcelable
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.chat.models.bodymodels.ReactionBody
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReactionsData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("duration")
    val duration : Int? = 5000,
) : Parcelable {
    companion object {
        /** The heart reaction, as the chat heart endpoints send it. */
        @JvmField
        val REACTION_HEART = ReactionBody(ReactionType.HEART)
    }
}
