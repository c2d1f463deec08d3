/*
 * Keeps the suggestions in an AsyncListDiffer: submitList diffs on a background thread, and
 * currentList is what binding and the item count read. Each view holder wires its click targets
 * once, at creation. At click time it reports the holder's current data and adapter position. A
 * scroll listener, added when the adapter is attached, pushes the fully visible range into a
 * one-slot shared flow. A coroutine started in init on the given scope drops repeated states,
 * waits for a second without change, then reports the first fully visible item as viewed.
 */
package com.bralador.bralador.ui.aggregated_architecture.social.horizontal

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.managers.TextFormatManager
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.utils.inflate
import com.bralador.bralador.utils.setSafeOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Written again: the horizontal list of suggested connections, the row-by-row twin of
 * SuggestedConnectionsFullScreenAdapter. Clicks and the first fully visible suggestion (once
 * scrolling has settled for a second) go to the [InteractionInterface].
 */
class SuggestedConnectionsHorizontalAdapter(
    private val imageManager: ImageManager,
    private val textFormatManager: TextFormatManager,
    private val interactionInterface: InteractionInterface,
    scope: CoroutineScope
) : RecyclerView.Adapter<SuggestedConnectionHorizontalViewHolder>() {

    /** Positions of the first and last fully visible rows. */
    data class SocialFeedVisibleState(
        val firstCompletelyVisibleItemPosition: Int,
        val lastCompletelyVisibleItemPosition: Int,
    )

    /**
     * The adapter never acts on a click itself; every click and every view report is forwarded
     * through this listener.
     */
    interface InteractionInterface {
        /**
         * Called at most once for each settled scroll state, with the suggestion at the first
         * fully visible position.
         */
        fun onItemViewed(itemData: SuggestedConnectionsHorizontalViewModel.SuggestionUI)
        fun onContentClick(itemData: SuggestedConnectionsHorizontalViewModel.SuggestionUI, position: Int)
        fun onActionClick(data: SuggestedConnectionsHorizontalViewModel.SuggestionUI, position: Int)
        fun onReactionClick(data: SuggestedConnectionsHorizontalViewModel.SuggestionUI, position: Int, reactionType: ReactionType)
    }

    /**
     * Rows count as the same row when their suggestion ids match, and as unchanged only when the
     * whole SuggestionUI is equal.
     */
    private val asyncListDiffer = AsyncListDiffer(this, object : DiffUtil.ItemCallback<SuggestedConnectionsHorizontalViewModel.SuggestionUI>() {
        override fun areItemsTheSame(
            oldItem: SuggestedConnectionsHorizontalViewModel.SuggestionUI,
            newItem: SuggestedConnectionsHorizontalViewModel.SuggestionUI
        ): Boolean = oldItem.suggestion.suggestionId == newItem.suggestion.suggestionId

        override fun areContentsTheSame(
            oldItem: SuggestedConnectionsHorizontalViewModel.SuggestionUI,
            newItem: SuggestedConnectionsHorizontalViewModel.SuggestionUI
        ): Boolean = oldItem == newItem
    })

    /**
     * Replay 1 keeps only the latest visible range. tryEmit never suspends, so if the slot is
     * still held for the collector, the new state is dropped.
     */
    private val trackingChannel = MutableSharedFlow<SocialFeedVisibleState>(1)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The cast requires a LinearLayoutManager to be set before the adapter is attached; the
        // host fragment sets it on the line before it assigns the adapter.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // When no row is fully visible, for example one card wider than the list, the
                // scroll emits nothing and the last state stands.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION) {
                    trackingChannel.tryEmit(
                        SocialFeedVisibleState(
                            layoutManager.findFirstCompletelyVisibleItemPosition(),
                            layoutManager.findLastCompletelyVisibleItemPosition(),
                        )
                    )
                }
            }
        })
    }

    /**
     * The listeners are set once per holder. They read data and adapterPosition when clicked, so a
     * recycled holder reports the row it shows now; the position is NO_POSITION while the row is
     * being removed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestedConnectionHorizontalViewHolder =
        SuggestedConnectionHorizontalViewHolder(parent.inflate(R.layout.list_item_horizonal_suggestion_connection), imageManager, textFormatManager).apply {
            actionButton.setSafeOnClickListener {
                interactionInterface.onActionClick(data, adapterPosition)
            }
            contentLayout.setSafeOnClickListener {
                interactionInterface.onContentClick(data, adapterPosition)
            }
            suggestionReactionHeart.setSafeOnClickListener {
                // The three reaction buttons send HEART, LIGHT_BULB and BEEN_THERE respectively.
                interactionInterface.onReactionClick(data, adapterPosition, ReactionType.HEART)
            }
            suggestionReactionHelpful.setSafeOnClickListener {
                interactionInterface.onReactionClick(data, adapterPosition, ReactionType.LIGHT_BULB)
            }
            suggestionReactionBeenThere.setSafeOnClickListener {
                interactionInterface.onReactionClick(data, adapterPosition, ReactionType.BEEN_THERE)
            }
        }

    override fun onBindViewHolder(holder: SuggestedConnectionHorizontalViewHolder, position: Int) {
        // Reads the same list that getItemCount sizes, so the position always falls within it.
        holder.bind(asyncListDiffer.currentList[position])
    }

    override fun getItemCount(): Int = asyncListDiffer.currentList.size

    /**
     * The new list replaces the current one only when its diff completes; a later submit
     * supersedes a pending one.
     */
    fun notifyChanges(newItems: List<SuggestedConnectionsHorizontalViewModel.SuggestionUI>) {
        asyncListDiffer.submitList(newItems)
    }

    /**
     * Init blocks and property initializers run in declaration order, so trackingChannel and
     * asyncListDiffer already exist when this block runs.
     */
    init {
        // The caller passes the view's lifecycle scope, so collection stops when the view is
        // destroyed.
        scope.launch {
            // Example: states (0,1), (1,2), (1,2), (2,3) arriving within a second.
            // distinctUntilChanged drops the repeated (1,2). debounce passes only (2,3), once 1000
            // ms pass without a new state, and the item at position 2 is reported.
            trackingChannel.asSharedFlow()
                .distinctUntilChanged()
                .debounce(1000)
                .collect {
                    // getOrNull skips the report when the list has shrunk below the position since
                    // the scroll.
                    asyncListDiffer.currentList.getOrNull(it.firstCompletelyVisibleItemPosition)?.let { item ->
                        interactionInterface.onItemViewed(item)
                    }
                }
        }
    }
}
