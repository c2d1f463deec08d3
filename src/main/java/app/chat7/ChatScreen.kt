/*
 * Immutable value that identifies a chat screen by its room id.
 */
package app.chat7

internal data class ChatScreen(val chatRoomId: String)
