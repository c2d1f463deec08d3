/*
 * Navigation event; the collector opens the chat for roomId.
 */
package app.mentor.session

data class NavigateToChat(val roomId: String): SessionEvent()
