/*
 * Shows journey steps as rows with two choices, been-there and there-now, optionally topped by a
 * header row. A tap reports the step, the chosen status and the position through mListener.
 * updateItem then writes a status into the shared item and asks for a rebind, so colors change
 * only through that call. Each item's stored Status is the only per-row state, and ViewHolder.bind
 * turns it into colors and divider visibility.
 */
package com.bralador.bralador.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.managers.server.user_journey.models.JourneyStep
import com.bralador.bralador.utils.inflate
import com.bralador.bralador.viewModels.CalvaTorViewModel

/**
 * View type used only at position 0, and only when mShowHeader is true.
 */
private const val ViewType_Header = 0

private const val ViewType_Item = 1

class CalvaTorAdapter(
    private val mItems: List<CalvaTorViewModel.UserStepUi>,
    private val mShowHeader: Boolean,
    private val maxSteps: Int,
    private val isUpdate: Boolean,
    private val mListener: (CalvaTorViewModel.UserStepUi, JourneyStep.StepStatus, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions map one to one onto mItems, because the header takes the slot of mItems[0]. An
     * index outside 0 until mItems.size throws. notifyItemChanged rebinds the row so it picks up
     * the new colors.
     */
    fun updateItem(position: Int, status: JourneyStep.StepStatus) {
        mItems[position].Status = status
        notifyItemChanged(position)
    }

    /**
     * Click listeners are attached once per created holder, not per bind, so they read
     * adapterPosition at click time instead of capturing an item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ViewType_Header) {
            CalvaTorAdapter.HeaderViewHolder(parent.inflate(R.layout.list_item_experience_steps_header))
        } else {
            CalvaTorAdapter.ViewHolder(parent.inflate(R.layout.list_item_experience_steps))
                .apply {
                liesBeenThereTv.setOnClickListener {
                    // NO_POSITION (-1) comes back while the row is removed or being laid out, and
                    // indexing mItems with it would throw.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    mListener(mItems[adapterPosition], JourneyStep.StepStatus.BEEN_THERE, adapterPosition)
                }
                liesThereNowTv.setOnClickListener {
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    mListener(mItems[adapterPosition], JourneyStep.StepStatus.FOLLOWING, adapterPosition)
                }
            }
        }

    /**
     * When mShowHeader is true, the header never reads mItems, so the entry at index 0 is never
     * shown as a step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CalvaTorAdapter.HeaderViewHolder) {
            holder.bind(maxSteps, isUpdate)
        } else if (holder is CalvaTorAdapter.ViewHolder) {
            holder.bind(mItems[position])
        }
    }

    override fun getItemCount(): Int = mItems.size

    /**
     * For example, with mShowHeader true and three items, position 0 is the header and positions 1
     * and 2 are steps.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0 && mShowHeader) ViewType_Header else ViewType_Item

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val liesTitleTv: TextView = itemView.findViewById(R.id.liesTitleTv)
        val liesDivider: View = itemView.findViewById(R.id.liesDivider)
        val liesBeenThereTv: TextView = itemView.findViewById(R.id.liesBeenThereTv)
        val liesThereNowTv: TextView = itemView.findViewById(R.id.liesThereNowTv)

        /**
         * Every branch sets both buttons' colors and the divider, because a recycled holder would
         * otherwise keep the look of the step it showed before.
         */
        fun bind(item: CalvaTorViewModel.UserStepUi) {
            liesTitleTv.text = item.title
            when (item.Status) {
                JourneyStep.StepStatus.BEEN_THERE -> {
                    liesDivider.visibility = View.INVISIBLE
                    liesBeenThereTv.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.new_experience_been_there_bg))
                    liesBeenThereTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.new_experience_been_there_text))
                    liesThereNowTv.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.new_experience_unselected_bg))
                    liesThereNowTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.new_experience_unselected_text))
                }
                JourneyStep.StepStatus.FOLLOWING -> {
                    liesDivider.visibility = View.INVISIBLE
                    liesThereNowTv.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.new_experience_there_now_bg))
                    liesThereNowTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.new_experience_there_now_text))
                    liesBeenThereTv.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.new_experience_unselected_bg))
                    liesBeenThereTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.new_experience_unselected_text))
                }
                else -> {
                    // Any status other than BEEN_THERE or FOLLOWING leaves both choices unselected
                    // and shows the divider.
                    liesDivider.visibility = View.VISIBLE
                    liesBeenThereTv.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.new_experience_unselected_bg))
                    liesBeenThereTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.new_experience_unselected_text))
                    liesThereNowTv.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.new_experience_unselected_bg))
                    liesThereNowTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.new_experience_unselected_text))
                }
            }
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val lieshTitle: TextView = itemView.findViewById(R.id.lieshTitle)
        private val lieshMessage: TextView = itemView.findViewById(R.id.lieshMessage)

        fun bind(maxSteps: Int, isUpdate: Boolean) {
            lieshTitle.text = String.format(itemView.context.getString(R.string.new_experience_map_header_title), maxSteps)
            // With maxSteps 0 or below, the title is hidden, although it is still formatted first.
            lieshTitle.visibility = if (maxSteps > 0) View.VISIBLE else View.GONE

            val message = if (isUpdate) itemView.resources.getString(R.string.journey_update_text)
            else itemView.resources.getString(R.string.journey_join_text)

            lieshMessage.text = message
        }
    }
}
