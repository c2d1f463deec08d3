/*
 * Navigation event; the collector opens only schedulerUrl as a web page.
 */
package app.mentor.session

data class NavigateToUrl(val time: Long, val duration: Long, val title: String, val schedulerUrl: String?): SessionEvent()
