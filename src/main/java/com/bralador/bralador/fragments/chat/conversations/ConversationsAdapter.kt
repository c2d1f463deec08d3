/*
 * Feeds a paged conversation list into a RecyclerView, with one extra header row at position 0
 * that hosts an instant-chat fragment. Every adapter position is offset by one: getItemCount adds
 * the header and getConversationItem subtracts it. The wrapped data observer keeps paging
 * notifications in line with that offset. The header fragment is added when the header view is
 * attached rather than when it is bound, and only if no fragment with its tag exists yet. Row
 * holders receive the supplied InteractionInterface.
 */
package com.bralador.bralador.fragments.chat.conversations

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.fragments.chat.viewholders.ConversationViewHolder
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.server.bralador.collaborations.PerCollaborator
import com.bralador.bralador.ui.aggregated_architecture.tabs.conversations.ConversationsInstantChatFragment
import com.bralador.bralador.utils.inflate
import java.util.InputMismatchException

class ConversationsAdapter(
    private val imageManager: ImageManager,
    private val dateManager: DateManager,
    private val supportFragmentManager: FragmentManager,
    private val interactionInterface: InteractionInterface,
    private val perCollaborator: PerCollaborator?
) :
    PagedListAdapter<ConversationUIData, RecyclerView.ViewHolder>(CONVERSATIONS_COMPARATOR) {

    companion object {
        /**
         * Rows count as the same conversation when their chatRoomId matches; isSameAs then decides
         * whether the row must be rebound.
         */
        private val CONVERSATIONS_COMPARATOR = object : DiffUtil.ItemCallback<ConversationUIData>() {
            override fun areContentsTheSame(
                oldItem: ConversationUIData,
                newItem: ConversationUIData
            ): Boolean {
                return oldItem.isSameAs(newItem)
            }

            override fun areItemsTheSame(
                oldItem: ConversationUIData,
                newItem: ConversationUIData
            ): Boolean {
                return oldItem.chatRoomId == newItem.chatRoomId
            }
        }

        private const val CONVERSATION_ITEM = 0
        private const val CONVERSATION_HEADER = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CONVERSATION_ITEM -> ConversationViewHolder.create(
                parent,
                interactionInterface,
                imageManager,
                dateManager,
                perCollaborator
            )

            CONVERSATION_HEADER -> {
                val view = parent.inflate(R.layout.list_item_conversation_header)
                ConversationHeaderViewHolder(view, R.id.headerFragmentContainer)
            }

            else -> {
                throw InputMismatchException("Can not create conversations ViewHolder for type with value: $viewType")
            }
        }
    }

    // The proxy shifts change notifications by the single header item
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(AdapterDataObserverProxy(observer, 1))
    }

    /**
     * The header gets its fragment at attach time, so the container view is already in the window
     * when the transaction runs. Other holders take the default path.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ConversationHeaderViewHolder -> {
                attachFragmentToContainer(holder.containerId)
            }

            else -> {
                super.onViewAttachedToWindow(holder)
            }
        }
    }

    private fun attachFragmentToContainer(containerId: Int) {
        // The tag check stops repeated attachments of the header from adding a second fragment.
        // commitNowAllowingStateLoss runs synchronously and does not throw once state is saved.
        if (supportFragmentManager.findFragmentByTag(ConversationsInstantChatFragment.TAG) == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    containerId,
                    ConversationsInstantChatFragment.newInstance(),
                    ConversationsInstantChatFragment.TAG
                )
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * This is one more than the paged items, so an empty list still shows the header.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + 1
    }

    /**
     * Adapter position 1 maps to paged item 0. getItem may return null for placeholders that are
     * not loaded yet.
     */
    private fun getConversationItem(position: Int) = getItem(position - 1)

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the header. Other positions use the base adapter's default type, which is
        // 0 and therefore equals CONVERSATION_ITEM.
        return when {
            position == 0 -> CONVERSATION_HEADER
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ConversationHeaderViewHolder -> {
                holder.bind()
            }

            is ConversationViewHolder -> {
                holder.bind(getConversationItem(position))
            }
        }
    }

    class ConversationHeaderViewHolder(itemView: View, @IdRes val containerId: Int) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * There is nothing to bind, because the header's content comes from the fragment attached
         * in onViewAttachedToWindow.
         */
        fun bind() {

        }
    }


    /**
     * Each callback receives the chat room id of the row that was acted on.
     */
    interface InteractionInterface {
        /**
         * initialise chat room
         */
        fun onConversationClick(chatRoomId: String)

        /**
         * Initialise opening hide conversation popup
         */
        fun onHideConversationClick(chatRoomId: String)
    }
}
