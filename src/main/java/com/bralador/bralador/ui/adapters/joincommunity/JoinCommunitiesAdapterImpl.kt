/*
 * Shows a vertical list of one header row followed by category rows, and each category row holds
 * its own horizontal list of communities. New data enters through notifyChanges into an
 * AsyncListDiffer, and that differ's current list drives item count, view types and binding. When
 * a category row is recycled, the scroll state of its inner list is saved under the category title
 * and given back to the holder on its next bind, so each category keeps its horizontal offset.
 * Community taps go straight to the inner adapter, while "see all" taps report the outer adapter
 * position.
 */
package com.bralador.bralador.ui.adapters.joincommunity

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.ui.adapters.decorators.HorizontalSpaceItemDecoration
import com.bralador.bralador.ui.adapters.joincommunity.JoinCommunitiesAdapter.ItemType
import com.bralador.bralador.utils.formatMembersCount
import com.bralador.bralador.utils.html
import com.bralador.bralador.utils.inflate
import java.util.Locale

class JoinCommunitiesAdapterImpl constructor(
        private val imageManager: ImageManager,
        private val clickCommunityListener: (
                id: String, name: String, sharedView: View
        ) -> Unit,
        private val clickSeeAllListener: (categoryPosition: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), JoinCommunitiesAdapter {

    /**
     * The differ computes diffs off the main thread and replaces currentList only once a diff is
     * applied, so every read of currentList below sees the list the RecyclerView was last notified
     * about.
     */
    private val asyncListDiffer: AsyncListDiffer<JoinCommunityUi> =
            AsyncListDiffer(this, CategoriesUiDiffUtilCallback())

    // Saved scroll states of the inner horizontal lists, keyed by category title
    private var innerListsViewStates: HashMap<String, Parcelable?> = HashMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Turns the int produced by getItemViewType back into an ItemType.
        return when (ItemType.valueOf(viewType)) {
            ItemType.HEADER -> {
                HeaderViewHolder(parent.inflate(R.layout.list_item_communities_header))
            }
            ItemType.CATEGORY -> {
                val holder = ItemViewHolder(
                        imageManager = imageManager,
                        clickCommunityListener = clickCommunityListener,
                        itemView = parent.inflate(R.layout.list_item_communities_categories)
                )

                // The listener is set once per holder, so it reads adapterPosition at click time
                // instead of capturing the position at bind; that value is -1 (NO_POSITION) when
                // the holder is no longer bound.
                holder.liccSeeAllTv.setOnClickListener {
                    clickSeeAllListener(holder.adapterPosition)
                }

                return holder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Indexes the same list that getItemCount reports, so position stays in range for the list
        // the view was told about.
        val uiItem = asyncListDiffer.currentList[position]
        when (uiItem.type) {
            ItemType.HEADER -> {
                holder as HeaderViewHolder
                holder.bind()
            }
            ItemType.CATEGORY -> {
                holder as ItemViewHolder
                // Null when no scroll state was saved for this category; the inner list is then
                // not restored.
                holder.bind(uiItem as CategoryUiItem, innerListsViewStates[uiItem.title])
            }
        }
    }

    override fun getItemCount() = asyncListDiffer.currentList.size

    override fun notifyChanges(data: List<JoinCommunityUi>) {
        asyncListDiffer.submitList(data)
    }

    override fun getItemViewType(position: Int) = asyncListDiffer.currentList[position].type.intValue

    /**
     * Stores the inner list's scroll state under the title of the category the holder showed, so the
     * category reopens at the same offset.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val adapterPosition = holder.adapterPosition
        // Without a position there is no category title to key the state under, so nothing is
        // saved.
        if (adapterPosition == RecyclerView.NO_POSITION) return
        // Only category rows contain an inner RecyclerView; header rows give null and skip saving.
        val rv: RecyclerView? = when (asyncListDiffer.currentList[adapterPosition].type) {
            ItemType.CATEGORY ->
                holder.itemView.findViewById<RecyclerView>(R.id.communitiesCategoriesRv)
            else -> null
        }
        if (rv != null) {
            // The cast needs the inner list's layout manager to be a LinearLayoutManager; any
            // other type throws ClassCastException.
            val layoutManager = rv.layoutManager as LinearLayoutManager
            // Because the key is the title, two categories with the same title share one saved
            // state, and the later recycle overwrites the earlier one.
            innerListsViewStates[(asyncListDiffer.currentList[adapterPosition] as CategoryUiItem).title] =
                layoutManager.onSaveInstanceState()
            super.onViewRecycled(holder)
        }
    }

    interface JoinCommunityUi {
        val type: ItemType
    }

    class HeaderViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val title: TextView = itemView.findViewById(R.id.lichTitleTv)

        fun bind() {
            val text = itemView.context.getString(R.string.on_board_join_community_title)
            title.text = text.html()
        }
    }

    /**
     * A single shared instance, so the header identity check in the diff callback matches whenever
     * both items are the header.
     */
    object HeaderUiItem : JoinCommunityUi {
        override val type: ItemType = ItemType.HEADER
    }

    class ItemViewHolder(
            itemView: View,
            imageManager: ImageManager,
            clickCommunityListener: (
                    id: String, name: String, sharedView: View
            ) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val communitiesCategoriesRv: RecyclerView =
                itemView.findViewById<RecyclerView>(R.id.communitiesCategoriesRv)
        private val liccTitleTv: TextView =
                itemView.findViewById(R.id.liccTitleTv)
        val liccSeeAllTv: TextView =
                itemView.findViewById(R.id.liccSeeAllTv)

        /**
         * Created once per holder; bind only swaps its data, so the same inner adapter serves
         * whichever category the holder shows next.
         */
        private val joinCommunityCategoryAdapter: JoinCommunityCategoryAdapterImpl

        init {
            joinCommunityCategoryAdapter = JoinCommunityCategoryAdapterImpl(
                    imageManager = imageManager,
                    clickGroupListener = clickCommunityListener
            )

            communitiesCategoriesRv.adapter = joinCommunityCategoryAdapter
            communitiesCategoriesRv.setHasFixedSize(true)

            // Adds the spacing decoration only when none exists, so spacing is not stacked on the
            // same RecyclerView.
            if (communitiesCategoriesRv.itemDecorationCount == 0) {
                // The dimension is truncated to whole pixels, e.g. 16.5 becomes 16.
                val pixel =
                        communitiesCategoriesRv.resources.getDimension(R.dimen.default_margin).toInt()
                communitiesCategoriesRv.addItemDecoration(HorizontalSpaceItemDecoration(pixel, false, true))
            }
        }

        fun bind(item: CategoryUiItem, state: Parcelable?): RecyclerView {
            return with(itemView) {
                // Uses the device locale, so results differ by locale; a Turkish locale turns "i"
                // into a dotted capital I.
                liccTitleTv.text = item.title.uppercase(Locale.getDefault())

                // "See all" is shown only when there are more communities than fit in the row
                if (item.communities.size > MIN_SIZE_TO_SHOW_SEE_ALL) {
                    liccSeeAllTv.visibility = View.VISIBLE
                } else {
                    liccSeeAllTv.visibility = View.GONE
                }


                with(joinCommunityCategoryAdapter) {
                    // The inner adapter receives this category's full community list.
                    notifyChanges(item.communities)
                }

                // Without saved state the list scrolls to the first item; otherwise a recycled
                // holder would keep the previous category's horizontal offset.
                if (state != null) {
                    communitiesCategoriesRv.layoutManager?.onRestoreInstanceState(state)
                } else {
                    communitiesCategoriesRv.scrollToPosition(0)
                }
                // Returns the inner list, though onBindViewHolder ignores the result.
                communitiesCategoriesRv
            }
        }
    }

    data class CategoryUiItem(
            val title: String,
            val id: String,
            val communities: List<CategoryCommunitiesUiItem>
    ) : JoinCommunityUi {
        override val type: ItemType = ItemType.CATEGORY
    }

    data class CategoryCommunitiesUiItem(
            val id: String,
            val imageUrl: String?,
            val name: String,
            val description: String?,
            val members: String,
            val isParticipant: Boolean
    ) {

        companion object {
            /**
             * Produces the preformatted members string through formatMembersCount.
             */
            fun calculateMembersCount(membersCount: Int) = formatMembersCount(membersCount)
        }
    }

    class CategoriesUiDiffUtilCallback : DiffUtil.ItemCallback<JoinCommunityUi>() {

        override fun areItemsTheSame(
            oldItem: JoinCommunityUi,
            newItem: JoinCommunityUi
        ): Boolean {
            // Items of different types never count as the same item.
            if (oldItem.type != newItem.type) return false
            return when (oldItem.type) {
                ItemType.HEADER -> {
                    oldItem as HeaderUiItem == newItem as HeaderUiItem
                }
                ItemType.CATEGORY -> {
                    oldItem as CategoryUiItem
                    newItem as CategoryUiItem
                    // Category identity is the title, not the id, so a category whose title
                    // changes is treated as removed and re-added.
                    oldItem.title == newItem.title
                }
            }
        }

        override fun areContentsTheSame(
            oldItem: JoinCommunityUi,
            newItem: JoinCommunityUi
        ): Boolean {
            // Relies on data-class equality: categories compare title, id and their community
            // lists element by element, and the single header always equals itself.
            return newItem == oldItem
        }
    }
}
