/*
 * Shows a vertical list of one kind of title row and suggestion rows, forwards row clicks to an
 * InteractionInterface, and reports which suggestion the user settles on after scrolling. New
 * lists come in through notifyChanges and AsyncListDiffer, which diffs them off the main thread;
 * getItemCount, getItemViewType and onBindViewHolder all read the differ's currentList. A scroll
 * listener pushes the fully visible range into a shared flow, and a coroutine started at
 * construction debounces it and reports the first fully visible suggestion. The adapter must be
 * attached to a RecyclerView with a LinearLayoutManager before any scrolling, because that is when
 * layoutManger is set.
 */
package com.bralador.bralador.ui.aggregated_architecture.social.fullscreen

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
import com.bralador.bralador.managers.server.chat.models.ReactionType
import com.bralador.bralador.managers.server.feed.Suggestion
import com.bralador.bralador.ui.aggregated_architecture.social.horizontal.SuggestedConnectionsHorizontalAdapter
import com.bralador.bralador.utils.inflate
import com.bralador.bralador.utils.setSafeOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class SuggestedConnectionsFullScreenAdapter(
    private val imageManager: ImageManager,
    private val textFormatManager: TextFormatManager,
    private val interactionInterface: InteractionInterface,
    scope:CoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each row type carries the view-type constant that getItemViewType returns, so
     * onCreateViewHolder and onBindViewHolder can pick the matching holder from it.
     */
    sealed class VerticalSuggestionUI(val type: Int){
        data class Title(val text:String):VerticalSuggestionUI(VIEW_TYPE_HEADER)
        data class SuggestionItem(val suggestion:Suggestion):VerticalSuggestionUI(VIEW_TYPE_ITEM)
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    /**
     * Assigned in onAttachedToRecyclerView; reading it earlier throws, and the cast there fails if
     * the RecyclerView uses another layout manager.
     */
    lateinit var layoutManger: LinearLayoutManager
    private val asyncListDiffer = AsyncListDiffer(this, object : DiffUtil.ItemCallback<VerticalSuggestionUI>() {
        override fun areItemsTheSame(
            oldItem: VerticalSuggestionUI,
            newItem: VerticalSuggestionUI
        ): Boolean = when {
            // Any two titles count as the same row, so a changed title text is dispatched as a
            // change to that row instead of a removal plus an insertion.
            oldItem is VerticalSuggestionUI.Title && newItem is VerticalSuggestionUI.Title -> true
            // Suggestions are matched by suggestionId; if the id matches but the wrapped data
            // differs, areContentsTheSame returns false and the row is rebound.
            oldItem is VerticalSuggestionUI.SuggestionItem && newItem is VerticalSuggestionUI.SuggestionItem -> oldItem.suggestion.suggestionId == newItem.suggestion.suggestionId
            else -> false
        }

        override fun areContentsTheSame(
            oldItem: VerticalSuggestionUI,
            newItem: VerticalSuggestionUI
        ): Boolean = oldItem == newItem
    })
    /**
     * Keeps the latest visible range; tryEmit is used because onScrolled runs on the UI thread and
     * must not suspend.
     */
    private val trackingChannel = MutableSharedFlow<SuggestedConnectionsHorizontalAdapter.SocialFeedVisibleState>(1)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        layoutManger = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // No range is sent when no row is fully visible, for example when one row is
                // taller than the list.
                if (layoutManger.findFirstCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION) {
                    trackingChannel.tryEmit(
                        SuggestedConnectionsHorizontalAdapter.SocialFeedVisibleState(
                            layoutManger.findFirstCompletelyVisibleItemPosition(),
                            layoutManger.findLastCompletelyVisibleItemPosition(),
                        )
                    )
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_HEADER -> TitleViewHolder(parent.inflate(R.layout.list_item_vertical_suggestion_connection_header))
            // Click listeners are attached once per holder, not on each bind, so adapterPosition
            // is read when the click happens and matches the row's current place.
            VIEW_TYPE_ITEM -> SuggestedConnectionVerticalViewHolder(parent.inflate(R.layout.list_item_vertical_suggestion_connection), imageManager,textFormatManager).apply {
                getActionButton().setSafeOnClickListener {
                    interactionInterface.onActionClick(data,adapterPosition)
                }
                getMainDataLayout().setSafeOnClickListener {
                    interactionInterface.onMainContentClick(data,adapterPosition)
                }
                getSuggestionReactionHeartFullScreen().setSafeOnClickListener {
                    interactionInterface.onReactionClick(data,adapterPosition,ReactionType.HEART)
                }
                getSuggestionReactionHelpfulFullScreen().setSafeOnClickListener {
                    interactionInterface.onReactionClick(data,adapterPosition,ReactionType.LIGHT_BULB)
                }
                getSuggestionReactionBeenThereFullScreen().setSafeOnClickListener {
                    interactionInterface.onReactionClick(data,adapterPosition,ReactionType.BEEN_THERE)
                }
            }
            else -> throw RuntimeException("Can not create view holder for type: $viewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type comes from the row itself, so the casts below match the holder that
        // onCreateViewHolder made for that type.
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> {
                val text = (asyncListDiffer.currentList[position] as VerticalSuggestionUI.Title).text
                (holder as TitleViewHolder).bind(
                    text
                )
            }
            VIEW_TYPE_ITEM -> {
                val suggestion = (asyncListDiffer.currentList[position] as VerticalSuggestionUI.SuggestionItem).suggestion
                (holder as SuggestedConnectionVerticalViewHolder).bind(
                    suggestion
                )
            }
        }
    }

    override fun getItemCount(): Int = asyncListDiffer.currentList.size

    override fun getItemViewType(position: Int): Int = asyncListDiffer.currentList[position].type

    /**
     * The diff runs in the background; currentList and the change notifications are updated only
     * when it finishes, and a newer submission replaces a pending one.
     */
    fun notifyChanges(newItems: List<VerticalSuggestionUI>) {
        asyncListDiffer.submitList(newItems)
    }

    init {
        // Reports the first fully visible suggestion once scrolling has settled
        scope.launch {
            // Repeated equal ranges are dropped, then debounce(1000) waits for a quiet second:
            // ranges sent at 0, 200 and 400 ms yield only the 400 ms one, delivered at 1400 ms.
            // The collector lives as long as the given scope.
            trackingChannel.asSharedFlow()
                .distinctUntilChanged()
                .debounce(1000)
                .collect {
                    // getOrNull guards against the list having shrunk since the range was
                    // recorded; if the first visible row is the title, nothing is reported.
                    val item = asyncListDiffer.currentList.getOrNull(it.firstCompletelyVisibleItemPosition)
                    (item as? VerticalSuggestionUI.SuggestionItem)?.also {  data->
                        interactionInterface.onItemViewed(data)
                    }
                }
        }
    }
    /**
     * Callbacks to the screen that owns the list; the click callbacks receive the adapter position
     * at click time.
     */
    interface InteractionInterface {
        fun onItemViewed(itemData:VerticalSuggestionUI.SuggestionItem)
        fun onMainContentClick(data: Suggestion,position: Int)
        fun onActionClick(data: Suggestion,position: Int)
        fun onReactionClick(data: Suggestion,position: Int,reactionType: ReactionType)
    }

    /**
     * Holder for the header row; it only sets the title text.
     */
    private class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTv : TextView = itemView.findViewById(R.id.titleTv)
        fun bind(title: String) {
            titleTv.text = title
        }
    }

}
