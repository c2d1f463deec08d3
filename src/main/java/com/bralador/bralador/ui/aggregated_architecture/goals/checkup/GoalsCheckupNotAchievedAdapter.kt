/*
 * A RecyclerView adapter shows goal option rows and an achieved footer row from lists passed to
 * notifyChanges. An AsyncListDiffer holds the current list and sends row updates to the adapter.
 * getItemViewType maps each GoalOptionUiData subtype to ITEM or FOOTER. onCreateViewHolder
 * inflates the layout for that type, and onBindViewHolder casts the holder and item to match it.
 * Clicks go back through InteractionInterface: option cards report their adapter position, while
 * the footer reports a single achieved event.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.checkup

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.utils.inflate
import com.bralador.bralador.utils.logTag
import com.bralador.bralador.utils.setSafeOnClickListener
import java.util.InputMismatchException

class GoalsCheckupNotAchievedAdapter constructor(
    private val logger: Logger,
    private val interactionInterface: InteractionInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM = 0
        private const val FOOTER = 1
    }

    /**
     * getItemCount, getItemViewType and onBindViewHolder all read currentList from this differ, so
     * they see one snapshot, which changes only when a submitted list's diff is applied.
     */
    private val asyncListDiffer = AsyncListDiffer(this, GoalQuestionsDiffUtilCallback())

    /**
     * Callbacks the host supplies. onCheckedItemClick gets the clicked row's adapter position,
     * which it can use to find the matching option.
     */
    interface InteractionInterface {
        fun onCheckedItemClick(position: Int)
        fun onAchievedClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM -> {
                val view = parent.inflate(R.layout.list_item_goal_achieve_option)
                ItemViewHolder(view)
            }
            FOOTER -> {
                val view = parent.inflate(R.layout.list_item_goal_achieve_footer)
                FooterViewHolder(view)
            }
            else -> {
                // Any view type other than ITEM or FOOTER fails here, because no layout is defined
                // for it.
                throw InputMismatchException("Can not create ViewHolder for type with value: $viewType")
            }
        }
    }

    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    /**
     * For the list [Option, Option, Achieved], positions 0, 1 and 2 give ITEM, ITEM and FOOTER.
     * Any other subtype throws InputMismatchException.
     */
    override fun getItemViewType(position: Int): Int {
        val item = asyncListDiffer.currentList[position]
        return when (item) {
            is GoalsCheckupNotAchievedViewModel.GoalOptionUiData.Option -> ITEM
            is GoalsCheckupNotAchievedViewModel.GoalOptionUiData.Achieved -> FOOTER
            else -> throw InputMismatchException("Can not get item view type for position: $position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = asyncListDiffer.currentList[position]

        // The type is worked out again from the same item, so each cast below matches the holder
        // that onCreateViewHolder made for that type. No else branch is needed, because
        // getItemViewType has already thrown for other subtypes.
        val viewType = getItemViewType(position)
        when (viewType) {
            ITEM -> (holder as ItemViewHolder).bind(item as GoalsCheckupNotAchievedViewModel.GoalOptionUiData.Option, interactionInterface)
            FOOTER -> (holder as FooterViewHolder).bind(
                item as GoalsCheckupNotAchievedViewModel.GoalOptionUiData.Achieved,
                interactionInterface
            )
        }
    }

    fun notifyChanges(newItems: List<GoalsCheckupNotAchievedViewModel.GoalOptionUiData>) {
        // AsyncListDiffer ignores a list that is the same instance as the current one, so callers
        // must pass a new list for changes to show.
        asyncListDiffer.submitList(newItems)
    }

    class ItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val rootCardView: CardView = rootView.findViewById(R.id.ligaoRootCardView)
        private val title: TextView = rootView.findViewById(R.id.ligaoTitle)
        private val newItemsCounter: TextView = rootView.findViewById(R.id.ligaoNewItemsCount)
        private val context: Context = rootView.context

        fun bind(item: GoalsCheckupNotAchievedViewModel.GoalOptionUiData.Option, interactionInterface: InteractionInterface) {
            title.text = item.name

            // A count of 3 fills the formatted string and shows the view, while 0 or less hides
            // it. Both branches set visibility because holders are recycled between rows.
            newItemsCounter.visibility = if (item.newItemsCounter > 0) {
                newItemsCounter.text = String.format(
                    context.getString(R.string.goals_checkup_new_items_count),
                    item.newItemsCounter
                )
                View.VISIBLE
            } else {
                View.GONE
            }

            // Color.parseColor throws on strings it cannot parse. The error is only logged, so the
            // card keeps whatever background it had, which may come from an earlier item bound to
            // this recycled holder.
            try {
                rootCardView.setCardBackgroundColor(Color.parseColor(item.color))
            } catch (e: Exception) {
                Log.e(logTag, "Got exception when try to parse color :" + item.color)
            }

            // adapterPosition is read at click time, not bind time, so it follows later diffs; a
            // click while the holder has no position (RecyclerView.NO_POSITION) is ignored.
            rootCardView.setSafeOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) interactionInterface.onCheckedItemClick(adapterPosition)
            }
        }
    }

    class FooterViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val rootCardView: CardView = rootView.findViewById(R.id.ligafRootCardView)
        private val firstTimeContainer: LinearLayout = rootView.findViewById(R.id.ligafFirstTimeContainer)
        private val extendedContainer: LinearLayout = rootView.findViewById(R.id.ligafExtendedContainer)
        private val sharedUsers: TextView = rootView.findViewById(R.id.ligafSharedUsers)
        private val context: Context = rootView.context

        fun bind(item: GoalsCheckupNotAchievedViewModel.GoalOptionUiData.Achieved, interactionInterface: InteractionInterface) {
            // The extended view shows only when this is not the first time in the session and the
            // count is nonzero. For example, false and 4 show the extended text with 4, while a
            // count of 0 or a first-time visit shows the first-time container.
            if (!item.isFirstTimeInSession && item.achievedCount != 0) {
                firstTimeContainer.visibility = View.GONE
                extendedContainer.visibility = View.VISIBLE

                sharedUsers.text = context.getString(R.string.goal_subtitle_achieved_placeholder, item.achievedCount)
            } else {
                firstTimeContainer.visibility = View.VISIBLE
                extendedContainer.visibility = View.GONE
            }

            rootCardView.setSafeOnClickListener {
                interactionInterface.onAchievedClick()
            }
        }
    }

    class GoalQuestionsDiffUtilCallback : DiffUtil.ItemCallback<GoalsCheckupNotAchievedViewModel.GoalOptionUiData>() {
        override fun areItemsTheSame(
            oldItem: GoalsCheckupNotAchievedViewModel.GoalOptionUiData,
            newItem: GoalsCheckupNotAchievedViewModel.GoalOptionUiData
        ): Boolean {
            // Rows match by id, so an item whose fields change keeps its row and is rebound rather
            // than removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: GoalsCheckupNotAchievedViewModel.GoalOptionUiData,
            newItem: GoalsCheckupNotAchievedViewModel.GoalOptionUiData
        ): Boolean {
            // Content is compared with the UiData's equals; when it returns false, the matched row
            // is bound again.
            return newItem == oldItem
        }
    }
}
