/*
 * Profile event that carries the id of the room whose conversation should be shown.
 */
package app.profile

data class ShowConversationChat(val roomId: String) : OtherProfileEvent()
