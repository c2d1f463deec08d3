/*
 * Feed entry bundling a ChatMessage with its room id, a Long date, parsed text spans and a pinned
 * flag.
 */
package chat.feed

import com.bralador.bralador.managers.server.chat.models.ChatMessage

data class CommunityFeedMessageEntity(
    val id: String,
    val chatRoomId: String,
    val date: Long,
    val message: ChatMessage,
    val parsedTexts: List<ParsedTextEntity>,
    val isPinned: Boolean,
)
