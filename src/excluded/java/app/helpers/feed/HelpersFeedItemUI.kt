/*
 * Holds one message card's display fields, its reply count and which of three reactions the user
 * has already given, tagged as ITEM among the feed's typed items.
 */
package app.helpers.feed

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
    val hasLoveReaction: Boolean,
    val hasHelpfulReaction: Boolean,
    val hasBeenThereReaction: Boolean,
) : HelpersFeedItemTyped {
    override val itemType = HelpersFeedItemType.ITEM
}
