package com.bralador.bralador.network.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Data class representing a message deletion.
 *
 * @property roomId Room ID associated with the message.
 * @property threadId Thread ID associated with the message.
 * @property messageIds IDs of the deleted messages.
 */
@Parcelize
data class ConversationDelete(
    @SerializedName("messageIds")
    val messageIds: List<String>?,
    @SerializedName("threadId")
    val threadId: String?,
    @SerializedName("roomId")
    val roomId: String?
) : Parcelable
