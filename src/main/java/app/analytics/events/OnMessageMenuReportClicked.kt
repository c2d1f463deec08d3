/*
 * Community-feed report-menu event sending the message id and whether it is the user's own, as
 * "true" or "false".
 */
package app.analytics.events

public data class OnMessageMenuReportClicked(
	val messageId: String,
	val isMine: Boolean,
) : CommunityFeedBaseEvent(
    "btn_menu_report_scr_comm_feed",
    kotlin.collections.linkedMapOf("screen" to "community_feed", "message_id" to messageId,
			"is_mine" to isMine.toString()))
