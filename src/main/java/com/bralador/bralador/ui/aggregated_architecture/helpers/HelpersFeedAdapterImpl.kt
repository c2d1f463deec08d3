/*
 * Shows the helpers feed in a RecyclerView from a list differ that notifyChanges feeds; item
 * count, view types and binding all read the differ's current list. Each entry's kind picks its
 * layout and view holder. Click listeners are set when a holder is created and pass the bound data
 * and position to HelpersFeedListener. Scroll events report the first fully visible entry at once
 * and also push a visibility state into a shared flow. A coroutine started at construction
 * debounces that flow, so onItemViewed fires only for a content item that stays first fully
 * visible.
 */
package com.bralador.bralador.ui.aggregated_architecture.helpers

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup

import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.DateManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.utils.inflate
import com.bralador.bralador.utils.setSafeOnClickListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class HelpersFeedAdapterImpl(
    private val imageManager: ImageManager,
    private val dateManager: DateManager,
    private val helpersFeedListener: HelpersFeedListener,
    scope: CoroutineScope,
) :

    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    HelpersFeedAdapter {

    /**
     * Set in onAttachedToRecyclerView; because it is lateinit, reading it before the adapter is
     * attached throws.
     */
    lateinit var layoutManger: LinearLayoutManager


    /**
     * Diffs submitted lists off the main thread and sends the resulting inserts, moves and changes
     * to this adapter.
     */
    private val asyncListDiffer =
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<HelpersFeedBaseUi>() {
            override fun areItemsTheSame(
                oldItem: HelpersFeedBaseUi,
                newItem: HelpersFeedBaseUi,
            ): Boolean {
                // INTRO and LAST entries match any entry of the same kind, so each is treated as
                // one item that keeps its identity. ITEM entries match by id, which relies on
                // every ITEM-kind entry being a HelpersFeedItemUI.
                return when (oldItem.type) {
                    HelpersFeedAdapter.ItemType.INTRO ->
                        newItem.type == HelpersFeedAdapter.ItemType.INTRO
                    HelpersFeedAdapter.ItemType.ITEM -> if (newItem.type == HelpersFeedAdapter.ItemType.ITEM) {
                        (oldItem as HelpersFeedItemUI).id == (newItem as HelpersFeedItemUI).id
                    } else false
                    HelpersFeedAdapter.ItemType.LAST ->
                        newItem.type == HelpersFeedAdapter.ItemType.LAST
                }
            }

            override fun areContentsTheSame(
                oldItem: HelpersFeedBaseUi,
                newItem: HelpersFeedBaseUi,
            ): Boolean {
                // Relies on equals; any difference it detects makes the row rebind.
                return newItem == oldItem
            }
        })

    /**
     * A replay of 1 keeps the latest visibility state buffered for the collector.
     */
    private val trackingChannel = MutableSharedFlow<HelperFeedVisibleState>(
        replay = 1
    )

    init {
        // Collection runs for the lifetime of the given scope; the adapter never cancels it.
        scope.launch {
            // distinctUntilChanged drops repeats of the same first/last pair, and debounce(500)
            // passes a state only after 500 ms with no newer one. For example, scrolling quickly
            // past positions 3, 4 and 5 and stopping at 5 reports only the item at 5.
            trackingChannel
                .asSharedFlow()
                .distinctUntilChanged()
                .debounce(500)
                .collect { state ->
                    val data = asyncListDiffer.currentList
                        .getOrNull(state.firstCompletelyVisibleItemPosition) ?: return@collect
                    // getOrNull above skips states whose position no longer exists after a list
                    // update; intro and last entries are never reported as viewed.
                    when (data) {
                        is HelpersFeedItemUI -> {
                            helpersFeedListener.onItemViewed(data)
                        }
                        is HelpersFeedIntroUI -> Unit
                        is HelpersFeedLastItemUI -> Unit
                    }
                }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The RecyclerView's layout manager must be a LinearLayoutManager and must be set before
        // attaching; otherwise this cast throws.
        layoutManger = recyclerView.layoutManager as LinearLayoutManager

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Returns NO_POSITION when no entry is fully visible, such as a row taller than
                // the viewport; in that case neither the callback nor the state is sent.
                val firstVisiblePosition = layoutManger.findFirstCompletelyVisibleItemPosition()
                if (firstVisiblePosition != RecyclerView.NO_POSITION) {
                    // Called on every scroll callback, unlike onItemViewed, which is debounced.
                    helpersFeedListener.onItemScrolled(
                        asyncListDiffer.currentList[firstVisiblePosition],
                        firstVisiblePosition
                    )

                    trackingChannel.tryEmit(
                        HelperFeedVisibleState(
                            firstCompletelyVisibleItemPosition = layoutManger.findFirstCompletelyVisibleItemPosition(),
                            lastCompletelyVisibleItemPosition = layoutManger.findLastCompletelyVisibleItemPosition()
                        )
                    )
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the intValue produced by getItemViewType, so it maps back to a known kind.
        val type = HelpersFeedAdapter.ItemType.valueOf(viewType)
        return when (type) {
            HelpersFeedAdapter.ItemType.INTRO -> {
                HelpersFeedIntroViewHolder(
                    parent.inflate(R.layout.list_item_helpers_feed_intro)
                )
            }
            HelpersFeedAdapter.ItemType.ITEM -> {
                HelpersFeedItemViewHolder(
                    parent.inflate(R.layout.list_item_helpers_feed),
                    imageManager,
                    dateManager
                ).apply {
                    // Listeners are attached once per holder and read data and adapterPosition at
                    // click time, so a recycled holder reports the item it is currently bound to.
                    // adapterPosition can be NO_POSITION if the entry was just removed.
                    contentLayout.setSafeOnClickListener { helpersFeedListener.onItemContentClick(data, adapterPosition) }
                    actionButton.setSafeOnClickListener { helpersFeedListener.onItemActionClick(data, adapterPosition) }
                    reactionHeart.setSafeOnClickListener { helpersFeedListener.onItemReactionClick(data, adapterPosition, ReactionType.HEART) }
                    reactionBeenThere.setSafeOnClickListener { helpersFeedListener.onItemReactionClick(data, adapterPosition, ReactionType.BEEN_THERE) }
                }
            }
            HelpersFeedAdapter.ItemType.LAST -> {
                HelpersFeedLastViewHolder(
                    parent.inflate(R.layout.list_item_helpers_feed_last)
                ).apply {
                    mainActionView.setSafeOnClickListener { helpersFeedListener.onLastItemPrimaryActionClick(lastItemData, adapterPosition) }
                    secondaryActionView.setSafeOnClickListener { helpersFeedListener.onLastItemSecondaryActionClick(lastItemData, adapterPosition) }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The holder casts below hold because getItemViewType derives the view type from the same
        // entry's kind.
        when ((asyncListDiffer.currentList[position] as HelpersFeedBaseUi).type) {
            HelpersFeedAdapter.ItemType.INTRO -> {
                holder as HelpersFeedIntroViewHolder
                holder.bind(asyncListDiffer.currentList[position] as HelpersFeedIntroUI)
            }
            HelpersFeedAdapter.ItemType.ITEM -> {
                holder as HelpersFeedItemViewHolder
                holder.bind(asyncListDiffer.currentList[position] as HelpersFeedItemUI)
            }
            HelpersFeedAdapter.ItemType.LAST -> {
                holder as HelpersFeedLastViewHolder
                holder.bind(asyncListDiffer.currentList[position] as HelpersFeedLastItemUI)
            }
        }
    }


    override fun getItemCount(): Int = asyncListDiffer.currentList.size

    override fun getItemViewType(position: Int): Int =
        (asyncListDiffer.currentList[position] as HelpersFeedBaseUi).type.intValue

    /**
     * Replaces the shown list asynchronously. The differ ignores a second submit of the same list
     * instance, so callers must pass a new list to show changes.
     */
    override fun notifyChanges(newItems: List<HelpersFeedBaseUi>) {
        asyncListDiffer.submitList(newItems)
    }

    /**
     * Callbacks for clicks, scroll position and debounced views; positions are adapter positions
     * at the time of the event.
     */
    interface HelpersFeedListener {
        fun onItemContentClick(itemData: HelpersFeedItemUI, position: Int)
        fun onItemActionClick(itemData: HelpersFeedItemUI, position: Int)
        fun onItemReactionClick(itemData: HelpersFeedItemUI, position: Int, reactionType: ReactionType)
        fun onLastItemPrimaryActionClick(data: HelpersFeedLastItemUI, position: Int)
        fun onLastItemSecondaryActionClick(data: HelpersFeedLastItemUI, position: Int)
        fun onItemViewed(itemData: HelpersFeedItemUI)
        fun onItemScrolled(itemData: HelpersFeedBaseUi, position: Int)
    }


    /**
     * Compared by value in distinctUntilChanged; the collector reads only the first position.
     */
    data class HelperFeedVisibleState(
        val firstCompletelyVisibleItemPosition: Int,
        val lastCompletelyVisibleItemPosition: Int,
    )
}
