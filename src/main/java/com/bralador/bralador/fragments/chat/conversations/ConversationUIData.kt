/*
 * Holds one row of the conversations list, with Gson field names taken from the property names or
 * the SerializedName annotation. isSameAs gives a narrower check than the data-class equals.
 */
package com.bralador.bralador.fragments.chat.conversations

import conversations.UserRole
import com.google.gson.annotations.SerializedName

data class ConversationUIData(
    @SerializedName("chatRoomId")
    val chatRoomId: String,

    val collaborationType: String?,
    val imageUrl: String,
    val otherUserFullName: String,
    val otherUserId: String,
    val lastMessage: LastMessage,
    val unreadMessagesCount: Int,
    val timestamp: Long,
    val isLoading: Boolean = false,
    val badgeStyle: BadgeStyle? = null,

    val onlineVisibility: Int? = null,
    val representingColor: String? = null,
) {
    // Compares every field except collaborationType, onlineVisibility and representingColor
    fun isSameAs(data: ConversationUIData): Boolean {
        if (chatRoomId != data.chatRoomId) return false
        if (imageUrl != data.imageUrl) return false
        if (otherUserFullName != data.otherUserFullName) return false
        if (otherUserId != data.otherUserId) return false
        // LastMessage subclasses are data classes or a data object, so this compares their
        // contents.
        if (lastMessage != data.lastMessage) return false
        if (unreadMessagesCount != data.unreadMessagesCount) return false
        if (timestamp != data.timestamp) return false
        if (badgeStyle != data.badgeStyle) return false
        if (isLoading != data.isLoading) return false

        // Example: two rows that differ only in representingColor count as the same here, while
        // equals returns false.
        return true
    }
}
