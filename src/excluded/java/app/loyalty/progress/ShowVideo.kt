/*
 * Declares a MilestoneAction subtype whose only data is a video url, and data class equality
 * compares that url.
 */
package app.loyalty.progress

data class ShowVideo(val url: String) : MilestoneAction()
