/*
 * Shows survey answer options as tappable cards in a RecyclerView. notifyChanges stores the
 * multi-select flag and passes the list to an AsyncListDiffer, which diffs in the background and
 * sends item updates to this adapter. Binding and the item count both read the differ's current
 * list. A tap only hands the row's item to the listener, and the new selection appears once the
 * caller submits an updated list.
 */
package com.bralador.bralador.ui.aggregated_architecture.humana

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bralador.bralador.R
import com.bralador.bralador.utils.inflate

class SurveyMultiOptionsAdapter(
    private val listener: (MultiAnswerUI) -> Unit
) : androidx.recyclerview.widget.RecyclerView.Adapter<SurveyMultiOptionsAdapter.ViewHolder>() {
    private var isMultiOptionEnable = false
    private val asyncListDiffer = AsyncListDiffer(this, SurveyMultiOptionDiffUtilCallback())

    /**
     * The flag is stored before submitList so that rows rebound from this diff use the new mode.
     */
    fun notifyChanges(newItems: List<MultiAnswerUI>, isMultiSelect: Boolean) {
        isMultiOptionEnable = isMultiSelect
        asyncListDiffer.submitList(newItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(R.layout.list_item_survey_multi_choice))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(asyncListDiffer.currentList[position], listener, isMultiOptionEnable)
    }

    override fun getItemCount(): Int = asyncListDiffer.currentList.count()

    class ViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        private val rootCardView = itemView.findViewById<CardView>(R.id.goalRootCardView)
        private val title = itemView.findViewById<TextView>(R.id.lismcTitle)
        private val context: Context = itemView.context

        fun bind(
            item: MultiAnswerUI,
            listener: (MultiAnswerUI) -> Unit,
            isMultiOptionEnable: Boolean
        ) {
            itemView.run {
                title.text = item.title
                setStyle(item.isSelected, isMultiOptionEnable)
                // The click listener is replaced on every bind, so a recycled view reports the
                // item it now shows rather than an earlier one.
                setOnClickListener { listener(item) }
            }
        }

        private fun setStyle(checked: Boolean, isMultiOptionEnable: Boolean) {
            val icon: Int
            if (checked) {
                title.setBackgroundResource(R.drawable.cardview_chosen_option_bg)
                title.setTextColor(context.getColor(R.color.primary))
                // Without multi-select no check icon is shown. A resource id of 0 tells
                // setCompoundDrawablesWithIntrinsicBounds to clear that drawable.
                icon = if (isMultiOptionEnable)  R.drawable.ic_check_on else 0
            } else {
                title.setBackgroundResource(R.drawable.cardview_regular_option_bg)
                title.setTextColor(context.getColor(R.color.on_background_1))
                icon = if (isMultiOptionEnable)  R.drawable.ic_check_off else 0
            }
            title.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        }
    }

    data class MultiAnswerUI(
        val type: String,
        val title: String,
        val isSelected: Boolean
    )

    class SurveyMultiOptionDiffUtilCallback : DiffUtil.ItemCallback<MultiAnswerUI>() {
        /**
         * Items are matched by type, so types should be unique within a list. Contents use
         * data-class equality, so toggling isSelected alone causes a rebind.
         */
        override fun areItemsTheSame(oldItem: MultiAnswerUI, newItem: MultiAnswerUI): Boolean =
            oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: MultiAnswerUI, newItem: MultiAnswerUI): Boolean =
            newItem == oldItem
    }
}
