/*
 * Holds one row of the communities list: title, optional description and image, the user name, the
 * latest message with its link, and the unread count. Its type is always ITEM.
 */
package adapters

import com.bralador.bralador.managers.server.chat.models.LinkData
import com.bralador.bralador.ui.adapters.MyCommunitiesAdapter.ItemType

data class MyCommunitiesUiItem(
    val id: String,
    val title:String,
    val description: String?,
    val imageUrl: String?,
    val userName: String,
    val lastMessage: String?,
    val messageLink: LinkData?,
    val unreadCount: Int,
):ListItem {
    override fun getType(): ItemType = ItemType.ITEM

    // Hash also covers the item type.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        // Each nullable field adds 0 when null, the same as a data class's generated hash.
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + userName.hashCode()
        result = 31 * result + (lastMessage?.hashCode() ?: 0)
        result = 31 * result + (messageLink?.hashCode() ?: 0)
        result = 31 * result + unreadCount
        // getType() always returns ITEM, so this adds the same amount to every hash and equal
        // items still hash equally.
        result = 31 * result + getType().hashCode()
        return result
    }
}
