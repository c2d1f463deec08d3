/*
 * Renders MyCommunitiesUi entries in the order they are given: each MyCommunitiesUiItem as a
 * community row, and each MyCommunitiesHeader as a row whose click calls addCommunityListener.
 * View types pass through MyCommunitiesAdapter.ItemType. Click listeners are set once when a
 * holder is created and look up the current item by adapter position at click time. notifyChanges
 * swaps in the whole list and redraws every row.
 */
package com.bralador.bralador.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.server.chat.models.LinkData

/**
 * The user's communities, each with its last message, followed by a header row that opens the
 * join-community screen. A community row reports its id and title to onCommunityClickListener.
 */
class MyCommunitiesAdapterImpl(
    private val imageManager: ImageManager,
    private val onCommunityClickListener: (chatRoomId: String, name: String) -> Unit,
    private val addCommunityListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MyCommunitiesAdapter {

    /**
     * Sealed, so the when in getItemViewType covers every entry without an else branch.
     */
    sealed interface MyCommunitiesUi

    /**
     * lastMessageFrom is never null; an empty name drops the "name:" prefix in plain-text rows.
     */
    data class MyCommunitiesUiItem(
        val id: String,
        val title: String,
        val summary: String?,
        val image: String?,
        val lastMessageFrom: String,
        val lastMessageContent: String?,
        val lastMessageLinkData: LinkData?,
        val unreadCount: Int
    ) : MyCommunitiesUi

    /**
     * A single object, so every header entry maps to the same view type.
     */
    object MyCommunitiesHeader : MyCommunitiesUi

    private var items: List<MyCommunitiesUi> = emptyList()

    override fun notifyChanges(newItems: List<MyCommunitiesUi>) {
        // The list reference is kept as given and all rows are redrawn without diffing.
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = when (items[position]) {
        is MyCommunitiesUiItem -> MyCommunitiesAdapter.ItemType.ITEM.intValue
        MyCommunitiesHeader -> MyCommunitiesAdapter.ItemType.HEADER.intValue
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The int produced by getItemViewType is mapped back to ItemType to choose the layout.
        return when (MyCommunitiesAdapter.ItemType.valueOf(viewType)) {
            MyCommunitiesAdapter.ItemType.HEADER -> HeaderViewHolder(
                inflater.inflate(R.layout.list_item_my_community_header, parent, false)
            ).apply { itemView.setOnClickListener { addCommunityListener() } }
            MyCommunitiesAdapter.ItemType.ITEM -> CommunityViewHolder(
                inflater.inflate(R.layout.list_item_my_community, parent, false)
            ).apply {
                // Resolved at click time, so a recycled holder reports the row it now shows;
                // NO_POSITION (-1) or a header entry makes getOrNull or the cast yield null, and
                // no call is made.
                itemView.setOnClickListener {
                    (items.getOrNull(bindingAdapterPosition) as? MyCommunitiesUiItem)?.let {
                        onCommunityClickListener(it.id, it.title)
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows need no binding, so any non-item entry returns before the cast.
        val item = items[position] as? MyCommunitiesUiItem ?: return
        (holder as CommunityViewHolder).bind(item)
    }

    private class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private inner class CommunityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val image: ImageView = itemView.findViewById(R.id.myCommunityImage)
        private val name: TextView = itemView.findViewById(R.id.myCommunityName)
        private val lastMessage: TextView = itemView.findViewById(R.id.myCommunityLastMessage)
        private val newUpdatesIcon: View = itemView.findViewById(R.id.myCommunityNewUpdatesIcon)

        fun bind(item: MyCommunitiesUiItem) {
            val context = itemView.context
            name.text = item.title
            // Only the count's sign matters: any unread count above 0 shows the dot.
            newUpdatesIcon.visibility = if (item.unreadCount > 0) View.VISIBLE else View.GONE
            // A message with a link is a posted photo (.jpg) or video; otherwise the text is shown
            // after the sender's name.
            val link = item.lastMessageLinkData?.link
            lastMessage.text = when {
                link == null -> context.getString(
                    R.string.someone_said,
                    if (item.lastMessageFrom.isNotEmpty()) "${item.lastMessageFrom}:" else "",
                    item.lastMessageContent.orEmpty()
                )
                // The suffix check is exact and case-sensitive: "pic.jpg" gives the photo text,
                // and any other link, such as "clip.mp4", gives the video text.
                link.endsWith(".jpg") -> context.getString(R.string.someone_post_media, item.lastMessageFrom, context.getString(R.string.posted_a_photo))
                else -> context.getString(R.string.someone_post_media, item.lastMessageFrom, context.getString(R.string.posted_a_video))
            }
            // Unread rows use on_background_1 and read rows use on_background_2, in step with the
            // new-updates dot.
            lastMessage.setTextColor(
                context.getColor(if (item.unreadCount > 0) R.color.on_background_1 else R.color.on_background_2)
            )
            // Both branches set the image, so a recycled row never keeps the previous community's
            // picture; a null or empty URL shows the placeholder.
            if (item.image.isNullOrEmpty()) {
                image.setImageResource(R.drawable.img_community_placeholder)
            } else {
                imageManager.displayCircleImage(item.image, image)
            }
        }
    }
}
