/*
 * Shows survey answer options as tappable cards and keeps the chosen answer ids in the mutable set
 * model. A tap toggles the tapped id. In single-choice mode a new pick first clears the old one
 * and redraws its row. After each change the listener receives whether the selection is now empty,
 * and the tapped row is redrawn so bind restyles it. getUserAnswers returns the ids in the set's
 * iteration order, which is insertion order for the default LinkedHashSet.
 */
package com.bralador.bralador.ui.aggregated_architecture.survey.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ListItemSurveyMultiChoiceBinding
import com.bralador.bralador.ui.aggregated_architecture.survey.dto.SurveyAnswerDto

class SurveyOptionsAdapter(
    private var data: List<SurveyAnswerDto> = arrayListOf(),
    private var model: MutableSet<String> = LinkedHashSet(),
    private var isMultiOptionEnable: Boolean = false,
    private val listener: (Boolean) -> Unit
) : RecyclerView.Adapter<SurveyOptionsAdapter.SurveyOptionViewHolder>() {

    inner class SurveyOptionViewHolder(val binding: ListItemSurveyMultiChoiceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(answer: SurveyAnswerDto, position: Int) {
            binding.lismcTitle.text = answer.title
            binding.goalRootCardView.setOnClickListener {
                if (model.contains(answer.id)) {
                    model.remove(answer.id)
                    // Both modes report a deselection to the listener.
                    listener.invoke(model.isEmpty())
                } else {
                    // Single-choice example: A is selected and B is tapped. A's index is looked
                    // up, the set is cleared, A's row is redrawn as unchecked, and then B is
                    // added.
                    if (!isMultiOptionEnable && model.isNotEmpty()) {
                        val oldPosition = getIndexById(model.first())
                        model.clear()
                        // getIndexById gives -1 when the old id matches no item in data, so there
                        // is no row to redraw.
                        if (oldPosition != -1) notifyItemChanged(oldPosition)
                    }
                    model.add(answer.id)
                    // The id was just added, so this always reports false.
                    listener.invoke(model.isEmpty())
                }
                // Redraws the tapped row so bind runs again and applies the checked or unchecked
                // style.
                notifyItemChanged(position)
            }

            if (model.contains(answer.id)) {
                setStyle(true, isMultiOptionEnable)
            } else {
                setStyle(false, isMultiOptionEnable)
            }
        }

        private fun setStyle(checked: Boolean, isMultiOptionEnable: Boolean) {
            // Zero means no start drawable, which is what single-choice mode keeps in both states.
            var drawable = 0
            if (checked) {
                binding.lismcTitle.setBackgroundResource(R.drawable.cardview_chosen_option_bg)
                binding.lismcTitle.setTextColor(binding.lismcTitle.context.getColor(R.color.white))

                if (isMultiOptionEnable) drawable = R.drawable.ic_check_on
            } else {
                binding.lismcTitle.setBackgroundResource(R.drawable.cardview_regular_option_bg)
                binding.lismcTitle.setTextColor(binding.lismcTitle.context.getColor(R.color.on_background_1))
                if (isMultiOptionEnable) drawable = R.drawable.ic_check_off
            }
            binding.lismcTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyOptionViewHolder {
        val binding = ListItemSurveyMultiChoiceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return SurveyOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SurveyOptionViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    override fun getItemCount() = data.size

    /**
     * Returns a snapshot list, so later taps do not change an answer list already taken.
     */
    fun getUserAnswers() = model.toList()

    /**
     * Matches ids exactly, including case, and returns -1 when there is no match.
     */
    private fun getIndexById(id: String) = data.indexOfFirst {
        it.id.equals(id, ignoreCase = false)
    }
}
