/*
 * Chat destination that identifies a session only by its id string.
 */
package chat.destinations

data class MentorsSessionInfoScreen(val sessionId: String) : ChatDestination()
