/*
 * Renders a list of Step items as numbered rows, titling each by its position counted from one and
 * showing the step's title as its description. The step's status picks the description color and
 * decides whether caIvVi is shown. setData replaces the adapter's own list and redraws every row,
 * so later changes to the caller's list don't appear until setData is called again.
 */
package com.bralador.bralador.activities.loyalty.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.databinding.MideZoProgressItemBinding
import parcel2.StepStatus
import com.bralador.bralador.network.response.Step

class MideZoProgressAdapter : RecyclerView.Adapter<MideZoProgressAdapter.ProgressHolder>() {

    /**
     * Only setData writes this list, so getItemCount and onBindViewHolder always read the same
     * contents.
     */
    private val data = arrayListOf<Step>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressHolder {
        val binding = MideZoProgressItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return ProgressHolder(binding)
    }

    /**
     * The row index is passed along because the title number comes from position, not from any
     * field of Step.
     */
    override fun onBindViewHolder(holder: ProgressHolder, position: Int) = holder.bind(
            data[position],
            position
    )

    override fun getItemCount(): Int = data.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: List<Step>) {
        data.apply {
            clear()
            addAll(items)
        }
        notifyDataSetChanged()
    }

    inner class ProgressHolder(val binding: MideZoProgressItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(dataItem: Step, position: Int) {
            with(binding) {
                // Position 0 shows "1" and position 4 shows "5".
                caTitle.text = root.context.resources.getString(
                        R.string.loyalty_progress_item_title,
                        (position + 1).toString()
                )
                caDescription.text = dataItem.title
                // Holders are recycled, so caIvVi is reset here. Without this, a row last bound to
                // a COMPLETE step would keep caIvVi visible for any other status.
                caIvVi.visibility = View.GONE
                // Any status outside the three listed sets no color, so the text keeps whatever
                // color this holder last had.
                when(dataItem.status) {
                    StepStatus.COMPLETE -> {
                        caDescription.setTextColor(ContextCompat.getColor(
                                root.context,
                                R.color.neutral_800
                        ))
                        caIvVi.visibility = View.VISIBLE
                    }
                    StepStatus.NEXT -> {
                        caDescription.setTextColor(ContextCompat.getColor(
                                root.context,
                                R.color.primary_500
                        ))
                    }
                    StepStatus.PENDING -> {
                        caDescription.setTextColor(ContextCompat.getColor(
                                root.context,
                                R.color.neutral_500
                        ))
                    }
                    else -> {}
                }
            }
        }
    }
}
