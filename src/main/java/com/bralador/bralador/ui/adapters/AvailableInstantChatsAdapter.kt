/*
 * Shows a mixed list of time-header rows and chat rows in a RecyclerView, choosing each row's
 * layout from the item's type value. onCreateViewHolder builds a header holder for type 1 and a
 * chat holder for any other type, and wires the chat button once for each holder. onBindViewHolder
 * then fills that holder from the item at the row's position. The chat holders share the adapter's
 * image manager and life-challenge name map, which are read here but never changed.
 */
package com.bralador.bralador.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.network.response.InstantChatAdapterItem
import com.bralador.bralador.network.response.InstantChatItem
import com.bralador.bralador.network.response.InstantChatTimeHeader
import com.bralador.bralador.utils.inflate

/**
 * Rows are either time headers or chats, told apart by each item's type; the click listener gets
 * the chat's user id, a 1-based row index and the number of chats.
 */
class AvailableInstantChatsAdapter
(
    private val items: ArrayList<InstantChatAdapterItem>,
    private val imageManager: ImageManager,
    private val lifeChallengesMap: HashMap<String, String>,
    private val chatListener: (InstantChatId: String, chatIndex: Int, totalCount: Int) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        // View type 1 is a time header row
        if (viewType == 1) {
            viewHolder = TimeHeaderViewHolder(parent.inflate(R.layout.list_item_instant_chat_time_header))
        } else {
            viewHolder = AvailableChatViewHolder(parent.inflate(R.layout.list_item_instant_chat_item),
                                                  imageManager,
                                                  lifeChallengesMap)
            // The listener is set once when the holder is created and reads adapterPosition at
            // click time, so it follows whatever item the recycled holder is showing now.
            viewHolder.liiciChatButton.setOnClickListener {
                // The cast holds only while the item at that position has a type other than 1,
                // which is the only case that gets this holder.
                val item = items[viewHolder.adapterPosition] as InstantChatItem
                // The index counts every row, headers included: with a header at position 0, the
                // first chat reports index 2. The total counts chats only.
                chatListener(item.user.id, viewHolder.adapterPosition + 1, items.count { it is InstantChatItem })
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This uses the same type-1 test as onCreateViewHolder, so the holder cast and the item
        // cast match whenever an item's type agrees with its class.
        if (getItemViewType(position) == 1) {
            (holder as TimeHeaderViewHolder).bind(items[position] as InstantChatTimeHeader)
        } else {
            (holder as AvailableChatViewHolder).bind(items[position] as InstantChatItem)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Any value other than 1 maps to the chat layout, so an item's type must agree with its
        // class or the casts in binding fail.
        return items[position].type
    }

    class TimeHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val liicthTitle: TextView = itemView.findViewById(R.id.liicthTitle)

        fun bind(item: InstantChatTimeHeader) {
            itemView.apply {
                liicthTitle.text = item.title
            }
        }
    }

    // The holder keeps the image manager and name map so bind can resolve names and load the
    // picture without reaching back into the adapter.
    class AvailableChatViewHolder(itemView: View,
                                  private val imageManager: ImageManager,
                                  private val lifeChallengesMap: HashMap<String, String>): RecyclerView.ViewHolder(itemView) {

        private val liiciFullName: TextView = itemView.findViewById(R.id.liiciFullName)
        private val liiciLifeChallanges: TextView = itemView.findViewById(R.id.liiciLifeChallanges)
        private val liiciProfileImage: ImageView = itemView.findViewById(R.id.liiciProfileImage)
        val liiciChatButton: AppCompatButton = itemView.findViewById(R.id.liiciChatButton)

        fun bind(item: InstantChatItem) {
            itemView.apply {

                // A null or empty first name shows as an empty string, and only the first name is
                // shown.
                liiciFullName.text = if (item.user.getFirstName().isNullOrEmpty()) ""
                                            else item.user.getFirstName()

                // Each id is looked up in the map, and an unknown id shows the placeholder. For
                // example, ids ["a", "x"] with only "a" mapped to "Anxiety" give "Anxiety, "
                // followed by the placeholder. An empty id list gives empty text.
                liiciLifeChallanges.text =  item.lifeChallengeIds.joinToString(prefix = "", separator = ", ", postfix = "") {
                    lifeChallengesMap[it] ?: context.getString(R.string.instant_chat_no_life_challenge_placeholder)
                }

                imageManager.displayCircleImage(item.user.image, liiciProfileImage, R.drawable.ic_comp9_circle)
            }
        }
    }
}
