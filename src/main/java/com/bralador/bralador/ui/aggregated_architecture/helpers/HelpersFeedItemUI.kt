/*
 * Describes one post in the helpers feed, with its author, optional thread, title, body, room and
 * date, reply count and three reaction flags, and is tagged as the ITEM type. The reaction flags
 * are var, so an existing instance can be changed.
 */
package com.bralador.bralador.ui.aggregated_architecture.helpers

data class HelpersFeedItemUI(
    val id: String,
    val userId: String,
    val threadId: String?,
    val messageId: String,
    val image: String?,
    val name: String,
    val title: String?,
    val roomName: String?,
    val body: String?,
    val date: String?,
    val userContext: String,
    val replyCount: Int,
    val message: String,
    var hasLoveReaction: Boolean,
    var hasHelpfulReaction: Boolean,
    var hasBeenThereReaction: Boolean,
) : HelpersFeedBaseUi {
    override val type: HelpersFeedAdapter.ItemType = HelpersFeedAdapter.ItemType.ITEM
}
