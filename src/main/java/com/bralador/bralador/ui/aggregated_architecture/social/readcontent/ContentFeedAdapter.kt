/*
 * Shows a feed of title headers and content cards in a RecyclerView. The list lives in an
 * AsyncListDiffer, which diffs each list passed to notifyChanges off the main thread before
 * swapping it in. Once the adapter is attached, a scroll listener pushes the first and last
 * completely visible positions into a shared flow. A coroutine started at construction drops
 * repeated states, waits for scrolling to settle, and reports the content item at the first fully
 * visible position through onItemViewed. Taps on a card's action view go to onActionClick with
 * that card's item and position.
 */
package com.bralador.bralador.ui.aggregated_architecture.social.readcontent

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.managers.TextFormatManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.network.response.ContentItem
import com.bralador.bralador.utils.inflate
import com.bralador.bralador.utils.setSafeOnClickListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class ContentFeedAdapter(
    private val imageManager: ImageManager,
    private val textFormatManager: TextFormatManager,
    private val interactionInterface: InteractionInterface,
    scope: CoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    /**
     * Assigned only in onAttachedToRecyclerView, so reading it before the adapter is attached
     * throws UninitializedPropertyAccessException.
     */
    lateinit var layoutManger: LinearLayoutManager

    /**
     * With replay 1, a new collector still receives the latest visible state. tryEmit never
     * suspends the scroll callback, and its result is ignored, so a state can be lost if the
     * buffer is full.
     */
    private val trackingChannel: MutableSharedFlow<VisibleState> = MutableSharedFlow(replay = 1)

    init {
        // The collector reads asyncListDiffer, which is initialized later in the class body, only
        // when a state arrives, and states are emitted only after attachment.
        scope.launch {
            trackingChannel.asSharedFlow()
                .distinctUntilChanged()
                .debounce(500)
                .collect {
                    // getOrNull guards against a position that no longer exists after the list
                    // changed. A header at that position is ignored.
                    asyncListDiffer.currentList.getOrNull(it.firstCompletelyVisibleItemPosition)
                        ?.let { ui ->
                            if (ui is ContentFeedUI.Content) {
                                interactionInterface.onItemViewed(ui)
                            }
                        }

                }
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Requires a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException here.
        layoutManger = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // -1 (NO_POSITION) means no item is fully visible, for example when one card
                    // is taller than the viewport. Such frames are not reported.
                    if (layoutManger.findFirstCompletelyVisibleItemPosition() != -1){
                        trackingChannel.tryEmit(
                            VisibleState(
                                layoutManger.findFirstCompletelyVisibleItemPosition(),
                                layoutManger.findLastCompletelyVisibleItemPosition()
                            )
                        )
                    }

                }
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = parent.inflate(R.layout.list_item_content_feed_header)
                TitleViewHolder(view)
            }
            VIEW_TYPE_ITEM -> {
                val view = parent.inflate(R.layout.list_item_content_feed)
                val holder = ContentFeedViewHolder(view, imageManager, textFormatManager)
                // The listener is set once per holder, and it reads holder.data at click time, so
                // it always uses the item from the latest bind.
                holder.feedActionTv.setSafeOnClickListener {
                    interactionInterface.onActionClick(
                        holder.data,
                        holder.adapterPosition
                    )
                }
                return holder
            }
            else -> throw RuntimeException("Can not create view holder for type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type comes from each element's type field: Title carries 0 (VIEW_TYPE_HEADER)
        // and Content carries 1 (VIEW_TYPE_ITEM). The casts below depend on that pairing.
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> {
                val data =
                    (asyncListDiffer.currentList[position] as ContentFeedUI.Title).text
                (holder as TitleViewHolder).bind(data)
            }
            VIEW_TYPE_ITEM -> {
                val data =
                    (asyncListDiffer.currentList[position] as ContentFeedUI.Content).content
                (holder as ContentFeedViewHolder).bind(data)
            }
        }
    }

    override fun getItemCount(): Int = asyncListDiffer.currentList.size

    override fun getItemViewType(position: Int): Int {
        return asyncListDiffer.currentList[position].type
    }


    /**
     * currentList changes only when the background diff finishes. Until then, getItemCount and
     * binding still use the previous list.
     */
    fun notifyChanges(newItems: List<ContentFeedUI>) {
        asyncListDiffer.submitList(newItems)
    }

    interface InteractionInterface {
        fun onItemViewed(itemData: ContentFeedUI.Content)
        fun onActionClick(data: ContentItem, position: Int)
    }

    private val asyncListDiffer =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<ContentFeedUI>() {
            override fun areItemsTheSame(
                oldItem: ContentFeedUI,
                newItem: ContentFeedUI
            ): Boolean {
                // Any two titles count as the same item, so a new title text produces a change
                // update rather than a remove and an insert. Content items match by id.
                if (oldItem is ContentFeedUI.Title && newItem is ContentFeedUI.Title) return true
                return if (oldItem is ContentFeedUI.Content && newItem is ContentFeedUI.Content) {
                    oldItem.content.id == newItem.content.id
                } else false
            }

            override fun areContentsTheSame(
                oldItem: ContentFeedUI,
                newItem: ContentFeedUI
            ): Boolean {
                // Data-class equality, so a change in either the ContentItem or isLocked rebinds
                // the row.
                return oldItem == newItem
            }

        })

    private class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(title: String) {
            itemView.findViewById<TextView>(R.id.titleTv).text = title
        }

    }

    private data class VisibleState(
        val firstCompletelyVisibleItemPosition: Int,
        val lastCompletelyVisibleItemPosition: Int,
    )

    /**
     * The type values 0 and 1 must stay equal to VIEW_TYPE_HEADER and VIEW_TYPE_ITEM, or
     * onCreateViewHolder throws or the binding casts fail.
     */
    sealed class ContentFeedUI(val type: Int) {
        data class Title(
            val text: String
        ) : ContentFeedUI(0)

        data class Content(
            val content: ContentItem,
            val isLocked: Boolean
        ) : ContentFeedUI(1)
    }
}
