/*
 * Chat destination that carries only a url string.
 */
package chat.destinations

data class WebPage(val url: String) : ChatDestination()
