/*
 * Shows a list of recommendation tiles in a RecyclerView. Each tile is wrapped in a
 * RecommendationBarUI subtype whose type number picks both the view holder and the layout. New
 * lists come in through notifyChanges, and AsyncListDiffer diffs them against the current list
 * before any rows change. Clicking a tile's button calls actionsListener.onActionClick with the
 * tile's data and position. While the list scrolls, the fully visible position range goes into a
 * shared flow, and once that range settles each tile in it is reported through onItemViewed.
 */
package com.bralador.bralador.ui.aggregated_architecture.recommendations_bar

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.repositories.recommendations_bar.RecommendationElement
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.view_holders.GenericViewHolder
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.view_holders.IntroductionTileViewHolder
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.view_holders.JoinCommunityViewHolder
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.view_holders.MyHelperViewHolder
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.view_holders.ReactToPostsViewHolder
import com.bralador.bralador.ui.aggregated_architecture.recommendations_bar.view_holders.SurveyReminderViewHolder
import com.bralador.bralador.utils.inflate
import com.bralador.bralador.utils.setSafeOnClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * The scope is used once, at construction, to start collecting visible ranges, so cancelling it
 * stops all onItemViewed reports.
 */
class RecommendationBarAdapter(
    private val imageManager: ImageManager,
    private val actionsListener: RecommendationActionsInterface,
    scope: CoroutineScope,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These numbers must match the type that each RecommendationBarUI subclass passes, and the
     * branches in onCreateViewHolder and onBindViewHolder; any other value makes
     * onCreateViewHolder throw.
     */
    companion object {
        private const val GENERIC_TILE_UI = 0
        private const val SURVEY_REMINDER_TILE_UI = 1
        private const val REACT_TO_POSTS_TILE_UI = 2
        private const val MY_HELPER_TILE_UI = 3
        private const val JOIN_COMMUNITY_TILE_UI = 4
        private const val INTRODUCTION_TILE_UI = 5
    }

    /**
     * Set only in onAttachedToRecyclerView, so reading it before the adapter is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutManger: LinearLayoutManager

    /**
     * The buffer holds one range; tryEmit never suspends, so a range emitted while a lagging
     * collector still holds that slot is dropped rather than queued.
     */
    private val _trackingChannel =
        MutableSharedFlow<RecommendationVisibleState>(replay = 1)

    // Visible ranges are collected only once they stop changing for 2 seconds
    private val trackingChannel: SharedFlow<RecommendationVisibleState> = _trackingChannel.asSharedFlow().also {
        // Collection starts as soon as the adapter is constructed, not when it is attached.
        scope.launch {
            // Example: a quick scroll emitting (0,2), (1,3), (1,3), (2,4) and then stopping
            // becomes (0,2), (1,3), (2,4) after distinctUntilChanged, and 2 seconds later only
            // (2,4) reaches the collector.
            it
                .distinctUntilChanged()
                .debounce(2000L)
                .collect(VisibleStateCollector(this@RecommendationBarAdapter))
        }
    }

    /**
     * currentList is the single source for the item count, view types, binding and viewed reports,
     * and it changes only after a submitted diff has been applied.
     */
    private val asyncListDiffer = AsyncListDiffer(this, RecommendationBarDiffCallback())

    /**
     * Click listeners are set once per holder, not on each bind; they read data and
     * bindingAdapterPosition at click time, so a recycled holder reports the item it currently
     * shows, and a holder mid-removal passes RecyclerView.NO_POSITION unchanged.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        when (viewType) {
            // Only the survey reminder and react-to-posts holders are built without imageManager.
            GENERIC_TILE_UI -> {
                val genericTileUIViewHolder =
                    GenericViewHolder(
                        parent.inflate(R.layout.list_item_recommendation_generic_tile),
                        imageManager
                    )
                genericTileUIViewHolder.genericActionButton.setSafeOnClickListener {
                    actionsListener.onActionClick(
                        genericTileUIViewHolder.data,
                        genericTileUIViewHolder.bindingAdapterPosition
                    )
                }
                return genericTileUIViewHolder
            }

            SURVEY_REMINDER_TILE_UI -> {
                val surveyReminderUIViewHolder =
                    SurveyReminderViewHolder(parent.inflate(R.layout.list_item_recommendation_survey_remider_tile))
                surveyReminderUIViewHolder.reminderButton.setSafeOnClickListener {
                    actionsListener.onActionClick(
                        surveyReminderUIViewHolder.data,
                        surveyReminderUIViewHolder.bindingAdapterPosition
                    )
                }
                return surveyReminderUIViewHolder
            }

            REACT_TO_POSTS_TILE_UI -> {
                val reactToPostsUIViewHolder =
                    ReactToPostsViewHolder(parent.inflate(R.layout.list_item_recommendation_react_to_posts_tile))
                reactToPostsUIViewHolder.reactToPostButton.setSafeOnClickListener {
                    actionsListener.onActionClick(
                        reactToPostsUIViewHolder.data,
                        reactToPostsUIViewHolder.bindingAdapterPosition
                    )
                }
                return reactToPostsUIViewHolder
            }

            MY_HELPER_TILE_UI -> {
                val myHelperUIViewHolder =
                    MyHelperViewHolder(
                        parent.inflate(R.layout.list_item_recommendation_my_helper_tile),
                        imageManager
                    )
                myHelperUIViewHolder.myHelperButton.setSafeOnClickListener {
                    actionsListener.onActionClick(
                        myHelperUIViewHolder.data,
                        myHelperUIViewHolder.bindingAdapterPosition
                    )
                }
                return myHelperUIViewHolder
            }

            JOIN_COMMUNITY_TILE_UI -> {
                val joinCommunityUIViewHolder =
                    JoinCommunityViewHolder(
                        parent.inflate(R.layout.list_item_recommendation_join_community_tile),
                        imageManager
                    )
                joinCommunityUIViewHolder.joinCommunityButton.setSafeOnClickListener {
                    actionsListener.onActionClick(
                        joinCommunityUIViewHolder.data,
                        joinCommunityUIViewHolder.bindingAdapterPosition
                    )
                }
                return joinCommunityUIViewHolder
            }

            INTRODUCTION_TILE_UI -> {
                val introductionUIViewHolder =
                    IntroductionTileViewHolder(
                        parent.inflate(R.layout.list_item_recommendation_introduction_tile),
                        imageManager
                    )
                introductionUIViewHolder.introductionButton.setSafeOnClickListener {
                    actionsListener.onActionClick(
                        introductionUIViewHolder.data,
                        introductionUIViewHolder.bindingAdapterPosition
                    )
                }
                return introductionUIViewHolder
            }

            else -> {
                // Reached only if a RecommendationBarUI subclass carries a type that has no branch
                // here.
                throw RuntimeException("Can not create view holder for type: $viewType")
            }
        }

    }

    /**
     * Both casts rely on getItemViewType returning the type fixed by the wrapper's subclass, so
     * the model and the holder always agree; a type with no branch binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            GENERIC_TILE_UI -> {
                val model = asyncListDiffer.currentList[position] as RecommendationBarUI.GenericUI
                (holder as GenericViewHolder).bind(model)
            }

            SURVEY_REMINDER_TILE_UI -> {
                val model =
                    asyncListDiffer.currentList[position] as RecommendationBarUI.SurveyReminderUI
                (holder as SurveyReminderViewHolder).bind(model)
            }

            REACT_TO_POSTS_TILE_UI -> {
                val model =
                    asyncListDiffer.currentList[position] as RecommendationBarUI.ReactToPostsUI
                (holder as ReactToPostsViewHolder).bind(model)
            }

            MY_HELPER_TILE_UI -> {
                val model = asyncListDiffer.currentList[position] as RecommendationBarUI.MyHelperUI
                (holder as MyHelperViewHolder).bind(model)
            }

            JOIN_COMMUNITY_TILE_UI -> {
                val model =
                    asyncListDiffer.currentList[position] as RecommendationBarUI.JoinCommunityUI
                (holder as JoinCommunityViewHolder).bind(model)
            }

            INTRODUCTION_TILE_UI -> {
                val model =
                    asyncListDiffer.currentList[position] as RecommendationBarUI.IntroductionUI
                (holder as IntroductionTileViewHolder).bind(model)
            }
        }
    }

    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    /**
     * For example, an IntroductionUI item returns 5, which routes it to IntroductionTileViewHolder
     * and the introduction layout.
     */
    override fun getItemViewType(position: Int): Int {
        return asyncListDiffer.currentList[position].type
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // Fails at once if the RecyclerView has no layout manager or one that is not a
        // LinearLayoutManager.
        layoutManger = recyclerView.layoutManager as LinearLayoutManager

        // Fires on every scroll step, so many ranges are emitted; the debounce keeps only the one
        // that settles.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // NO_POSITION means no tile is fully visible, for example when the list is empty
                // or every shown tile is cut off at an edge; skipping it avoids a range that
                // starts at -1.
                if (layoutManger.findFirstCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION) {
                    _trackingChannel.tryEmit(
                        RecommendationVisibleState(
                            layoutManger.findFirstCompletelyVisibleItemPosition(),
                            layoutManger.findLastCompletelyVisibleItemPosition()
                        )
                    )
                }
            }
        })
    }

    /**
     * The diff runs off the main thread, so getItemCount and currentList still show the old list
     * until the result is dispatched to this adapter.
     */
    fun notifyChanges(newItems: List<RecommendationBarUI>) {
        asyncListDiffer.submitList(newItems)
    }

    /**
     * type selects the view holder and layout, while element is what gets reported when the tile
     * is seen.
     */
    sealed class RecommendationBarUI(
        val type: Int,
        val element: RecommendationElement
    ) {
        data class SurveyReminderUI(
            val data: RecommendationElement
        ) : RecommendationBarUI(
            type = SURVEY_REMINDER_TILE_UI,
            element = data
        )

        data class ReactToPostsUI(
            val data: RecommendationElement
        ) : RecommendationBarUI(
            type = REACT_TO_POSTS_TILE_UI,
            element = data
        )

        data class MyHelperUI(
            val data: RecommendationElement
        ) : RecommendationBarUI(
            type = MY_HELPER_TILE_UI,
            element = data
        )

        data class IntroductionUI(
            val data: RecommendationElement
        ) : RecommendationBarUI(
            type = INTRODUCTION_TILE_UI,
            element = data
        )

        data class JoinCommunityUI(
            val data: RecommendationElement
        ) : RecommendationBarUI(
            type = JOIN_COMMUNITY_TILE_UI,
            element = data
        )

        data class GenericUI(
            val data: RecommendationElement
        ) : RecommendationBarUI(
            type = GENERIC_TILE_UI,
            element = data
        )
    }

    /**
     * Reports each tile of a settled visible range as viewed.
     */
    private class VisibleStateCollector(private val adapter: RecommendationBarAdapter) :
        FlowCollector<RecommendationVisibleState> {
        /**
         * Reports on every settled range, so a tile that stays visible is reported again. For
         * example, settling on (0,2) and then (1,3) calls onItemViewed twice each for positions 1
         * and 2.
         */
        override suspend fun emit(value: RecommendationVisibleState) {
            val items = adapter.asyncListDiffer.currentList
            // The range is inclusive at both ends, so (1,3) walks positions 1, 2 and 3.
            for (position in value.firstCompletelyVisibleItemPosition..value.lastCompletelyVisibleItemPosition) {
                // getOrNull skips positions beyond a list that shrank during the 2-second wait.
                // For example, range (1,3) against a list now two items long reports only position
                // 1.
                items.getOrNull(position)?.let { adapter.actionsListener.onItemViewed(it.element) }
            }
        }
    }

    /**
     * Positions are adapter positions taken at scroll time; they are checked against the list only
     * when the collector runs.
     */
    data class RecommendationVisibleState(
        val firstCompletelyVisibleItemPosition: Int,
        val lastCompletelyVisibleItemPosition: Int
    )
}
