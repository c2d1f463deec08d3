/*
 * Holds one community feed post ready for display: its chat message, the poster's collaboration
 * value, date, parsed text spans and pin state. Equality and hashing are written by hand over all
 * seven constructor properties, so two instances with the same data compare equal and hash alike.
 */
package app.communityfeed

import com.bralador.bralador.managers.server.chat.models.ChatMessage
import com.bralador.bralador.managers.server.bralador.collaborations.CollaborationValue

/**
 * UI model representing a community feed post
 */
class CommunityFeedPostMessageUI(
	val postId: String,
	val chatRoomId: String,
	val message: ChatMessage,
	val userCollaborationValue: CollaborationValue?,
	val date: Long,
	val parsedTexts: ArrayList<ParsedText>,
	val isPinned: Boolean,
) {
	/**
	 * Prefers the image and falls back to the video URL only when no image is set; returns null
	 * when the message has no media data or neither field is present.
	 */
	fun getMediaUrl(): String? {
		return message.mediaData?.image ?: message.mediaData?.video?.url
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CommunityFeedPostMessageUI) return false

		if (postId != other.postId) return false
		if (chatRoomId != other.chatRoomId) return false
		if (message != other.message) return false
		if (userCollaborationValue != other.userCollaborationValue) return false
		if (date != other.date) return false
		if (parsedTexts != other.parsedTexts) return false
		if (isPinned != other.isPinned) return false

		return true
	}

	/**
	 * Folds every property compared in equals with the usual 31 multiplier, so equal posts get
	 * equal hashes; a null collaboration value contributes 0.
	 */
	override fun hashCode(): Int {
		var result = postId.hashCode()
		result = 31 * result + chatRoomId.hashCode()
		result = 31 * result + message.hashCode()
		result = 31 * result + (userCollaborationValue?.hashCode() ?: 0)
		result = 31 * result + date.hashCode()
		result = 31 * result + parsedTexts.hashCode()
		result = 31 * result + isPinned.hashCode()
		return result
	}

	/**
	 * The post id is printed under the label id, not postId.
	 */
	override fun toString(): String {
		return "CommunityFeedPostMessageUI(" +
				"id=$postId, " +
				"chatRoomId=$chatRoomId, " +
				"message=$message, " +
				"userCollaborationValue=$userCollaborationValue, " +
				"date=$date, " +
				"parsedTexts=$parsedTexts, " +
				"isPinned=$isPinned" +
				")"
	}
}
