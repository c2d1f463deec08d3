/*
 * Navigation event; the collector opens url with an ACTION_VIEW intent.
 */
package app.mentor.session

data class NavigateToLiveSession(val url: String): SessionEvent()
