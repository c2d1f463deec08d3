/*
 * Shows a selectable list of steps under an optional header image. A new list goes in through
 * notifyChanges, and AsyncListDiffer compares it with the current one off the main thread before
 * updating rows. Each row's type value picks both its view holder and its bind path. Taps on a
 * step row pass the row's bound step and current position to the InteractionInterface supplied at
 * construction.
 */
package com.bralador.bralador.ui.aggregated_architecture.ask_advice.steps

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.utils.inflate
import com.bralador.bralador.utils.setSafeOnClickListener

class SelectStepsAdapter(
        private val imageManager: ImageManager,
        private val interactionInterface: InteractionInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any two headers count as the same row, and steps match by id; contents use data-class
     * equality, so a step whose isSelected changes from false to true is kept as the same item but
     * rebound.
     */
    private val asyncListDiffer = AsyncListDiffer(this, object : DiffUtil.ItemCallback<StepItemUI>() {
        override fun areItemsTheSame(oldItem: StepItemUI, newItem: StepItemUI) = when {

            oldItem is StepItemUI.Header && newItem is StepItemUI.Header -> true
            oldItem is StepItemUI.Step && newItem is StepItemUI.Step -> oldItem.data.id == newItem.data.id
            else -> false
        }

        override fun areContentsTheSame(oldItem: StepItemUI, newItem: StepItemUI) = oldItem == newItem
    })

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_ITEM -> {
            // The listener is attached once per holder; it reads holder.data and
            // bindingAdapterPosition when tapped, so a recycled holder reports the step it
            // currently shows.
            StepItemViewHolder(parent.inflate(R.layout.list_item_life_challenge_step)).also { holder ->
                holder.lilctContainer.setSafeOnClickListener {
                    interactionInterface.onStepClick(holder.data, holder.bindingAdapterPosition)
                }
            }
        }
        VIEW_TYPE_HEADER -> {
            HeaderViewHolder(parent.inflate(R.layout.list_item_life_challenge_steps_header), imageManager)
        }
        else -> throw RuntimeException("Can not create view holder for type: $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder was created in onCreateViewHolder for this same type, so the casts below
        // match the row.
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> {
                (holder as HeaderViewHolder).bind((asyncListDiffer.currentList[position] as StepItemUI.Header).imageUrl)
            }
            VIEW_TYPE_ITEM -> {
                (holder as StepItemViewHolder).bind((asyncListDiffer.currentList[position] as StepItemUI.Step).data)
            }
        }
    }

    /**
     * Count, view types and bindings all read currentList, which changes only once a submitted
     * diff has been applied.
     */
    override fun getItemCount() = asyncListDiffer.currentList.size

    /**
     * The type comes from the StepItemUI constructor: 0 for a header, 1 for a step.
     */
    override fun getItemViewType(position: Int) = asyncListDiffer.currentList[position].type

    fun notifyChanges(newItems: List<StepItemUI>) {
        asyncListDiffer.submitList(newItems)
    }

    private class StepItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Assigned by bind and read by the click listener set in onCreateViewHolder.
         */
        lateinit var data: LifeChallengeUiStep
        fun bind(item: LifeChallengeUiStep) {
            data = item
            lifeChallengeNameTv.text = item.name
            lifeChallengeNameTv.setTextColor(
                    if (item.isSelected) ContextCompat.getColor(itemView.context, R.color.primary)
                    else ContextCompat.getColor(itemView.context, R.color.on_background_1)
            )

            // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the same
            // whether or not the step is selected.
            lifeChallengeSelectedIcon.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        }

        private val lifeChallengeNameTv: TextView = itemView.findViewById(R.id.lilctTitleTv)
        private val lifeChallengeSelectedIcon: ImageView = itemView.findViewById(R.id.lilctSelected)
        val lilctContainer: ViewGroup = itemView.findViewById(R.id.lilctContainer)
    }

    private class HeaderViewHolder(itemView: View, val imageManager: ImageManager) : RecyclerView.ViewHolder(itemView) {

        private val lilctImage = itemView.findViewById<ImageView>(R.id.lilctImage)

        fun bind(image: String?) {
            // A null url hides the image with GONE and frees its space; otherwise the image is
            // loaded through imageManager and shown.
            lilctImage.visibility = if (image != null) {
                imageManager.displayImage(image, lilctImage)
                View.VISIBLE
            } else View.GONE
        }
    }

    interface InteractionInterface {
        fun onStepClick(data: LifeChallengeUiStep, position: Int)
    }

    /**
     * Each subclass fixes its type, which getItemViewType returns directly as the view type.
     */
    sealed class StepItemUI(val type: Int) {
        data class Header(val name: String, val imageUrl: String?) : StepItemUI(VIEW_TYPE_HEADER)
        data class Step(val data: LifeChallengeUiStep) : StepItemUI(VIEW_TYPE_ITEM)
    }

    data class LifeChallengeUiStep(
            val id: String,
            val name: String,
            var isSelected: Boolean
    )

    companion object {

        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
