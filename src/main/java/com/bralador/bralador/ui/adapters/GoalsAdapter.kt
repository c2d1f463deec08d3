/*
 * Shows goals under optional header rows in a RecyclerView and tracks which goals the user has
 * checked, up to maxGoalsToSelect. A click on a goal row goes from ItemGoalViewHolder to
 * onItemClicked, which updates checkedItems, replaces the immutable item in data with a copy,
 * notifies the listener and adjusts the counter held by a HeaderTarget at position 0. A scroll
 * listener added on attach reports when the top visible row switches to or from the target header.
 * The adapter changes the passed-in data list in place, and checkedItems is keyed by item id.
 */
package com.bralador.bralador.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.managers.server.user_journey.models.Goal
import com.bralador.bralador.ui.adapters.GoalsAdapter.UiItem.GoalItem
import com.bralador.bralador.ui.viewholders.HeaderTargetViewHolder
import com.bralador.bralador.ui.viewholders.HeaderViewHolder
import com.bralador.bralador.ui.viewholders.ItemGoalViewHolder

/**
 * This adapter can handle checkable items. Use `checked`-property of item for that.
 *
 * There are two modes this adapter can work with: Single-Select and Multi-Select.
 * Change [maxGoalsToSelect] argument to
 *   - 1 for Single-Select
 *   - 2+ for Multi-Select
 */
class GoalsAdapter(
    private val maxGoalsToSelect: Int,
    private val logger: Logger,
    private val interactionInterface: InteractionInterface,
    private val maxSteps: Int,
    private val data: MutableList<UiItem>,

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * intValue is what getItemViewType returns and what onCreateViewHolder maps back through
     * fromInt, which throws NoSuchElementException for a value no constant has.
     */
    enum class ViewType(val intValue: Int) {
        HEADER_TARGET(intValue = 0),
        HEADER_TITLE(intValue = 1),
        GOAL(intValue = 2);

        companion object {
            fun fromInt(value: Int) = values().first { it.intValue == value }
        }
    }

    /**
     * Header rows use fixed ids, and goal rows use the goal's id. Click handling finds items by
     * id, so two goals with the same id would share one checkedItems entry.
     */
    sealed class UiItem(val id: String) {
        abstract val type: ViewType

        data class HeaderTitle(val value: Int, val outOf: Int, val isAddGoal: Boolean): UiItem("header_text") {
            override val type = ViewType.HEADER_TITLE
        }
        data class HeaderTarget(val value: Int, val outOf: Int) : UiItem("header_target") {
            override val type = ViewType.HEADER_TARGET
        }

        /**
         * Items are immutable, so the check state changes only by replacing the list entry with a
         * copy that has a different checked value.
         */
        data class GoalItem(val goal: Goal, val checked: Boolean = false) : UiItem(goal.id) {
            override val type = ViewType.GOAL
        }
    }

    interface InteractionInterface {
        /**
         * Called after checkedItems has already been changed, so the map shows the new state.
         * selectedGoal carries the goal's new checked value. The map passed is the adapter's own
         * live map, seen through a read-only type.
         */
        fun onCheckedItemsCountUpdate(
            checkedItems: Map<String, GoalItem>,
            maxGoalsToSelect: Int,
            selectedGoal: GoalItem
        )

        /**
         * Called in multi-select mode when a goal is clicked while maxGoalsToSelect goals are
         * already checked.
         */
        fun onSelectedMoreItemsThanAllowed()

        /** To handle visibility change of the item of target heading. */
        fun onTargetListItemVisibilityChanged(isVisible: Boolean)
    }

    private var recyclerView: RecyclerView? = null

    /** key is id of the item */
    private val checkedItems = mutableMapOf<String, GoalItem>()

    /**
     * For example, with maxGoalsToSelect 3, two checked goals give true and three give false.
     */
    private val canCheckMoreItems: Boolean
        get() = checkedItems.size < maxGoalsToSelect


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (ViewType.fromInt(viewType)) {
            ViewType.HEADER_TITLE -> {
                val headerText = inflater.inflate(
                    R.layout.list_item_goal_header,
                    parent,
                    false
                )
                HeaderViewHolder(headerText)
            }
            ViewType.HEADER_TARGET -> {
                val headerTarget = inflater.inflate(
                    R.layout.list_item_goal_target,
                    parent,
                    false
                )
                HeaderTargetViewHolder(headerTarget)
            }

            ViewType.GOAL -> {
                val goalItem = inflater.inflate(
                    R.layout.list_item_goal,
                    parent,
                    false
                )
                ItemGoalViewHolder(
                    goalItem
                )
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Holds the last reported state so the listener hears only changes. It starts false,
            // so nothing is reported until the target header first becomes the top row.
            private var isHeaderTargetVisible: Boolean = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Assumes a LinearLayoutManager; any other layout manager makes this cast throw.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val fistVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                // No visible item, e.g. when the list is empty
                if (fistVisiblePosition == RecyclerView.NO_POSITION) return
                val fistVisibleItem = data[fistVisiblePosition]
                // Only the first visible row counts: the target header is treated as visible while
                // it is the top, possibly partly shown, row.
                when (fistVisibleItem.type) {
                    ViewType.HEADER_TARGET -> {
                        onTargetHeaderViewVisibilityChanged(isVisible = true)
                    }
                    ViewType.HEADER_TITLE,
                    ViewType.GOAL -> {
                        onTargetHeaderViewVisibilityChanged(isVisible = false)
                    }
                }
            }

            private fun onTargetHeaderViewVisibilityChanged(isVisible: Boolean) {
                if (isVisible == isHeaderTargetVisible) return
                isHeaderTargetVisible = isVisible
                interactionInterface.onTargetListItemVisibilityChanged(isVisible)
            }
        })
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        // Each cast relies on getItemViewType having made onCreateViewHolder build the matching
        // holder type for this position.
        when (item) {
            is UiItem.HeaderTitle -> (holder as HeaderViewHolder).bind(item, maxSteps)
            is UiItem.HeaderTarget -> (holder as HeaderTargetViewHolder).bind(item)
            is UiItem.GoalItem -> (holder as ItemGoalViewHolder).bind(
                item,
                onClick = { position, clickedItem ->
                    onItemClicked(position, clickedItem)
                })
        }
    }

    /**
     * itemPosition comes from the holder's click callback and is used directly when checking a
     * goal. Unchecking looks the position up by id instead.
     */
    private fun onItemClicked(itemPosition: Int, item: GoalItem) {
        if (!item.checked) {
            // Any maxGoalsToSelect of 1 or less, including 0, gives single-select behaviour.
            val canSelectOnlyOneItem = maxGoalsToSelect <= 1
            when {
                canSelectOnlyOneItem -> {
                    // A goal that is already in the map but arrives with checked false is ignored.
                    if (checkedItems[item.id] != null) return
                    // remove item that was selected previously
                    if (checkedItems.values.isNotEmpty()) {
                        // In single-select mode the map never holds more than one entry, so first
                        // is the previously selected goal.
                        val previousSelectedGoal = checkedItems.values.first()
                        checkedItems.clear()
                        val uncheckedPreviousGoal = previousSelectedGoal.copy(checked = false)
                        // The listener is told twice on a swap: first about the unchecked old goal
                        // while the map is empty, then about the new goal.
                        interactionInterface.onCheckedItemsCountUpdate(
                            checkedItems,
                            maxGoalsToSelect,
                            uncheckedPreviousGoal,
                        )
                        // indexOf uses data class equality, which matches the checked copy stored
                        // when that goal was selected.
                        val previousPosition = data.indexOf(previousSelectedGoal)
                        data[previousPosition] = uncheckedPreviousGoal
                        notifyItemChanged(previousPosition)
                        // Decrementing here and incrementing below leaves the header count
                        // unchanged on a swap, for example 1 → 0 → 1.
                        decrementGoalsCounter()
                    }

                    // select new item
                    val copy = item.copy(checked = true)
                    checkedItems[copy.id] = copy
                    interactionInterface.onCheckedItemsCountUpdate(checkedItems, maxGoalsToSelect, copy)
                    data[itemPosition] = copy
                    notifyItemChanged(itemPosition)

                    incrementGoalsCounter()
                }
                // Multi-select: the goal is checked only while fewer than maxGoalsToSelect are
                // checked.
                canCheckMoreItems -> {
                    val copy = item.copy(checked = true)
                    checkedItems[copy.id] = copy
                    interactionInterface.onCheckedItemsCountUpdate(checkedItems, maxGoalsToSelect, copy)
                    data[itemPosition] = copy
                    notifyItemChanged(itemPosition)
                    incrementGoalsCounter()
                }
                else -> interactionInterface.onSelectedMoreItemsThanAllowed()
            }
        } else {
            // Ignores an unchecked click for a goal the map does not hold.
            if (checkedItems[item.id] == null) return
            checkedItems.remove(item.id)
            val copy = item.copy(checked = false)
            interactionInterface.onCheckedItemsCountUpdate(checkedItems, maxGoalsToSelect, copy)
            // The list is searched by id, and the header count is lowered only if the goal is
            // still in the list.
            val clickedItemPosition = data.indexOfFirst { item.id == it.id }
            if (clickedItemPosition != -1) {
                data[clickedItemPosition] = copy
                notifyItemChanged(clickedItemPosition)
                decrementGoalsCounter()
            }
        }
    }

    /**
     * Changes nothing unless the first row is a HeaderTarget. No lower bound is applied, for
     * example 2 becomes 1.
     */
    private fun decrementGoalsCounter() {
        val item = data[0]
        if (item is UiItem.HeaderTarget) {
            val value = item.value - 1
            data[0] = item.copy(value = value)
            notifyItemChanged(0)
        }
    }


    /**
     * Only a HeaderTarget at position 0 is incremented, for example 1 becomes 2. The row at
     * position 0 is rebound whether or not it is a HeaderTarget.
     */
    private fun incrementGoalsCounter() {
        val item = data[0]
        if (item is UiItem.HeaderTarget) {
            val value = item.value + 1
            data[0] = item.copy(value = value)
        }
        notifyItemChanged(0)
    }

    /**
     * Uses the item's class rather than its type property, with the same result for every UiItem
     * subclass.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is UiItem.HeaderTitle -> ViewType.HEADER_TITLE.intValue
            is UiItem.HeaderTarget -> ViewType.HEADER_TARGET.intValue
            is UiItem.GoalItem -> ViewType.GOAL.intValue
        }
    }
}
